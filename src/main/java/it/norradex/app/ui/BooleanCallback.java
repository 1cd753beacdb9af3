package it.norradex.app.ui;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1 {

    public final int kind;
    public final Context context;
    public final MutableState onToggle;
    public final ManagedActivityResultLauncher launcher;

    public BooleanCallback(Context context, ManagedActivityResultLauncher launcher, MutableState onToggle, int kind) {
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
                ManagedActivityResultLauncher launcher = this.launcher;
                MutableState onToggle = this.onToggle;
                return GiustificativiScreenKt.onCameraResult(this.context, launcher, onToggle, granted);
            }
            default: {
                ManagedActivityResultLauncher launcher = this.launcher;
                MutableState onToggle = this.onToggle;
                return SurveyDetailScreenKt.handleCameraPermissionResult(this.context, launcher, onToggle, granted);
            }
        }
    }
}
