/*
 * Routes one stored no-argument callback to a screen-specific runner chosen by kind: 0 for store
 * selection logout, 1 for the account screen, and any other value for the VOC screen.
 */
package it.norradex.app.ui;

import kotlin.jvm.functions.Function0;

// Wraps a no-argument callback for one of several screens, selected by kind.
public final class NoArgDispatchLambda implements Function0 {
    public final int kind;
    public final Function0 onClick;

    public NoArgDispatchLambda(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: { return StoreSelectionLogout.runLogoutCallback(this.onClick); }
            case 1: { return AccountScreenKt.invokeOnClick(this.onClick); }
            default: { return VocScreenKt.invokeClickAction(this.onClick); }
        }
    }
}
