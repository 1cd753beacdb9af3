package it.norradex.app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Quantity change action for a zone matrix cell, selected by kind.
public final class DisplayZoneMatrixLambda implements Function0 {
    public final int kind;
    public final SnapshotStateMap quantities;
    public final String key;
    public final int quantity;
    public final Function1 onAnswerChanged;

    public DisplayZoneMatrixLambda(SnapshotStateMap quantities, String key, int quantity, Function1 onAnswerChanged, int kind) {
        this.kind = kind;
        this.quantities = quantities;
        this.key = key;
        this.quantity = quantity;
        this.onAnswerChanged = onAnswerChanged;
    }

    @Override
    public Object invoke() {
        // Kind 0 decrements the cell quantity and any other kind increments it. Both get the quantities,
        // key, quantity and callback unchanged.
        switch (kind) {
            case 0: return BrandQuantityStepper.decrementQuantity(this.quantities, this.key, this.quantity, this.onAnswerChanged);
            default: return BrandQuantityStepper.incrementQuantity(this.quantities, this.key, this.quantity, this.onAnswerChanged);
        }
    }
}
