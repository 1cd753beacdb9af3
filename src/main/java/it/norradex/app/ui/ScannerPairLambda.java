/*
 * Holds the scanner view's fields, view model and two callbacks so they can be passed as a
 * two-argument composable callback. invoke casts the first argument to Composer and unboxes the
 * second to int. It then hands them, with the stored values and changed flags, to the retained
 * render function for kind 0 or to the plain render function otherwise.
 */
package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable callback for the scanner view, selected by kind.
public final class ScannerPairLambda implements Function2 {
    public final int kind;
    public final List fields;
    public final VirtusViewModel model;
    public final Function0 onClose;
    public final Function2 onApplyAll;
    public final int changed;

    /**
     * kind is the last argument, after changed. Both are ints, so a swapped call still compiles.
     */
    public ScannerPairLambda(List fields, VirtusViewModel model, Function0 onClose, Function2 onApplyAll, int changed, int kind) {
        this.kind = kind;
        this.fields = fields;
        this.model = model;
        this.onClose = onClose;
        this.onApplyAll = onApplyAll;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                // A null or non-Integer second argument makes the (int) unboxing throw before
                // either render function runs.
                return ScannerViewKt.renderScannerViewRetained(this.fields, this.model, this.onClose, this.onApplyAll, this.changed, (Composer) o, (int) o1);
            }
            default: {
                return ScannerViewKt.renderScannerView(this.fields, this.model, this.onClose, this.onApplyAll, this.changed, (Composer) o, (int) o1);
            }
        }
    }
}
