// Minified names of ui-graphics (androidx.compose.ui.graphics) joined to the real API. The callers hold a Color the
// way the compiled code did, as its packed value (Color.value as a Long).
package I0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** ColorKt. */
object B_2 {
    /** Color(0xAARRGGBB), packed. */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).packed()
}

/**
 * Color: the value class boxed ([a] is its packed value), with the companion colours and copy() that the callers
 * reach as statics (the field letters follow the companion's declaration order, DarkGray left out).
 */
class q_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val b: Long = Color.Black.packed()

        @JvmField
        val c: Long = Color.Gray.packed()

        @JvmField
        val d: Long = Color.LightGray.packed()

        @JvmField
        val e: Long = Color.White.packed()

        /** color.copy(alpha = alpha), the arguments swapped and red/green/blue left to their defaults. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).packed()
    }
}

/** SolidColor(color) from a packed colour. */
fun I_2(color: Long) = SolidColor(Color(color.toULong()))

private fun Color.packed() = value.toLong()
