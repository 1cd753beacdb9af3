/*
 * One-argument callback used by the VOC list and the scanner view. Kind 0 forwards a VocItem with
 * two MutableStates to VocContentNavigation.onVocEdit, and kind 1 hands a TextRecognizer, an
 * ExecutorService and the disposable scope to ScannerViewKt.createRecognizerDisposable. Any other
 * kind calls ScannerViewKt.drawScanLine.
 */
package it.norradex.app.ui;

import it.norradex.app.network.VocItem;

import java.util.concurrent.ExecutorService;

import com.google.mlkit.vision.text.TextRecognizer;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

public final class MixedCallback implements Function1 {

    public final int kind;
    /**
     * first and second are untyped: two MutableStates for kind 0, a TextRecognizer and
     * ExecutorService for kind 1, and a State with an Animatable otherwise.
     */
    public final Object first, second;

    public MixedCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a VocItem argument and kind 1 a DisposableEffectScope. Every other kind
        // treats the argument as DrawScope and first as State.
        switch (this.kind) {
            case 0: {
                VocItem vocItem = (VocItem) obj;
                return VocContentNavigation.onVocEdit((MutableState) this.first, (MutableState) this.second, vocItem);
            }
            case 1: {
                DisposableEffectScope disposableScope = (DisposableEffectScope) obj;
                return ScannerViewKt.createRecognizerDisposable((TextRecognizer) this.first, (ExecutorService) this.second, disposableScope);
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                return ScannerViewKt.drawScanLine((State) this.first, (Animatable) this.second, drawScope);
            }
        }
    }
}
