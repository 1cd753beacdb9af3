package it.norradex.app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.CircularItem;
import it.norradex.app.network.ResourceFolder;
import it.norradex.app.network.VocItem;

import q0.l_2;

// Composable callback for a list item on one of several screens, selected by kind.
public final class ScreenItemLambda implements L4.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final y4.a_2 onAction;
    public final int index;

    /**
     * first, second and onAction are untyped. Each kind expects its own types, and a mismatch only
     * shows as a ClassCastException during invoke.
     */
    public ScreenItemLambda(Object first, Object second, y4.a_2 onAction, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Kind 0 is a legal row, 1 a circolare card and 2 a folder card; any other kind is the VOC
        // edit view.
        switch (kind) {
            case 0: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return it.norradex.app.ui.AccountScreenKt.legalRowItemRecompose((ImageVector) this.first, (String) this.second, (L4.a_2) this.onAction, this.index, composer, changed);
            }
            case 1: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return it.norradex.app.ui.CircolariScreenKt.circolareCardComposable((CircularItem) this.first, (String) this.second, (L4.e_2) this.onAction, this.index, composer, changed);
            }
            case 2: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                // For kind 2 only, second is a callback and onAction is cast to L4.c_2, unlike the
                // other kinds.
                return it.norradex.app.ui.ResourcesScreenKt.invokeFolderCardLambda((ResourceFolder) this.first, (L4.e_2) this.second, (L4.c_2) this.onAction, this.index, composer, changed);
            }
            default: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return it.norradex.app.ui.VocScreenKt.invokeEditVocView((VirtusViewModel) this.first, (VocItem) this.second, (L4.a_2) this.onAction, this.index, composer, changed);
            }
        }
    }
}
