/*
 * Stands in for three one-argument lambdas, with kind choosing the body. For kind 0, the target is
 * a BarcodeAnalyzer, extra is a String and the argument is a Text. For kind 1, the target is a
 * BarcodeAnalyzer, extra is an ExecutorService and the argument is a DisposableEffectScope. For
 * any other kind, the target is an OCRAnalyzer with the same extra and argument types as kind 1.
 */
package it.norradex.app.scanner;

import com.google.mlkit.vision.text.Text;

import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.DisposableEffectScope;

import androidx.camera.core.ImageAnalysis;
import kotlin.jvm.functions.Function1;

public final class ScannerLambda implements Function1 {
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final Object extra;
    /**
     * The field is declared as a general Analyzer, but invoke narrows it to BarcodeAnalyzer or
     * OCRAnalyzer depending on kind.
     */
    public final ImageAnalysis.Analyzer target;

    public ScannerLambda(ImageAnalysis.Analyzer target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BarcodeAnalyzer.handleRecognizedText((BarcodeAnalyzer) this.target, (String) this.extra, (Text) obj);
            case 1:
                return CameraPreviewKt.createDisposable((BarcodeAnalyzer) this.target, (ExecutorService) this.extra, (DisposableEffectScope) obj);
            default:
                return ScannerCameraViewKt.onDisposeEffect((OCRAnalyzer) this.target, (ExecutorService) this.extra, (DisposableEffectScope) obj);
        }
    }
}
