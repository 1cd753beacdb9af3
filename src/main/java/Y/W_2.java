package Y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Minified name of foundation-layout's RowKt joined to the real API (rowMeasurePolicy is @PublishedApi internal). */
public final class W_2 {
    private W_2() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), its $changed removed (0: compare the arguments). */
    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0);
    }
}
