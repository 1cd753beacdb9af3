package V0;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Minified name of Compose ui's LayoutKt joined to the real API: modifierMaterializerOf is @PublishedApi internal
 * (what the inlined Layout of ui 1.5-1.6 called), so public to Java only.
 */
public final class X_2 {
    private X_2() {
    }

    /** The composable lambda that sets a layout node's modifier; the call builds it as a ComposableLambda. */
    public static ComposableLambda i(Modifier modifier) {
        Object materializer = LayoutKt.modifierMaterializerOf(modifier);
        return (ComposableLambda) materializer;
    }
}
