package it.norradex.app.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function0;

public final class HolderThunk implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher photoPicker;

    public HolderThunk(ManagedActivityResultLauncher photoPicker, int kind) {
        this.kind = kind;
        this.photoPicker = photoPicker;
    }

    @Override
    public final Object invoke() {
        // The same picker is used by every kind; kind only picks which photo-picker launch runs.
        // Any kind other than 0 or 1 takes the last branch.
        ManagedActivityResultLauncher photoPicker = this.photoPicker;
        switch (this.kind) {
            case 0:
                return CampaignPhotoActions.openPhotoPicker(photoPicker);
            case 1:
                return AddVocPhotoActions.launchPhotoPicker(photoPicker);
            default:
                return EditVocNoteActions.launchPhotoPicker(photoPicker);
        }
    }
}
