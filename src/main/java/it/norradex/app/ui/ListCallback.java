/*
 * Adds rows to a LazyListScope from a captured list, a string and Compose state, using one of
 * three photo or circular-list builders or the role filter builder. The two constructors keep
 * differently typed values in extra and option. The five-argument one fixes kind 3 and stores
 * Strings there, while the six-argument one stores the state holders that kinds 0 to 2 cast.
 */
package it.norradex.app.ui;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function1 {
    public final int kind;
    public final List items;
    public final String text;
    public final Object extra;
    public final Object option;
    public final MutableState state;

    /**
     * Kind 3 reaches invoke's default branch, which passes extra then option, so extraText
     * precedes optionText in addRoleFilterItems.
     */
    public ListCallback(List items, String text, String extraText, String optionText, MutableState state) {
        this.kind = 3;
        this.items = items;
        this.text = text;
        this.extra = extraText;
        this.option = optionText;
        this.state = state;
    }

    /**
     * Here option holds MutableIntState and extra holds MutableState, which only kinds 0 to 2
     * expect. Any other kind reaches the default branch and casts them to String.
     */
    public ListCallback(List items, String text, MutableState state, MutableIntState option, MutableState extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.text = text;
        this.state = state;
        this.option = option;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch expects a LazyListScope argument; only the builder and the way extra and
        // option are cast differ.
        switch (this.kind) {
            case 0: {
                LazyListScope scope = (LazyListScope) obj;
                // Kinds 0 to 2 pass items, text, state, option and extra in one fixed order, so
                // the three builders share one parameter shape.
                return CircolariList.addCircolareItems(this.items, this.text, this.state, (MutableIntState) this.option, (MutableState) this.extra, scope);
            }
            case 1: {
                LazyListScope scope = (LazyListScope) obj;
                return EditVocOriginalPhotoRow.buildPhotoRow(this.items, this.text, this.state, (MutableIntState) this.option, (MutableState) this.extra, scope);
            }
            case 2: {
                LazyListScope scope = (LazyListScope) obj;
                return EditVocUpdatePhotoRow.buildPhotoLazyRow(this.items, this.text, this.state, (MutableIntState) this.option, (MutableState) this.extra, scope);
            }
            default: {
                LazyListScope scope = (LazyListScope) obj;
                return VocScreenKt.addRoleFilterItems(this.items, this.text, (String) this.extra, (String) this.option, this.state, scope);
            }
        }
    }
}
