package it.norradex.app.ui;

import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

// Success and completion listener for asynchronous tasks.
public final class TaskListener implements OnSuccessListener, OnCompleteListener {

    public final int kind;
    public final Object target;

    /**
     * target must match the use. For kind 0 onSuccess needs a LocationCallback, and for other
     * kinds a ScannerTextResultLambda.
     */
    public TaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                DashboardScreenKt.invokeCallback((LocationCallback) this.target, obj);
                break;
            default:
                ScannerViewKt.invokeResultCallback((ScannerTextResultLambda) this.target, obj);
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // This ignores kind and always casts target to ImageProxy. A listener used for completion must
        // be built with that target.
        ScannerViewKt.closeImageProxy((ImageProxy) this.target, task);
    }
}
