package it.norradex.app.scanner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import androidx.camera.core.ImageProxy;

/**
 * One instance is registered for both completion and failure of the same task.
 */
public final class BarcodeTaskListener implements OnCompleteListener, OnFailureListener {
    public final BarcodeAnalyzer analyzer;
    public final ImageProxy imageProxy;

    public BarcodeTaskListener(ImageProxy imageProxy, BarcodeAnalyzer analyzer) {
        this.imageProxy = imageProxy;
        this.analyzer = analyzer;
    }

    @Override
    public final void onComplete(Task task) {
        // imageProxy is the captured frame, while the parameter is the completed task. The two must
        // not be swapped.
        BarcodeAnalyzer.onProcessingComplete(this.imageProxy, this.analyzer, task);
    }

    @Override
    public final void onFailure(Exception exc) {
        BarcodeAnalyzer.onScanFailure(this.imageProxy, this.analyzer, exc);
    }
}
