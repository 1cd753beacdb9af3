package it.norradex.app.ui

import q0.*
import n0.p3_2

import q0.l_2

internal class NotFoundFlasherTextContent(
    private val notFoundFlasherText: q0.V_2<String?>
) : (l_2, Int) -> Unit {

    /**
     * Uses the same layout as the success text but reads the not-found message.
     */
    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skippingComposer = composer as q0.o_2
            if (skippingComposer.B()) {
                skippingComposer.O()
                return
            }
        }
        val text = `ScannerView$lambda$47`(notFoundFlasherText)
        val white = I0.q_2.e
        val boldWeight = k1.k_2.Q
        // A null message is drawn as an empty string.
        p3_2.b(text ?: "", androidx.compose.foundation.layout.b_2.g(C0.l_2.a, 16f), white, 0L, null, boldWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 197040, 0, 131032)
    }
}
