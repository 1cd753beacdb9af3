/*
 * Works on one captured SnapshotStateList. Kind 0 passes it with a LazyListScope to
 * CampaignPhotoActions.addPhotoItems, and kinds 1 to 3 pass it to CampaignScreenKt or VocScreenKt
 * helpers.
 */
package it.norradex.app.ui;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function1 {

    public final int kind;
    public final SnapshotStateList items;

    public StateCallback(SnapshotStateList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 receives a LazyListScope. All other kinds receive a List of picked items that is added to
        // items.
        switch (this.kind) {
            case 0:
                return CampaignPhotoActions.addPhotoItems(this.items, (LazyListScope) obj);
            case 1:
                return CampaignScreenKt.addPhotoUris(this.items, (List) obj);
            case 2:
                return VocScreenKt.addPickedPhotosToAdd(this.items, (List) obj);
            // Any kind above 2 or below 0 reaches addPickedPhotosToEdit.
            default:
                return VocScreenKt.addPickedPhotosToEdit(this.items, (List) obj);
        }
    }
}
