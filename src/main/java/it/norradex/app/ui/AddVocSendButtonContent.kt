/*
 * Fills the send button's row. When the value read through addVocActionState is UiState.Loading,
 * it passes a 24f c_2.h modifier and a color to o2_2.a. Otherwise it shows the btn_send_report
 * resource text, bold and sized 16.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import O3.H6

import P3.k6

import it.norradex.app.AppResources
import it.norradex.app.UiState

import n0.o2_2
import n0.p3_2

/**
 * Contenuto del pulsante di invio: indicatore di avanzamento durante il caricamento, altrimenti l'etichetta.
 */
internal class AddVocSendButtonContent(
    private val actionState: State<Any?>
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(item: RowScope, composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Any value that is not Loading, including null, takes the label branch.
        if (addVocActionState(actionState) is UiState.Loading) {
            // The two branches use different group keys. When the state flips, Compose replaces
            // one content with the other instead of reusing the slots.
            composer.startReplaceableGroup(-1941781703)
            val indicatorColor = I0.q_2.e
            o2_2.a(androidx.compose.foundation.layout.c_2.h(Modifier, 24f), indicatorColor, 0.0f, 0L, 0, composer, 54, 28)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(491554456)
            p3_2.b(H6.b(composer, AppResources.string.btn_send_report), null, 0L, k6.b(16), null, FontWeight.Bold, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 199680, 0, 131030)
            composer.endReplaceableGroup()
        }
    }
}
