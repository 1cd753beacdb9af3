/*
 * Wraps a list item's data and action for one of four composable item renderers. first, second and
 * onAction are stored with loose types and cast back in invoke according to kind. Kind 0 renders
 * an account legal row from an icon and text, 1 a circolare card, 2 a resources folder card, and
 * any other value a VOC edit view. The caller must pair each kind with values of the matching
 * types, since a mismatch only shows up as a ClassCastException when invoke runs.
 */
package it.norradex.app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.CircularItem;
import it.norradex.app.network.ResourceFolder;
import it.norradex.app.network.VocItem;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable callback for a list item on one of several screens, selected by kind.
public final class ScreenItemLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed as kotlin Function so it can hold a Function0, Function1 or Function2, depending on
     * kind.
     */
    public final Function onAction;
    public final int changed;

    /**
     * kind is the last int, after changed, so swapping them compiles. Nothing ties the Object
     * arguments to the kind chosen.
     */
    public ScreenItemLambda(Object first, Object second, Function onAction, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return AccountScreenKt.legalRowItemRecompose((ImageVector) this.first, (String) this.second, (Function0) this.onAction, this.changed, composer, force);
            }
            case 1: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return CircolariScreenKt.circolareCardComposable((CircularItem) this.first, (String) this.second, (Function2) this.onAction, this.changed, composer, force);
            }
            case 2: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                // For kind 2 only, second is a callback and onAction is cast to Function1, unlike the
                // other kinds.
                return ResourcesScreenKt.invokeFolderCardLambda((ResourceFolder) this.first, (Function2) this.second, (Function1) this.onAction, this.changed, composer, force);
            }
            default: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return VocScreenKt.invokeEditVocView((VirtusViewModel) this.first, (VocItem) this.second, (Function0) this.onAction, this.changed, composer, force);
            }
        }
    }
}
