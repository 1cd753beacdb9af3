package it.norradex.app.scanner;

import N.l_2;

import androidx.lifecycle.u_2;

import java.util.concurrent.ExecutorService;

import z.w_2;

/**
 * Both paths pass owner, callback and executor unchanged. Only the subject's expected type and the
 * analyzer's class differ between them.
 */
public final class ScannerRunnable implements Runnable {
    public final l_2 callback;
    public final w_2 analyzer;
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final ExecutorService executor;
    public final c4.a_2 subject;
    public final u_2 owner;

    public ScannerRunnable(c4.a_2 subject, u_2 owner, l_2 callback, ExecutorService executor, w_2 analyzer, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                l_2 cameraProviderFuture = this.callback;
                ExecutorService executorService = this.executor;
                BarcodeAnalyzer barcodeAnalyzer = (BarcodeAnalyzer) this.analyzer;
                CameraPreviewKt.bindCamera(this.subject, this.owner, cameraProviderFuture, executorService, barcodeAnalyzer);
                return;
            default:
                // On this path, subject must also be an E.b_2, or the cast throws
                // ClassCastException.
                E.b_2 previewView = (E.b_2) this.subject;
                l_2 providerFuture = this.callback;
                ExecutorService ocrExecutor = this.executor;
                OCRAnalyzer ocrAnalyzer = (OCRAnalyzer) this.analyzer;
                ScannerCameraViewKt.bindCamera(previewView, this.owner, providerFuture, ocrExecutor, ocrAnalyzer);
                return;
        }
    }
}
