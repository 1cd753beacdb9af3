package it.norradex.app.scanner;

import com.google.mlkit.vision.text.Text;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class OcrTextLambda implements Function1 {
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final Object target;

    public OcrTextLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects Text and kind 1 expects Boolean. Any other kind expects a String and a
        // Function1 target.
        switch (this.kind) {
            case 0:
                return OCRAnalyzer.findPrice((OCRAnalyzer) this.target, (Text) obj);
            case 1:
                // Unboxing throws NullPointerException if a null is passed.
                return ScannerCameraViewKt.onPermissionResult((MutableState) this.target, (Boolean) obj);
            default:
                return ScannerCameraViewKt.onTextDetected((Function1) this.target, (String) obj);
        }
    }
}
