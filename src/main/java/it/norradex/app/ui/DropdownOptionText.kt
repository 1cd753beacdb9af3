package it.norradex.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import n0.p3_2

internal class DropdownOptionText(
    private val option: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Every option uses FontWeight.Medium weight and default styling; only the text changes between
        // options.
        p3_2.b(option, null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
            131038)
    }
}
