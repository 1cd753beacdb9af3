package it.norradex.app.ui

import q0.*
import n0.p3_2

import q0.l_2

internal class DropdownOptionText(
    private val option: String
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
        val text = option
        val defaultWeight = k1.k_2.M
        // Every option uses k1.k_2.O weight and default styling; only the text changes between
        // options.
        p3_2.b(text, null, 0L, 0L, null, k1.k_2.O, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
            131038)
    }
}
