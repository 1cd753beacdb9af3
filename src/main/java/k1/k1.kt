// Minified names of ui-text's FontWeight and FontStyle (androidx.compose.ui.text.font) joined to the real API.
package k1

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** FontStyle, built from its value: `i(1)` is FontStyle.Italic. */
typealias i = FontStyle

/** FontWeight.Companion: the weights the callers use (the letters follow the fields' declaration order). */
object k_2 {
    @JvmField
    val M: FontWeight = FontWeight.Light

    @JvmField
    val O: FontWeight = FontWeight.Medium

    @JvmField
    val Q: FontWeight = FontWeight.Bold

    @JvmField
    val R: FontWeight = FontWeight.ExtraBold

    @JvmField
    val S: FontWeight = FontWeight.Black
}
