package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.VocItem;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable callback for the store selection screen or a VOC item card, selected by kind.
public final class StoreVocLambda implements Function2 {
    public final int kind;
    public final Object model;
    public final Function0 onBack;
    public final Object payload;
    public final Function onAction;
    public final int index;

    /**
     * The third argument is stored in payload and the fourth in onAction. invoke passes them back
     * in that order, so the screen gets them as passed here.
     */
    public StoreVocLambda(VirtusViewModel model, Function0 onBack, Function0 onAction, Function0 payload, int index) {
        this.kind = 0;
        this.model = model;
        this.onBack = onBack;
        this.payload = onAction;
        this.onAction = payload;
        this.index = index;
    }

    /**
     * Kind 1 keeps the VOC item in model and the editing value in payload; invoke casts both back.
     */
    public StoreVocLambda(VocItem vocItem, String editingVocValue, Function0 onBack, Function2 onAction, int index) {
        this.kind = 1;
        this.model = vocItem;
        this.payload = editingVocValue;
        this.onBack = onBack;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Every kind other than 0 renders a VOC item card.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int changed = (int) o1;
                return StoreSelectionScreenKt.restartStoreSelectionScreen((VirtusViewModel) this.model, this.onBack, (Function0) this.payload, (Function0) this.onAction, this.index, composer, changed);
            }
            default: {
                Composer composer = (Composer) o;
                int changed = (int) o1;
                return VocScreenKt.invokeVocItemCard((VocItem) this.model, (String) this.payload, this.onBack, (Function2) this.onAction, this.index, composer, changed);
            }
        }
    }
}
