// Minified names of Compose foundation-layout (androidx.compose.foundation.layout) joined to the real API. The
// @PublishedApi internal measure policies of the inlined Row / Column / Box (Y.W_2, Y.u_2, Y.o_2) and the weight
// modifier of RowScope / ColumnScope (Y.RowScopeInstance, Y.ColumnScopeInstance) are the Java classes beside this file.
package Y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp

typealias X_2 = RowScope
typealias v_2 = ColumnScope
typealias P_2 = PaddingValues
typealias Q_2 = PaddingValues

/** The result types of Arrangement.SpaceBetween and Arrangement.spacedBy. */
typealias c_2 = Arrangement.HorizontalOrVertical
typealias g_2 = Arrangement.HorizontalOrVertical

/** PaddingValues(start, top, end, bottom), in dp. */
fun Q_2(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement (object): the arrangements the callers use (the letters follow the fields' declaration order). */
object j_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.spacedBy(space.dp) */
    @JvmStatic
    fun g(space: Float) = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun g(space: Int) = Arrangement.spacedBy(space.dp)
}
