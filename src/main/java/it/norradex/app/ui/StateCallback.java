package it.norradex.app.ui;

import java.util.List;

public final class StateCallback implements L4.c_2 {

    public final int kind;
    public final A0.u_2 items;

    public StateCallback(A0.u_2 items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        A0.u_2 items = this.items;
        // Kind 0 receives a Z.v_2. All other kinds receive a List of picked items that is added to
        // items.
        switch (kind) {
            case 0:
                return CampaignScreenKt$CampaignScreen$5.addPhotoItems$lambda$11(items, (Z.v_2) obj);
            case 1:
                return CampaignScreenKt.addPhotoUris$lambda$44(items, (List) obj);
            case 2:
                return VocScreenKt.addPickedPhotosToAdd$lambda$55(items, (List) obj);
            default:
                return VocScreenKt.addPickedPhotosToEdit$lambda$101(items, (List) obj);
        }
    }
}
