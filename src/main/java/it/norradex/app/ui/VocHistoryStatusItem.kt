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

/**
 * One history line: old and new status, both uppercased.
 */
internal class VocHistoryStatusItem(
    private val note: VocNote
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(l: Composer, i: Int) {
        // The body is skipped only when (i and 3) equals 2 and skipping is true.
        if ((i and 3) != 2 || !l.skipping) {
            val t = H6.a(R.string.voc_history_status_change, arrayOf<Any>(
                note.old_status.uppercase(Locale.getDefault()),
                note.new_status.uppercase(Locale.getDefault())
            ), l)
            val t_size = k6.b(9)
            val t_weight = FontWeight.Black
            val t_color = I0.B_2.c(4280640491L)
            val t_modifier = androidx.compose.foundation.layout.b_2.h(Modifier, 6f, 4f)
            p3_2.b(t, t_modifier, t_color, t_size, null, t_weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, l, 200112, 0, 131024)
        } else {
            l.skipToGroupEnd()
        }
    }
}
