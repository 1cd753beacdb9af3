// Minified name of ui-text's TextAlign (androidx.compose.ui.text.style) joined to the real API.
package q1

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its value, as the compiled call boxed it (`i(3)` is TextAlign.Center). */
fun i(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
