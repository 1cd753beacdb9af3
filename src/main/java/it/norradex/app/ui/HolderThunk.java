package it.norradex.app.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function0;

public final class HolderThunk implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher holder;

    public HolderThunk(ManagedActivityResultLauncher holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The same holder is used by every kind; kind only picks which photo-picker launch runs.
        // Any kind other than 0 or 1 takes the last branch.
        ManagedActivityResultLauncher holder = this.holder;
        switch (this.kind) {
            case 0:
                return CampaignPhotoActions.openPhotoPicker(holder);
            case 1:
                return VocScreenKt$AddVocView$5$1$1$4.launchPhotoPicker$lambda$14(holder);
            default:
                return VocScreenKt$EditVocView$7$1$1$6.launchPhotoPicker$lambda$14(holder);
        }
    }
}
