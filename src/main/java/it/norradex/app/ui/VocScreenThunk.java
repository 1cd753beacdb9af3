/*
 * Zero-argument action for the VOC screens that carries two untyped values and a MutableState.
 * Kind 0 passes a Function1 and a String to DropdownOptionSelect.onOptionSelected, and any other
 * kind passes a VirtusViewModel and a VocItem to EditVocDeleteConfirm.deleteItem.
 */
package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.VocItem;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VocScreenThunk implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState state;

    /**
     * The typed state is forwarded by both kinds, and only first and second change type with kind.
     */
    public VocScreenThunk(Object first, Object second, MutableState state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return DropdownOptionSelect.onOptionSelected((Function1) this.first, (String) this.second, this.state);
            }
            default: {
                return EditVocDeleteConfirm.deleteItem((VirtusViewModel) this.first, (VocItem) this.second, this.state);
            }
        }
    }
}
