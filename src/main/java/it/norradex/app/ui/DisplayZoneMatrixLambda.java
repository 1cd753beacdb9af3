package it.norradex.app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Quantity change action for a zone matrix cell, selected by kind.
public final class DisplayZoneMatrixLambda implements Function0 {
    public final int kind;
    public final SnapshotStateMap zone;
    public final String label;
    public final int index;
    public final Function1 onAction;

    public DisplayZoneMatrixLambda(SnapshotStateMap zone, String label, int index, Function1 onAction, int kind) {
        this.kind = kind;
        this.zone = zone;
        this.label = label;
        this.index = index;
        this.onAction = onAction;
    }

    @Override
    public Object invoke() {
        // Kind 0 decrements the cell quantity and any other kind increments it. Both get the zone,
        // label, index and callback unchanged.
        switch (kind) {
            case 0: { SnapshotStateMap zone = this.zone; String label = this.label; int index = this.index; Function1 onAction = this.onAction; return it.norradex.app.ui.BrandQuantityStepper.decrementQuantity(zone, label, index, onAction); }
            default: { SnapshotStateMap zone = this.zone; String label = this.label; int index = this.index; Function1 onAction = this.onAction; return it.norradex.app.ui.BrandQuantityStepper.incrementQuantity(zone, label, index, onAction); }
        }
    }
}
