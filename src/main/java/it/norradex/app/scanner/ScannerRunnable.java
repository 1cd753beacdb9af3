/*
 * Wraps one of two camera-binding calls as a Runnable, so both can be scheduled in the same way,
 * for example when cameraProviderFuture completes. All inputs are captured when the object is
 * built and read only in run. kind 0 binds through CameraPreviewKt with a BarcodeAnalyzer. Any
 * other kind binds through ScannerCameraViewKt with an OCRAnalyzer.
 */
package it.norradex.app.scanner;

import androidx.camera.view.PreviewView;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;

import androidx.camera.core.ImageAnalysis;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Both paths pass cameraProviderFuture, owner, previewView and executor unchanged. Only the
 * analyzer's class differs between them.
 */
public final class ScannerRunnable implements Runnable {
    public final PreviewView previewView;
    public final ImageAnalysis.Analyzer analyzer;
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final ExecutorService executor;
    /**
     * This is a raw ListenableFuture, passed through without its type ever being checked here.
     */
    public final ListenableFuture cameraProviderFuture;
    public final LifecycleOwner owner;

    public ScannerRunnable(ListenableFuture cameraProviderFuture, LifecycleOwner owner, PreviewView previewView, ExecutorService executor, ImageAnalysis.Analyzer analyzer, int kind) {
        this.kind = kind;
        this.cameraProviderFuture = cameraProviderFuture;
        this.owner = owner;
        this.previewView = previewView;
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        // The analyzer is cast only when run executes. An analyzer whose class does not match kind
        // fails there with ClassCastException, not at construction.
        switch (this.kind) {
            case 0:
                CameraPreviewKt.bindCamera(this.cameraProviderFuture, this.owner, this.previewView, this.executor, (BarcodeAnalyzer) this.analyzer);
                return;
            default:
                ScannerCameraViewKt.bindCamera(this.cameraProviderFuture, this.owner, this.previewView, this.executor, (OCRAnalyzer) this.analyzer);
                return;
        }
    }
}
