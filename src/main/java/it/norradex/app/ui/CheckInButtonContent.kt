package it.norradex.app.ui

import q0.*
import L4.f_2
import O3.H6
import O3.P5
import P3.f1_2
import P3.k6
import Y.X_2
import it.norradex.app.AppResources
import n0.Y0_2
import n0.p3_2
import q0.l_2

/**
 * Button label of the campaign card (no btnText: the upload prompt when checked in) and of the giustificativo card
 * (btnText when checked in); otherwise an icon, a 6-unit spacer and the check-in-required text.
 */
internal class CheckInButtonContent(
    private val isCheckedIn: Boolean,
    private val btnText: String? = null,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // The untyped call must pass the scope, the composer and a Number; any other type makes a
        // cast throw.
        invoke(p1 as X_2, p2 as l_2?, (p3 as Number).toInt())
    }

    operator fun invoke(
        buttonScope: X_2,
        composer: l_2?,
        changed: Int,
    ) {
        if (btnText == null) {
            invokeUploadLabel(buttonScope, composer!!, changed)
            return
        }
        // Nothing changed: let the composer skip this content.
        if ((changed and 0x11) == 16) {
            val currentComposer = composer as q0.o_2
            if (currentComposer.B()) {
                currentComposer.O()
                return
            }
        }
        // Checked in shows only btnText; otherwise a 16-unit icon, a 6-unit gap and the
        // check-in-required label appear, and btnText is ignored.
        if (isCheckedIn) {
            val currentComposer = composer as q0.o_2
            // Each branch opens with its own T key and ends with one r(false); keep that pairing
            // when editing either branch.
            currentComposer.T(1385743700)
            val fontWeight = k1.k_2.Q
            val fontSize = k6.b(12)
            p3_2.b(btnText, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 199680, 0, 131030)
            currentComposer.r(false)
        } else {
            val currentComposer = composer as q0.o_2
            currentComposer.T(1385913425)
            val icon: M0.f_2 = f1_2.a()
            val modifierCompanion = C0.l_2.a
            Y0_2.b(
                icon,
                null,
                androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16f),
                0L,
                currentComposer,
                432,
                8,
            )
            P5.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 6f), currentComposer)
            val label = H6.b(currentComposer, AppResources.string.btn_checkin_required)
            val fontWeight = k1.k_2.Q
            p3_2.b(
                label,
                null,
                0L,
                k6.b(12),
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                currentComposer,
                199680,
                0,
                131030,
            )
            currentComposer.r(false)
        }
    }

    private fun invokeUploadLabel(
        button: X_2,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer as q0.o_2
        if ((changed and 17) == 16 && composerImpl.B()) {
            composerImpl.O()
            return
        }
        if (isCheckedIn) {
            composerImpl.T(277228748)
            // Both branches use size 13 and weight k1.k_2.Q, so the text style stays the same when
            // the state flips.
            p3_2.b(H6.b(composerImpl, AppResources.string.btn_upload_your_shots), null, 0L, k6.b(13), null, k1.k_2.Q, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030)
            composerImpl.r(false)
        } else {
            composerImpl.T(277452320)
            val icon = f1_2.a()
            val modifier = C0.l_2.a
            Y0_2.b(icon, null, androidx.compose.foundation.layout.c_2.h(modifier, 16f), 0L, composerImpl, 432, 8)
            P5.a(androidx.compose.foundation.layout.c_2.k(modifier, 6f), composerImpl)
            p3_2.b(H6.b(composerImpl, AppResources.string.btn_checkin_required), null, 0L, k6.b(13), null, k1.k_2.Q, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030)
            composerImpl.r(false)
        }
    }
}
