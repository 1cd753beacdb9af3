/*
 * Packs the arguments of two different composables into one set of fields so either can be passed
 * as a two-argument composable callback. Each constructor fixes kind. invoke casts the Composer
 * and int, then casts model, payload and onAction back to the types that kind stored: the store
 * selection screen for kind 0 and a VOC item card otherwise.
 */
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
    public final Function0 onClick;
    public final Object payload;
    /**
     * Typed as Function so it can carry either the Function0 logout callback or the Function2
     * image-click callback.
     */
    public final Function onAction;
    public final int changed;

    /**
     * Kind 0: onClick holds the menu opener, payload the store-selected callback and onAction the
     * logout callback.
     */
    public StoreVocLambda(VirtusViewModel model, Function0 onOpenMenu, Function0 onStoreSelected, Function0 onLogout, int changed) {
        this.kind = 0;
        this.model = model;
        this.onClick = onOpenMenu;
        this.payload = onStoreSelected;
        this.onAction = onLogout;
        this.changed = changed;
    }

    /**
     * Kind 1 keeps the VOC item in model and the token in payload; invoke casts both back.
     */
    public StoreVocLambda(VocItem vocItem, String token, Function0 onClick, Function2 onImageClick, int changed) {
        this.kind = 1;
        this.model = vocItem;
        this.payload = token;
        this.onClick = onClick;
        this.onAction = onImageClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return StoreSelectionScreenKt.restartStoreSelectionScreen((VirtusViewModel) this.model, this.onClick, (Function0) this.payload, (Function0) this.onAction, this.changed, composer, force);
            }
            default: {
                Composer composer = (Composer) o;
                int force = (int) o1;
                return VocScreenKt.invokeVocItemCard((VocItem) this.model, (String) this.payload, this.onClick, (Function2) this.onAction, this.changed, composer, force);
            }
        }
    }
}
