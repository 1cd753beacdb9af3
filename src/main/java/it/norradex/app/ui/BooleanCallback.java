package it.norradex.app.ui;

import android.content.Context;

public final class BooleanCallback implements L4.c_2 {

    public final int kind;
    public final Context context;
    public final q0.V_2 onToggle;
    public final c.h_2 launcher;

    public BooleanCallback(Context context, c.h_2 launcher, q0.V_2 onToggle, int kind) {
        this.kind = kind;
        this.context = context;
        this.launcher = launcher;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Unboxed before the switch, so a null argument throws NullPointerException for every
        // kind.
        boolean granted = (Boolean) obj;
        switch (kind) {
            case 0: {
                c.h_2 launcher = this.launcher;
                q0.V_2 onToggle = this.onToggle;
                return GiustificativiScreenKt.onCameraResult(this.context, launcher, onToggle, granted);
            }
            default: {
                c.h_2 launcher = this.launcher;
                q0.V_2 onToggle = this.onToggle;
                return SurveyDetailScreenKt.handleCameraPermissionResult(this.context, launcher, onToggle, granted);
            }
        }
    }
}
