/*
 * A zero-argument action that carries two untyped values and casts them, by kind, for one of seven
 * handlers. These cover AccountLegalRows, CampaignPhotoActions, GiustificativiGalleryButton,
 * FolderFileTap, StoreSelectionLogout, SurveyDetailScreenBody and VocTopBarNavigation. The
 * constructor does not check types, so each call site must store the pair its kind expects.
 */
package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.ResourceFile;

import java.util.List;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenThunk implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind sits between first and second in the parameters. Swapping the two values still builds
     * an instance and fails only at the cast in invoke.
     */
    public ScreenThunk(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a Context and a String, kind 1 a SnapshotStateList and a
                // MutableState, and kind 2 a launcher and a MutableState.
                return AccountLegalRows.sendSupportEmail((Context) this.first, (String) this.second);
            case 1:
                return CampaignPhotoActions.clearPhotoSelection((SnapshotStateList) this.first, (MutableState) this.second);
            case 2:
                return GiustificativiGalleryButton.openGallery((ManagedActivityResultLauncher) this.first, (MutableState) this.second);
            case 3: {
                ResourceFile resourceFile = (ResourceFile) this.second;
                return FolderFileTap.downloadFile((Function1) this.first, resourceFile);
            }
            case 4:
                return StoreSelectionLogout.logout((VirtusViewModel) this.first, (Function0) this.second);
            case 5:
                // Kind 5 pairs a List with a MutableIntState, and the page progress is returned as
                // the thunk's result.
                return SurveyDetailScreenBody.pageProgress((List) this.first, (MutableIntState) this.second);
            // Any kind above 5 or below 0 lands here and needs a Function0 in first.
            default:
                return VocTopBarNavigation.onNavigationClick((Function0) this.first, (MutableState) this.second);
        }
    }
}
