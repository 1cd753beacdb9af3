package it.norradex.app.ui

import q0.*
import O3.H6

import P3.k6

import it.norradex.app.R

import n0.p3_2

import q0.l_2

/**
 * Label for the confirm button, chosen from whether a price is already saved.
 */
internal class SaveButtonLabelContent(
    private val existingSavedPrice: q0.V_2<String?>,
) : (Y.X_2, l_2, Int) -> Unit {
    override fun invoke(buttonScope: Y.X_2, composer: l_2, changed: Int) {
        // When the masked flags equal 16, the body may return early without emitting anything.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as q0.o_2
            if (skippingComposer.B()) {
                skippingComposer.O()
                return
            }
        }
        val composerImpl = composer as q0.o_2
        // Overwrite when a price is already saved, associate otherwise
        val label: String
        if (`ScannerView$lambda$28`(existingSavedPrice) != null) {
            composerImpl.T(677767517)
            label = H6.b(composerImpl, R.string.scanner_btn_overwrite)
        } else {
            composerImpl.T(677769181)
            label = H6.b(composerImpl, R.string.scanner_btn_associate)
        }
        composerImpl.r(false)
        val white = I0.q_2.e
        val boldWeight = k1.k_2.Q
        // White bold 14 text is drawn over the button colour set by the caller.
        p3_2.b(label, null, white, k6.b(14), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
            131026)
    }
}
