/*
 * Trailing-icon slot for a dropdown field. When isReadOnly is true it composes nothing; otherwise
 * it passes dropdownExpanded(expanded) to C0_2.a.a.
 */
package it.norradex.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import n0.C0_2

internal class DropdownTrailingIconSlot(
    private val isReadOnly: Boolean,
    private val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Since expanded is read only in this branch, a read-only field never reads it here.
        if (!isReadOnly) {
            C0_2.a.a(dropdownExpanded(expanded), composer, 0)
        }
    }
}
