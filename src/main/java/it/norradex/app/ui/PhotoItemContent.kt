package it.norradex.app.ui

import q0.*
import C0.f_2
import O3.H6
import P3.k6
import V0.X_2
import X0.i
import it.norradex.app.AppResources
import n0.p0_2
import n0.p3_2
import q0.l_2
import q0.w0_2

/**
 * One row of the picked photo list: a numbered label and a button that removes the entry at index
 * from photoUris.
 */
internal class PhotoItemContent(
    private val index: Int,
    private val photoUris: A0.u_2
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer as q0.o_2
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.O()
            return
        }

        val modifier = C0.l_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, 12f)
        val verticalAlignment: f_2 = C0.b_2.U
        val horizontalArrangement = Y.j_2.f
        composerImpl.T(693286680)
        val rowMeasurePolicy = Y.W_2.a(horizontalArrangement, verticalAlignment, composerImpl)
        composerImpl.T(-1323940314)
        val compositeKeyHash = composerImpl.P
        val compositionLocalMap = composerImpl.n()
        val nodeFactory = i.b
        val rowContent = X_2.i(rowModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(i.e, rowMeasurePolicy, composerImpl)
        q0.p_2.Q(i.d, compositionLocalMap, composerImpl)
        val setCompositeKeyHash = i.f
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowContent, w0_2(composerImpl), composerImpl, 2058660585)
        // The label number is 1-based: index 0 shows as 1 and index 2 shows as 3.
        val imageName = H6.a(AppResources.string.camp_img_name, arrayOf<Any>(index + 1), composerImpl)
        val fontSize = k6.b(13)
        val color = I0.B_2.c(4284773515L)
        p3_2.b(imageName, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058)
        composerImpl.T(-822242305)
        val indexChanged = composerImpl.d(index)
        var remembered = composerImpl.J()
        // The remove action is rebuilt when index changes. After a removal shifts the later rows
        // up, each button then removes its own current position and not the one it had before.
        if (indexChanged || remembered == q0.k_2.a) {
            remembered = object : Function0<Unit> {
                override fun invoke() {
                    // Removes by position, not by value. index must still be inside photoUris when
                    // the click arrives.
                    photoUris.removeAt(index)
                }
            }
            composerImpl.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val removeAction = remembered as Function0<Unit>
        composerImpl.r(false)

        p0_2.g(removeAction, androidx.compose.foundation.layout.c_2.h(modifier, 24f), false, null, null,
            `ComposableSingletons$CampaignScreenKt`.INSTANCE.`getLambda_4$app_release`(), composerImpl, 196656, 28)
        A.h_2.r(composerImpl, false, true, false, false)
    }
}
