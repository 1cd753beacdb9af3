package it.norradex.app.ui

import q0.*
import y4.a
import B.a0_2
import M0.f_2
import O3.H6
import P3.k1_2
import it.norradex.app.AppResources
import n0.Y0_2
import q0.l_2
import B.*
import M0.b

// Download icon; the vector is built once and cached
internal class `ComposableSingletons$ResourcesScreenKt$3` : L4.e_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as l_2, (o1 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(composer: l_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as q0.o_2
            if (impl.B()) {
                impl.O()
                return
            }
        }
        // k1_2.a is a shared cache: the first call builds the vector and stores it, and later
        // calls reuse it without rebuilding the path.
        var cloudDownload: f_2? = k1_2.a
        if (cloudDownload == null) {
            // The four 24 values sit beside the name; the absolute points below, such as 19.35,
            // 10.04, all fall within 0 to 24.
            val builder = M0.e_2("Outlined.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = M0.H_2.a
            val fill = I0.I_2(I0.q_2.b)
            val path = a0_2(1)
            // The commands form three groups, each ended by path.b(); all three go into one path
            // with a single fill in M0.e_2.a below.
            path.n(19.35f, 10.04f)
            path.d(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
            path.d(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
            path.d(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
            path.e(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
            path.k(13.0f)
            path.e(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
            path.e(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
            path.b()
            path.n(19.0f, 18.0f)
            path.l(6.0f, 18.0f)
            path.e(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
            path.e(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f)
            path.m(1.07f, -0.11f)
            path.m(0.5f, -0.95f)
            path.d(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f)
            path.e(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f)
            path.m(0.3f, 1.5f)
            path.m(1.53f, 0.11f)
            path.e(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f)
            path.e(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f)
            path.b()
            path.n(13.45f, 10.0f)
            path.k(-2.9f)
            path.q(3.0f)
            path.l(8.0f, 13.0f)
            path.m(4.0f, 4.0f)
            path.m(4.0f, -4.0f)
            path.k(-2.55f)
            path.b()
            M0.e_2.a(builder, path.L, fill)
            cloudDownload = builder.b()
            // Without this store the null check above would fail on every call and the path would
            // be rebuilt each time.
            k1_2.a = cloudDownload
        }
        Y0_2.b(cloudDownload, H6.b(composer, AppResources.string.content_desc_download), null, I0.B_2.c(4280640491L), composer, 3072, 4)
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$ResourcesScreenKt$3`()
    }
}
