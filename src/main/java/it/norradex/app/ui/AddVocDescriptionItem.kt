/*
 * Builds a description text field for a lazy list item. It reads the text through
 * addVocDescription and sends edits back through a remembered VocStateSetter bound to
 * descriptionState. The companion's updateDescription forwards a value to setAddVocDescription
 * with that same state.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import n0.e2_2

/**
 * Campo di testo multilinea per la descrizione della segnalazione.
 */
internal class AddVocDescriptionItem(
    private val descriptionState: MutableState<String>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val description = addVocDescription(descriptionState)
        val fieldModifier: Modifier = androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 140f)
        // Callback di modifica memorizzata nel composer
        composer.startReplaceableGroup(133378797)
        var remembered = composer.rememberedValue()
        // The setter is created on the first composition of this slot and reused afterwards. No
        // check on descriptionState guards it, so it stays tied to the state it was built with.
        if (remembered === Composer.Empty) {
            remembered = VocStateSetter(descriptionState, 8)
            composer.updateRememberedValue(remembered)
        }
        val onDescriptionChange = remembered as (String) -> Unit
        composer.endReplaceableGroup()
        e2_2.a(description, onDescriptionChange, fieldModifier, false, false, null, VocScreenSingletons.addDescriptionLabel, null,
            null, null, null, null, null, false, null, null, null, false, 6, 0, null, null, null, composer, 1573296,
            100663296, 0, 8126392)
    }

    companion object {
        @JvmStatic
        fun updateDescription(descriptionState: MutableState<String>, value: String) {
            // The value is forwarded unchanged, including an empty string.
            setAddVocDescription(descriptionState, value)
        }
    }
}
