package it.norradex.app.ui

import q0.*
import n0.p3_2

import q0.l_2

internal class DropdownLabelSlot(
    private val label: String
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
        // The label is drawn with all defaults; the text comes from the constructor unchanged.
        p3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
