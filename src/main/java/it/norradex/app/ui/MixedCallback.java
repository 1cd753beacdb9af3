package it.norradex.app.ui;

import it.norradex.app.network.VocItem;

import java.util.concurrent.ExecutorService;

import com.google.mlkit.vision.text.TextRecognizer;

import q0.D_2;
import q0.O0_2;

import androidx.compose.animation.core.Animatable;

public final class MixedCallback implements L4.c_2 {

    public final int kind;
    public final Object first, second;

    /**
     * kind sits between first and second here, unlike most sibling callbacks. Keep that order at
     * call sites.
     */
    public MixedCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a VocItem argument and kind 1 a D_2. Every other kind treats the argument
        // as K0.d_2 and first as O0_2.
        switch (this.kind) {
            case 0: {
                VocItem vocItem = (VocItem) obj;
                return VocScreenKt$VocScreen$3.onVocEdit$lambda$17((q0.V_2) this.first, (q0.V_2) this.second, vocItem);
            }
            case 1: {
                D_2 disposableScope = (D_2) obj;
                return ScannerViewKt.createRecognizerDisposable((TextRecognizer) this.first, (ExecutorService) this.second, disposableScope);
            }
            default: {
                K0.d_2 drawScope = (K0.d_2) obj;
                return ScannerViewKt.drawScanLine((O0_2) this.first, (Animatable) this.second, drawScope);
            }
        }
    }
}
