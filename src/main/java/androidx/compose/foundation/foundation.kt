// Minified names of foundation (androidx.compose.foundation) joined to the real API.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** BackgroundKt and ClickableKt (R8 put them in one holder). */
object a_2 {
    /** Modifier.background(color, shape); the callers hold the colour packed (Color.value as a Long, see I0). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.clickable(enabled, onClick = onClick): bit 0 of [mask] = default enabled (true); label and role were dropped. */
    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClick: Function0<*>, mask: Int): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.clickable(enabled = mask and 1 != 0 || enabled, onClick = onClick as () -> Unit)
    }
}
