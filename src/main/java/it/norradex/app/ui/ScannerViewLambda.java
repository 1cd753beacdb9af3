package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

// List content builder for the scanner view.
public final class ScannerViewLambda implements L4.c_2 {
    public final q0.V_2 first;
    public final Context context;
    public final VirtusViewModel model;
    public final L4.e_2 onAction;
    public final SnapshotStateMap viewState;
    public final q0.V_2 second;
    public final q0.V_2 third;
    public final q0.V_2 fourth;
    public final q0.V_2 fifth;
    public final q0.V_2 sixth;
    public final q0.V_2 seventh;

    /**
     * Parameter order differs from field order. context and model come before first and second,
     * and viewState sits between second and third, so callers must follow the parameter list.
     */
    public ScannerViewLambda(Context context, VirtusViewModel model, L4.e_2 onAction, q0.V_2 first, q0.V_2 second, SnapshotStateMap viewState, q0.V_2 third, q0.V_2 fourth, q0.V_2 fifth, q0.V_2 sixth, q0.V_2 seventh) {
        this.first = first;
        this.context = context;
        this.model = model;
        this.onAction = onAction;
        this.viewState = viewState;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be the list scope; any other type throws ClassCastException.
        LazyListScope scope = (LazyListScope) o;
        return ScannerViewKt$ScannerView$10$12.addVariantItems(this.first, this.context, this.model, this.onAction, this.viewState, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, scope);
    }
}
