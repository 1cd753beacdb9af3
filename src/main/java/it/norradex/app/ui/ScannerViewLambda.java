package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// List content builder for the scanner view.
public final class ScannerViewLambda implements Function1 {
    public final MutableState first;
    public final Context context;
    public final VirtusViewModel model;
    public final Function2 onAction;
    public final SnapshotStateMap viewState;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState fifth;
    public final MutableState sixth;
    public final MutableState seventh;

    /**
     * Parameter order differs from field order. context and model come before first and second,
     * and viewState sits between second and third, so callers must follow the parameter list.
     */
    public ScannerViewLambda(Context context, VirtusViewModel model, Function2 onAction, MutableState first, MutableState second, SnapshotStateMap viewState, MutableState third, MutableState fourth, MutableState fifth, MutableState sixth, MutableState seventh) {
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
        return ScannerVariantListContent.addVariantItems(this.first, this.context, this.model, this.onAction, this.viewState, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, scope);
    }
}
