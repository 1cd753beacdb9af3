package it.norradex.app.ui;

import kotlin.jvm.functions.Function0;

// Wraps a no-argument callback for one of several screens, selected by kind.
public final class NoArgDispatchLambda implements Function0 {
    public final int kind;
    public final Function0 onBack;

    public NoArgDispatchLambda(Function0 onBack, int kind) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs the logout callback and kind 1 the account click. Any other kind runs the
        // VOC click action.
        switch (kind) {
            case 0: { Function0 onBack = this.onBack; return it.norradex.app.ui.StoreSelectionLogout.runLogoutCallback(onBack); }
            case 1: { Function0 onBack = this.onBack; return it.norradex.app.ui.AccountScreenKt.invokeOnClick(onBack); }
            default: { Function0 onBack = this.onBack; return it.norradex.app.ui.VocScreenKt.invokeClickAction(onBack); }
        }
    }
}
