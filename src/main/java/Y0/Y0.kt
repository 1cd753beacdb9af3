// Minified names of compose ui (androidx.compose.ui.platform) joined to the real API.
package Y0

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/** AndroidCompositionLocals_androidKt. */
object X_2 {
    /** LocalContext. */
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
}
