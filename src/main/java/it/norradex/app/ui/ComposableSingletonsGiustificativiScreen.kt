package it.norradex.app.ui

import q0.*
import y4.a
import O3.H6
import O3.M_2
import O3.P5
import P3.f1_2
import P3.k6
import V0.X_2
import X0.i
import it.norradex.app.AppResources
import it.norradex.app.utils.shimmerEffect
import n0.Y0_2
import n0.p3_2
import q0.l_2
import q0.w0_2

object `ComposableSingletons$GiustificativiScreenKt` {

    internal var lambda_1: L4.f_2 = y0.a_2(2112606185, `ComposableSingletons$GiustificativiScreenKt$1`.INSTANCE, false)

    internal var lambda_2: L4.e_2 = y0.a_2(-457406206, `ComposableSingletons$GiustificativiScreenKt$2`.INSTANCE, false)

    internal var lambda_3: L4.e_2 = y0.a_2(1895382625, `ComposableSingletons$GiustificativiScreenKt$3`.INSTANCE, false)

    /** The holder as the decompiled callers reach it (its JVM static INSTANCE). */
    val INSTANCE: `ComposableSingletons$GiustificativiScreenKt` get() = this

    fun `getLambda_4$app_release`(): L4.e_2 = lambda_4

    fun `getLambda_5$app_release`(): L4.g_2 = lambda_5

    // Locked banner: lock icon next to a column with title and description
    internal var lambda_4: L4.e_2 = y0.a_2(-285960225, object : L4.e_2 {
        override fun invoke(o: Any?, o1: Any?): Any? {
            invoke(o as l_2, (o1 as Number).toInt())
            return y4.m_2.a
        }

        fun invoke(composer: l_2, changed: Int) {
            // The body returns early only when the low two bits of changed equal 2 and impl.B() is
            // true; any other flags always redraw the banner.
            if ((changed and 3) == 2) {
                val impl = composer as q0.o_2
                if (impl.B()) {
                    impl.O()
                    return
                }
            }
            val base = C0.l_2.a
            // gap feeds both the row modifier and the spacer width after the icon, so changing it
            // moves both places together.
            val gap = 12f
            val rowModifier = androidx.compose.foundation.layout.b_2.h(base, 16f, gap)
            val verticalAlignment = C0.b_2.U
            val composerImpl = composer as q0.o_2
            composerImpl.T(693286680)
            val rowPolicy = Y.W_2.a(Y.j_2.a, verticalAlignment, composerImpl)
            composerImpl.T(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.n()
            val nodeFactory = i.b
            val rowContent = X_2.i(rowModifier)
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setPolicy = i.e
            q0.p_2.Q(setPolicy, rowPolicy, composerImpl)
            val setLocals = i.d
            q0.p_2.Q(setLocals, rowLocals, composerImpl)
            val setKeyHash = i.f
            // The key hash is written when O is set or when J() differs from the hash read before
            // the node, so an unchanged hash is not written again.
            if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                A.h_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            rowContent.invoke(w0_2(composerImpl), composerImpl, 0)
            composerImpl.T(2058660585)
            // This banner matches the MainScreen one except for the description string,
            // justif_locked_desc; the title resource is shared between them.
            val lockIcon = f1_2.a()
            val lockDescription = H6.b(composerImpl, AppResources.string.content_desc_locked)
            val lockTint = I0.B_2.c(4293870660L)
            Y0_2.b(lockIcon, lockDescription, androidx.compose.foundation.layout.c_2.h(base, 24f), lockTint, composerImpl, 3456, 0)
            P5.a(androidx.compose.foundation.layout.c_2.k(base, gap), composerImpl)
            composerImpl.T(-483455358)
            val columnPolicy = Y.u_2.a(Y.j_2.c, C0.b_2.W, composerImpl)
            composerImpl.T(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnContent = X_2.i(base)
            composerImpl.W()
            // The column repeats the row's node steps with its own policy, locals and hash,
            // reusing nodeFactory and the setters taken for the row.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            q0.p_2.Q(setPolicy, columnPolicy, composerImpl)
            q0.p_2.Q(setLocals, columnLocals, composerImpl)
            if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                A.h_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            A.h_2.o(0, columnContent, w0_2(composerImpl), composerImpl, 2058660585)
            val title = H6.b(composerImpl, AppResources.string.main_banner_locked_title)
            val titleSize = k6.b(12)
            val titleWeight = k1.k_2.S
            p3_2.b(title, null, I0.B_2.c(4292617766L), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                200064, 0, 131026)
            val description = H6.b(composerImpl, AppResources.string.justif_locked_desc)
            val descriptionSize = k6.b(11)
            p3_2.b(description, null, I0.B_2.c(4290321436L), descriptionSize, null, null, null, 0L, null, null, k6.b(14), 0, false, 0, 0, null,
                null, composerImpl, 3456, 6, 130034)
            // These two identical calls end the column and then the row; their count must match
            // the two layouts opened above.
            A.h_2.r(composerImpl, false, true, false, false)
            A.h_2.r(composerImpl, false, true, false, false)
        }
    }, false)

    // Shimmering placeholder item shown while loading
    internal var lambda_5: L4.g_2 = y0.a_2(-2045110458, object : L4.g_2 {
        override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
            invoke(o as Z.b_2, (o1 as Number).toInt(), o2 as l_2, (o3 as Number).toInt())
            return y4.m_2.a
        }

        fun invoke(`$this$items`: Z.b_2, index: Int, composer: l_2, changed: Int) {
            // 0x81 is 129, so equality with 128 needs bit 7 set and bit 0 clear; only then can
            // impl.B() skip the item.
            if ((changed and 0x81) == 128) {
                val impl = composer as q0.o_2
                if (impl.B()) {
                    impl.O()
                    return
                }
            }
            // Each placeholder is 140 high with a corner value of 12, taller than the 100-high
            // placeholders on the resources screen.
            Y.o_2.a(M_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 140f), e0.e_2.a(12f)).shimmerEffect(), composer, 0)
        }
    }, false)
}
