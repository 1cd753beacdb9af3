package it.norradex.app.scanner;

import com.google.mlkit.vision.text.Text;

import java.util.concurrent.ExecutorService;

import q0.D_2;

import z.w_2;

/**
 * The cast types depend on kind: a mismatch throws ClassCastException. Any kind other than 0 or 1
 * takes the OCR path.
 */
public final class ScannerLambda implements L4.c_2 {
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final Object extra;
    public final w_2 target;

    public ScannerLambda(w_2 target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a String extra, a Text argument and a BarcodeAnalyzer target.
                String str = (String) this.extra;
                Text text = (Text) obj;
                return BarcodeAnalyzer.handleRecognizedText((BarcodeAnalyzer) this.target, str, text);
            case 1:
                D_2 barcodeScope = (D_2) obj;
                return CameraPreviewKt.createDisposable((BarcodeAnalyzer) this.target, (ExecutorService) this.extra, barcodeScope);
            default:
                D_2 ocrScope = (D_2) obj;
                return ScannerCameraViewKt.onDisposeEffect((OCRAnalyzer) this.target, (ExecutorService) this.extra, ocrScope);
        }
    }
}
