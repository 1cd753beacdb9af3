package it.norradex.app.ui

import q0.*
import O3.H6

import P3.k6

import Y.X_2

import it.norradex.app.AppResources
import it.norradex.app.UiState

import n0.o2_2
import n0.p3_2

import q0.O0_2
import q0.l_2

/**
 * Contenuto del pulsante di invio: indicatore di avanzamento durante il caricamento, altrimenti l'etichetta.
 */
internal class AddVocSendButtonContent(
    private val actionState: O0_2
) : (X_2, l_2, Int) -> Unit {
    override fun invoke(item: X_2, composer: l_2, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        // While actionState is Loading, the label is replaced by a 24-sized indicator; every other
        // state shows the label.
        if (addVocActionState(actionState) is UiState.Loading) {
            val composerImpl = composer as q0.o_2
            // Each branch opens its own key and closes it before leaving, so whichever branch
            // runs, the opens and closes stay balanced.
            composerImpl.T(-1941781703)
            val indicatorColor = I0.q_2.e
            o2_2.a(androidx.compose.foundation.layout.c_2.h(C0.l_2.a, 24f), indicatorColor, 0.0f, 0L, 0, composerImpl, 54, 28)
            composerImpl.r(false)
        } else {
            val composerImpl = composer as q0.o_2
            composerImpl.T(491554456)
            p3_2.b(H6.b(composerImpl, AppResources.string.btn_send_report), null, 0L, k6.b(16), null, k1.k_2.Q, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030)
            composerImpl.r(false)
        }
    }
}
