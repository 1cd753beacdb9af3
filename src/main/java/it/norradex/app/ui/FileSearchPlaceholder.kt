package it.norradex.app.ui

import O3.H6
import P3.k6
import androidx.compose.runtime.Composer
import it.norradex.app.AppResources
import n0.p3_2

// Placeholder text of the file search field
internal class FileSearchPlaceholder : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Early return needs the low two bits of changed to equal 2 and composer.skipping to be
        // true; otherwise the placeholder is redrawn.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Matches the task search placeholder in MainScreen except for the string resource,
        // ph_search_files.
        p3_2.b(H6.b(composer, AppResources.string.ph_search_files), null, I0.q_2.c, k6.b(13), null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 3456, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = FileSearchPlaceholder()
    }
}
