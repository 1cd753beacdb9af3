// Minified names of Compose foundation-layout (androidx.compose.foundation.layout) joined to the real API. The
// @PublishedApi internal measure policies of the inlined Row / Column / Box (Y.W_2, Y.u_2, Y.o_2) and the weight
// modifier of RowScope / ColumnScope (Y.RowScopeInstance, Y.ColumnScopeInstance) are the Java classes beside this file.
package Y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom), in dp. */
fun Q_2(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement (object): its spacedBy, called without the instance. */
object j_2 {
    /** Arrangement.spacedBy(space.dp) */
    @JvmStatic
    fun g(space: Float) = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun g(space: Int) = Arrangement.spacedBy(space.dp)
}
