/*
 * Removes the element at a fixed position of a SnapshotStateList through one of three helpers
 * chosen by kind, and any kind other than 0 or 1 uses EditVocNoteActions.removeUriAt. The index is
 * captured when the thunk is built, so if the list changes before invoke, that position may hold
 * another element or lie out of range.
 */
package it.norradex.app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;

public final class IndexedThunk implements Function0 {

    public final int kind;
    public final SnapshotStateList items;
    public final int index;

    public IndexedThunk(SnapshotStateList items, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PickedPhotoRemoval.removePickedPhoto(this.items, this.index);
            case 1:
                return AddVocPhotoActions.removePhotoAt(this.items, this.index);
            default:
                return EditVocNoteActions.removeUriAt(this.items, this.index);
        }
    }
}
