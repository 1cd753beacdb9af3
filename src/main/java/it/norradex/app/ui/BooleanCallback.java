/*
 * Takes a Boolean permission result and passes it on with the stored context, camera launcher and
 * pending-photo state to one of two screen handlers chosen by kind.
 */
package it.norradex.app.ui;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1 {

    /**
     * Kind 0 routes to GiustificativiScreenKt.onCameraResult, and every other value, negatives
     * included, goes to SurveyDetailScreenKt.
     */
    public final int kind;
    public final Context context;
    public final MutableState pendingPhoto;
    public final ManagedActivityResultLauncher cameraLauncher;

    public BooleanCallback(Context context, ManagedActivityResultLauncher cameraLauncher, MutableState pendingPhoto, int kind) {
        this.kind = kind;
        this.context = context;
        this.cameraLauncher = cameraLauncher;
        this.pendingPhoto = pendingPhoto;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException here, before any branch runs.
        boolean granted = (Boolean) obj;
        switch (this.kind) {
            case 0: {
                return GiustificativiScreenKt.onCameraResult(this.context, this.cameraLauncher, this.pendingPhoto, granted);
            }
            default: {
                return SurveyDetailScreenKt.handleCameraPermissionResult(this.context, this.cameraLauncher, this.pendingPhoto, granted);
            }
        }
    }
}
