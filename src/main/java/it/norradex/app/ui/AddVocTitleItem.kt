package it.norradex.app.ui

import q0.*
import O3.H6

import P3.k6

import androidx.compose.foundation.layout.FillElement

import it.norradex.app.AppResources

import n0.e2_2
import n0.p3_2

import q0.l_2

/**
 * Voce del modulo di segnalazione: intestazione dei dettagli e campo del titolo a riga singola.
 */
internal class AddVocTitleItem(
    private val titleState: q0.V_2<String>
) : (Z.b_2, l_2, Int) -> Unit {
    /**
     * Skipped only when nothing changed and B() reports it may skip; otherwise the heading and
     * field are built in full.
     */
    override fun invoke(item: Z.b_2, composer: l_2, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val heading = H6.b(composer, AppResources.string.voc_details_title)
        val headingWeight = k1.k_2.R
        val headingSize = k6.b(18)
        val headingColor = I0.B_2.c(4279179050L)
        p3_2.b(heading, androidx.compose.foundation.layout.b_2.j(C0.l_2.a, 0.0f, 0.0f, 0.0f, 8f, 7), headingColor, headingSize,
            null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        val title = addVocTitle(titleState)
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val composerImpl = composer as q0.o_2
        // Callback di modifica memorizzata nel composer
        composerImpl.T(133352263)
        var remembered = composerImpl.J()
        // The callback is built on the first pass only and reused afterwards, so the field keeps
        // the same lambda while titleState stays the same.
        if (remembered === q0.k_2.a) {
            remembered = VocStateSetter(titleState, 5)
            composerImpl.f0(remembered)
        }
        val onTitleChange = remembered as (String) -> Unit
        composerImpl.r(false)
        // Full width; the label slot is a shared singleton, so it is not rebuilt on each pass.
        e2_2.a(title, onTitleChange, fillWidth, false, false, null, `ComposableSingletons$VocScreenKt`.titleFieldSlot, null,
            null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573296,
            12582912, 0, 8257464)
    }

    companion object {
        @JvmStatic
        fun updateTitle(titleState: q0.V_2<String>, value: String) {
            setAddVocTitle(titleState, value)
        }
    }
}
