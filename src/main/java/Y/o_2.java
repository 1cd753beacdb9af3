package Y;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Minified name of foundation-layout's BoxKt joined to the real API (rememberBoxMeasurePolicy is @PublishedApi
 * internal).
 */
public final class o_2 {
    private o_2() {
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints), its $changed removed (0: compare arguments). */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    /** Box(modifier): the content-less Box (a placeholder shape). */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
