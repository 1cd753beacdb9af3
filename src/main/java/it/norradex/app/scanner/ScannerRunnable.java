package it.norradex.app.scanner;

import androidx.camera.view.PreviewView;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;

import androidx.camera.core.ImageAnalysis;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Both paths pass owner, callback and executor unchanged. Only the subject's expected type and the
 * analyzer's class differ between them.
 */
public final class ScannerRunnable implements Runnable {
    public final PreviewView callback;
    public final ImageAnalysis.Analyzer analyzer;
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final ExecutorService executor;
    public final ListenableFuture subject;
    public final LifecycleOwner owner;

    public ScannerRunnable(ListenableFuture subject, LifecycleOwner owner, PreviewView callback, ExecutorService executor, ImageAnalysis.Analyzer analyzer, int kind) {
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
                PreviewView cameraProviderFuture = this.callback;
                ExecutorService executorService = this.executor;
                BarcodeAnalyzer barcodeAnalyzer = (BarcodeAnalyzer) this.analyzer;
                CameraPreviewKt.bindCamera(this.subject, this.owner, cameraProviderFuture, executorService, barcodeAnalyzer);
                return;
            default:
                // On this path, subject must also be an E.b_2, or the cast throws
                // ClassCastException.
                ListenableFuture previewView = (ListenableFuture) this.subject;
                PreviewView providerFuture = this.callback;
                ExecutorService ocrExecutor = this.executor;
                OCRAnalyzer ocrAnalyzer = (OCRAnalyzer) this.analyzer;
                ScannerCameraViewKt.bindCamera(previewView, this.owner, providerFuture, ocrExecutor, ocrAnalyzer);
                return;
        }
    }
}
