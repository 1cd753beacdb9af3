// Minified names of Compose ui's Modifier and Alignment (androidx.compose.ui) joined to the real API.
package C0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias o_2 = Modifier

/** Modifier.then(other). */
fun Modifier.k(other: Modifier): Modifier = then(other)
typealias g_2 = Alignment
typealias f_2 = Alignment.Vertical

/** Modifier.Companion: the empty Modifier every chain starts from. */
object l_2 {
    @JvmField
    val a: Modifier = Modifier
}

/** Alignment.Companion: the alignments the callers use. */
object b_2 {
    @JvmField
    val L: Alignment = Alignment.TopStart

    @JvmField
    val P: Alignment = Alignment.Center

    @JvmField
    val T: Alignment.Vertical = Alignment.Top

    @JvmField
    val U: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val W: Alignment.Horizontal = Alignment.Start

    @JvmField
    val X: Alignment.Horizontal = Alignment.CenterHorizontally
}
