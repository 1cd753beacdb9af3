package it.norradex.app.ui

import q0.*
import n0.e2_2

import q0.l_2

/**
 * Campo di testo multilinea per la descrizione della segnalazione.
 */
internal class AddVocDescriptionItem(
    private val descriptionState: q0.V_2<String>
) : (Z.b_2, l_2, Int) -> Unit {
    override fun invoke(item: Z.b_2, composer: l_2, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val description = addVocDescription(descriptionState)
        val fieldModifier: C0.o_2 = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 140f)
        val composerImpl = composer as q0.o_2
        // Callback di modifica memorizzata nel composer
        composerImpl.T(133378797)
        var remembered = composerImpl.J()
        if (remembered === q0.k_2.a) {
            remembered = VocStateSetter(descriptionState, 8)
            composerImpl.f0(remembered)
        }
        val onDescriptionChange = remembered as (String) -> Unit
        composerImpl.r(false)
        e2_2.a(description, onDescriptionChange, fieldModifier, false, false, null, `ComposableSingletons$VocScreenKt`.descriptionFieldSlot, null,
            null, null, null, null, null, false, null, null, null, false, 6, 0, null, null, null, composerImpl, 1573296,
            100663296, 0, 8126392)
    }

    companion object {
        @JvmStatic
        fun updateDescription(descriptionState: q0.V_2<String>, value: String) {
            setAddVocDescription(descriptionState, value)
        }
    }
}
