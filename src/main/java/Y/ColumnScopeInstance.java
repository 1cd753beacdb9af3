package Y;

import androidx.compose.ui.Modifier;

/** Foundation-layout's ColumnScopeInstance (internal to Kotlin, public to Java) joined to the real API. */
public final class ColumnScopeInstance {
    private ColumnScopeInstance() {
    }

    /** Modifier.weight(1f) inside a Column, its receiver and arguments folded in. */
    public static Modifier a() {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
