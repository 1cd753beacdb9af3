package it.norradex.app.scanner;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.ExecutorService;

import androidx.camera.core.ImageProxy;
import kotlin.jvm.functions.Function1;

/**
 * Field meaning depends on kind: for kind 0 extra holds the ImageProxy, for any other kind the
 * OCRAnalyzer.
 */
public final class ScannerTaskLambda implements Function1 {
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final Object extra;
    public final Object payload;
    public final Object target;

    public ScannerTaskLambda(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BarcodeAnalyzer.onBarcodesDetected((BarcodeAnalyzer) this.target, (InputImage) this.payload, (ImageProxy) this.extra, (List) obj);
            default:
                // Every kind except 0 takes this path. It needs a Context argument, a LifecycleOwner
                // target and an ExecutorService payload.
                return ScannerCameraViewKt.createPreviewView((LifecycleOwner) this.target, (ExecutorService) this.payload, (OCRAnalyzer) this.extra, (Context) obj);
        }
    }
}
