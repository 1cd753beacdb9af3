package Y;

import androidx.compose.ui.Modifier;

/** Foundation-layout's RowScopeInstance (internal to Kotlin, public to Java) joined to the real API. */
public final class RowScopeInstance {
    private RowScopeInstance() {
    }

    /** Modifier.weight(1f) inside a Row, its receiver and arguments folded in. */
    public static Modifier a() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
