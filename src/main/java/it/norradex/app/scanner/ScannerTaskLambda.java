package it.norradex.app.scanner;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.ExecutorService;

import androidx.camera.core.ImageProxy;
import kotlin.jvm.functions.Function1;

/**
 * Field meaning depends on kind. For kind 0, the field named analyzer holds an O_2, not an
 * analyzer.
 */
public final class ScannerTaskLambda implements Function1 {
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final Object analyzer;
    public final Object payload;
    public final Object target;

    public ScannerTaskLambda(Object target, Object payload, Object analyzer, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.analyzer = analyzer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                return BarcodeAnalyzer.onBarcodesDetected((BarcodeAnalyzer) this.target, (InputImage) this.payload, (ImageProxy) this.analyzer, list);
            default:
                // Every kind except 0 takes this path. It needs a Context argument, a u_2 target
                // and an ExecutorService payload.
                Context context = (Context) obj;
                return ScannerCameraViewKt.createPreviewView((LifecycleOwner) this.target, (ExecutorService) this.payload, (OCRAnalyzer) this.analyzer, context);
        }
    }
}
