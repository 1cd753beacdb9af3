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
        int kind = this.kind;
        SnapshotStateList items = this.items;
        // Kind 0 receives a LazyListScope. All other kinds receive a List of picked items that is added to
        // items.
        switch (kind) {
            case 0:
                return CampaignPhotoActions.addPhotoItems(items, (LazyListScope) obj);
            case 1:
                return CampaignScreenKt.addPhotoUris(items, (List) obj);
            case 2:
                return VocScreenKt.addPickedPhotosToAdd$lambda$55(items, (List) obj);
            default:
                return VocScreenKt.addPickedPhotosToEdit$lambda$101(items, (List) obj);
        }
    }
}
