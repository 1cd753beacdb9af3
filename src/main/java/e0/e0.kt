// Minified name of foundation's RoundedCornerShapeKt (androidx.compose.foundation.shape) joined to the real API.
package e0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** RoundedCornerShape(size.dp) */
    @JvmStatic
    fun a(size: Float) = RoundedCornerShape(size.dp)

    @JvmStatic
    fun a(size: Int) = RoundedCornerShape(size.dp)
}
