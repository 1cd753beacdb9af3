package Y;

import androidx.compose.ui.Modifier;

/**
 * The half of the minified Y.v_2 that was foundation-layout's ColumnScopeInstance (internal to Kotlin): Y.v_2 itself
 * is the ColumnScope type, which can't also hold this static call.
 */
public final class ColumnScopeInstance {
    private ColumnScopeInstance() {
    }

    /** Modifier.weight(1f) inside a Column, its receiver and arguments folded in. */
    public static Modifier a() {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
