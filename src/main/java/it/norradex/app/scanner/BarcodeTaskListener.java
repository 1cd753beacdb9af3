package it.norradex.app.scanner;

import Y3.e_2;
import Y3.f_2;
import Y3.j_2;

import z.O_2;

/**
 * One instance is registered for both completion and failure of the same task.
 */
public final class BarcodeTaskListener implements e_2, f_2 {
    public final BarcodeAnalyzer analyzer;
    public final O_2 task;

    public BarcodeTaskListener(O_2 task, BarcodeAnalyzer analyzer) {
        this.task = task;
        this.analyzer = analyzer;
    }

    @Override
    public final void onComplete(j_2 task) {
        // this.task is the captured O_2, while the parameter is the completed j_2. The two must
        // not be swapped.
        BarcodeAnalyzer.onProcessingComplete(this.task, this.analyzer, task);
    }

    @Override
    public final void onFailure(Exception exc) {
        BarcodeAnalyzer.onScanFailure(this.task, this.analyzer, exc);
    }
}
