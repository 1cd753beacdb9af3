/*
 * Stands in for two composable lambdas in one class, with kind choosing which one runs. For kind
 * 0, target must be a Function1 and callback a Function0, and both go to the scanner camera view
 * renderer. For any other kind both must be Strings, which go to the empty state view. If the
 * types do not match the kind, the casts throw ClassCastException when invoke runs.
 */
package it.norradex.app.scanner;

import kotlin.jvm.functions.Function2;

import it.norradex.app.ui.EmptyStateViewKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScannerComposeLambda implements Function2 {
    public final int changed;
    public final Object callback;
    // Selects which wrapped lambda body runs.
    public final int kind;
    public final Object target;

    public ScannerComposeLambda(Object target, Object callback, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed from Integer and passed on as the last argument to both
        // renderers, despite its name.
        int unused = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return ScannerCameraViewKt.renderScannerCameraView((Function1) this.target, (Function0) this.callback, this.changed, composer, unused);
            default:
                return EmptyStateViewKt.invokeEmptyStateView((String) this.target, (String) this.callback, this.changed, composer, unused);
        }
    }
}
