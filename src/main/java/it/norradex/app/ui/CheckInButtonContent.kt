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
 * Button label with two forms: the upload prompt when checked in, otherwise an icon, a 6-unit
 * spacer and the check-in-required text.
 */
internal class CheckInButtonContent(private val isCheckedIn: Boolean) : Function3<X_2, l_2, Int, Unit> {
    override fun invoke(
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
