package Y;

import androidx.compose.ui.Modifier;

/**
 * The half of the minified Y.X_2 that was foundation-layout's RowScopeInstance (internal to Kotlin): Y.X_2 itself is
 * the RowScope type, which can't also hold this static call.
 */
public final class RowScopeInstance {
    private RowScopeInstance() {
    }

    /** Modifier.weight(1f) inside a Row, its receiver and arguments folded in. */
    public static Modifier a() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
