/*
 * Composes one history line for a status change: old_status and new_status are upper-cased and
 * passed, in that order, as the two format arguments of voc_history_status_change.
 */
package it.norradex.app.ui

import O3.H6
import P3.k6
import it.norradex.app.R
import it.norradex.app.network.VocNote
import java.util.Locale
import n0.p3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

internal class VocHistoryStatusItem(
    private val note: VocNote
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * The body reads only note, which is fixed when the item is constructed, so a recomposition
     * with unchanged flags can skip it entirely.
     */
    fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when (changed and 3) equals 2 and skipping is true.
        if ((changed and 3) != 2 || !composer.skipping) {
            val text = H6.a(R.string.voc_history_status_change, arrayOf<Any>(
                note.old_status.uppercase(Locale.getDefault()),
                note.new_status.uppercase(Locale.getDefault())
            ), composer)
            val fontSize = k6.b(9)
            val fontWeight = FontWeight.Black
            val color = I0.B_2.c(4280640491L)
            val modifier = androidx.compose.foundation.layout.b_2.h(Modifier, 6f, 4f)
            p3_2.b(text, modifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
