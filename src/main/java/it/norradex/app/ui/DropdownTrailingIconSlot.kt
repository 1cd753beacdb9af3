package it.norradex.app.ui

import q0.*
import n0.C0_2

import q0.l_2

internal class DropdownTrailingIconSlot(
    private val isReadOnly: Boolean,
    private val expanded: q0.V_2<Boolean>
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 3) == 2) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        // Read-only fields get no trailing icon; otherwise the icon follows the expanded state on
        // every pass.
        if (!isReadOnly) {
            C0_2.a.a(dropdownExpanded(expanded), composer, 0)
        }
    }
}
