/*
 * Composable slot that passes its fixed label string to p3_2.b, with zero or null for every other
 * value.
 */
package it.norradex.app.ui

import androidx.compose.runtime.Composer
import n0.p3_2

internal class DropdownLabelSlot(
    private val label: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        p3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
