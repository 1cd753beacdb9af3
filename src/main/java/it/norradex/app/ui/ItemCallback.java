/*
 * A stateless dispatcher that maps kind to one of twelve list helpers. These are key extractors
 * for GiustificativoItem, ResourceFolder and VocItem, builders that add placeholders or spacers to
 * a LazyListScope, a text-change handler, and four ScannerViewKt offset functions. One instance
 * per kind carries everything it needs, since only the argument varies.
 */
package it.norradex.app.ui;

import it.norradex.app.network.GiustificativoItem;
import it.norradex.app.network.ResourceFolder;
import it.norradex.app.network.VocItem;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;

public final class ItemCallback implements Function1 {

    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Holds no captured values. The argument type depends on kind: items, LazyListScope, a String
     * or an Integer.
     */
    @Override
    public final Object invoke(Object obj) {
        // Any kind above 10 or below 0 takes the default branch and casts the argument to VocItem.
        // A key-extractor kind given the wrong item type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return GiustificativiListItems.itemKey((GiustificativoItem) obj);
            case 1:
                return GiustificativiListItems.addLoadingPlaceholders((LazyListScope) obj);
            case 2:
                return MainScreenContent.addSpacerItem((LazyListScope) obj);
            case 3:
                return ResourcesList.addPlaceholderItems((LazyListScope) obj);
            case 4:
                return ResourcesList.folderKey((ResourceFolder) obj);
            case 5:
                return DropdownMenuFieldActions.onTextFieldChange((String) obj);
            case 6:
                // Kinds 6 to 9 unbox an Integer, so a null argument throws here.
                return ScannerViewKt.notFoundEnterOffset((Integer) obj);
            case 7:
                return ScannerViewKt.successEnterOffset((Integer) obj);
            case 8:
                return ScannerViewKt.notFoundExitOffset((Integer) obj);
            case 9:
                return ScannerViewKt.successExitOffset((Integer) obj);
            case 10:
                return VocScreenKt.addListBottomSpacer((LazyListScope) obj);
            default:
                return VocScreenKt.vocItemKey((VocItem) obj);
        }
    }
}
