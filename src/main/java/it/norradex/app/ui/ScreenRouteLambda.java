package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable callback for the main or the VOC list screen, selected by kind.
public final class ScreenRouteLambda implements Function2 {
    public final int kind;
    public final VirtusViewModel model;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final int changed;

    /**
     * kind comes last, after changed; both are ints, so swapping them at a call site still compiles
     * and picks the wrong screen.
     */
    public ScreenRouteLambda(VirtusViewModel model, Function0 onAction, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Only kind 0 selects the main screen; every other value falls to the VOC list view.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return MainScreenKt.updateMainScreen(this.model, this.onAction, this.onSelect, this.changed, composer, force);
            }
            default: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return VocScreenKt.invokeVocListView(this.model, this.onAction, this.onSelect, this.changed, composer, force);
            }
        }
    }
}
