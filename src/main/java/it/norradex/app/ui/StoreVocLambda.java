package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.VocItem;

import q0.l_2;

// Composable callback for the store selection screen or a VOC item card, selected by kind.
public final class StoreVocLambda implements L4.e_2 {
    public final int kind;
    public final Object model;
    public final L4.a_2 onBack;
    public final Object payload;
    public final y4.a_2 onAction;
    public final int index;

    /**
     * The third argument is stored in payload and the fourth in onAction. invoke passes them back
     * in that order, so the screen gets them as passed here.
     */
    public StoreVocLambda(VirtusViewModel model, L4.a_2 onBack, L4.a_2 onAction, L4.a_2 payload, int index) {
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
    public StoreVocLambda(VocItem vocItem, String editingVocValue, L4.a_2 onBack, L4.e_2 onAction, int index) {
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
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return StoreSelectionScreenKt.restartStoreSelectionScreen((VirtusViewModel) this.model, this.onBack, (L4.a_2) this.payload, (L4.a_2) this.onAction, this.index, composer, changed);
            }
            default: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return VocScreenKt.invokeVocItemCard((VocItem) this.model, (String) this.payload, this.onBack, (L4.e_2) this.onAction, this.index, composer, changed);
            }
        }
    }
}
