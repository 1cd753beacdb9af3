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
    public final ImageProxy task;

    public BarcodeTaskListener(ImageProxy task, BarcodeAnalyzer analyzer) {
        this.task = task;
        this.analyzer = analyzer;
    }

    @Override
    public final void onComplete(Task task) {
        // this.task is the captured O_2, while the parameter is the completed j_2. The two must
        // not be swapped.
        BarcodeAnalyzer.onProcessingComplete(this.task, this.analyzer, task);
    }

    @Override
    public final void onFailure(Exception exc) {
        BarcodeAnalyzer.onScanFailure(this.task, this.analyzer, exc);
    }
}
