package it.norradex.app.ui

import q0.*
import O3.v5
import U.r_2
import n0.M2_2
import q0.l_2
import y0.f_2

/**
 * Item content for the picked photo list. Each entry is a full-width surface with an 8-unit
 * rounded border that holds PhotoItemContent for its index.
 */
internal class PhotoItemsContent(private val photoUris: A0.u_2) : Function4<Z.b_2, Int, l_2, Int, Unit> {
    override fun invoke(
        items: Z.b_2,
        index: Int,
        composer: l_2,
        changed: Int
    ) {
        // Only index is checked here; items is never read, so its bits stay as the caller gave
        // them.
        val changed2 = if ((changed and 48) == 0) changed or (if ((composer as q0.o_2).d(index)) 32 else 16) else changed
        if ((changed2 and 145) == 144) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val background = I0.q_2.e
        val shape = e0.e_2.a(8f)
        val border: r_2 = v5.a(1f, I0.B_2.c(4293060848L))
        M2_2.a(androidx.compose.foundation.layout.c_2.a, shape, background, 0L, 0.0f, 0.0f, border,
            f_2.b(composer, -1905892194, PhotoItemContent(index, photoUris)), composer, 14156166, 56)
    }
}
