package it.norradex.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import O3.H6

import P3.k6

import it.norradex.app.AppResources

import n0.e2_2
import n0.p3_2

/**
 * Voce del modulo di segnalazione: intestazione dei dettagli e campo del titolo a riga singola.
 */
internal class AddVocTitleItem(
    private val titleState: MutableState<String>
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Skipped only when nothing changed and the composer reports skipping; otherwise the heading and
     * field are built in full.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val heading = H6.b(composer, AppResources.string.voc_details_title)
        val headingWeight = FontWeight.ExtraBold
        val headingSize = k6.b(18)
        val headingColor = I0.B_2.c(4279179050L)
        p3_2.b(heading, androidx.compose.foundation.layout.b_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7), headingColor, headingSize,
            null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        val title = addVocTitle(titleState)
        val fillWidth: Modifier = Modifier.fillMaxWidth()
        // Callback di modifica memorizzata nel composer
        composer.startReplaceableGroup(133352263)
        var remembered = composer.rememberedValue()
        // The callback is built on the first pass only and reused afterwards, so the field keeps
        // the same lambda while titleState stays the same.
        if (remembered === Composer.Empty) {
            remembered = VocStateSetter(titleState, 5)
            composer.updateRememberedValue(remembered)
        }
        val onTitleChange = remembered as (String) -> Unit
        composer.endReplaceableGroup()
        // Full width; the label slot is a shared singleton, so it is not rebuilt on each pass.
        e2_2.a(title, onTitleChange, fillWidth, false, false, null, VocScreenSingletons.addTitleLabel, null,
            null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296,
            12582912, 0, 8257464)
    }

    companion object {
        @JvmStatic
        fun updateTitle(titleState: MutableState<String>, value: String) {
            setAddVocTitle(titleState, value)
        }
    }
}
