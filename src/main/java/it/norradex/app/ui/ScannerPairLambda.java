package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable callback for the scanner view, selected by kind.
public final class ScannerPairLambda implements Function2 {
    public final int kind;
    public final List items;
    public final VirtusViewModel model;
    public final Function0 onBack;
    public final Function2 onAction;
    public final int index;

    /**
     * kind is the last argument, after index. Both are ints, so a swapped call still compiles.
     */
    public ScannerPairLambda(List items, VirtusViewModel model, Function0 onBack, Function2 onAction, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.model = model;
        this.onBack = onBack;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Kind 0 renders the retained variant; any other kind renders the plain scanner view.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int changed = (int) o1;
                return ScannerViewKt.renderScannerViewRetained(this.items, this.model, this.onBack, this.onAction, this.index, composer, changed);
            }
            default: {
                Composer composer = (Composer) o;
                int changed = (int) o1;
                return ScannerViewKt.renderScannerView(this.items, this.model, this.onBack, this.onAction, this.index, composer, changed);
            }
        }
    }
}
