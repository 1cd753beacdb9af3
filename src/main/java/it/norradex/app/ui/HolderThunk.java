package it.norradex.app.ui;

public final class HolderThunk implements L4.a_2 {
    public final int kind;
    public final c.h_2 holder;

    public HolderThunk(c.h_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The same holder is used by every kind; kind only picks which photo-picker launch runs.
        // Any kind other than 0 or 1 takes the last branch.
        c.h_2 holder = this.holder;
        switch (this.kind) {
            case 0:
                return CampaignScreenKt$CampaignScreen$5.openPhotoPicker$lambda$0(holder);
            case 1:
                return VocScreenKt$AddVocView$5$1$1$4.launchPhotoPicker$lambda$14(holder);
            default:
                return VocScreenKt$EditVocView$7$1$1$6.launchPhotoPicker$lambda$14(holder);
        }
    }
}
