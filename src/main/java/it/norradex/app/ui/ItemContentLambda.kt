package it.norradex.app.ui

import q0.*
import y4.a
import O3.H6
import O3.M_2
import O3.u5
import V0.i
import it.norradex.app.R
import it.norradex.app.network.RetrofitClient
import q0.l_2

/**
 * Draws one clickable thumbnail of items[index]. A tap opens the gallery at that index.
 */
class ItemContentLambda(
    private val items: List<String>,
    private val token: String,
    private val interventionPhotos: List<String>,
    private val galleryImages: q0.V_2<List<String>>,
    private val galleryInitialPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>
) : L4.g_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        invoke(p1 as Z.b_2, (p2 as Number).toInt(), p3 as l_2, (p4 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(item: Z.b_2, index: Int, l: l_2, flags: Int) {
        var flags = flags
        // When the caller left a bit group at 0, it is filled from the composer: item changed sets
        // 4, unchanged 2; index changed sets 32, unchanged 16.
        if ((flags and 14) == 0) {
            flags = flags or (if ((l as q0.o_2).f(item)) 4 else 2)
        }
        if ((flags and 112) == 0) {
            flags = flags or (if ((l as q0.o_2).d(index)) 32 else 16)
        }
        // 146 is 128 + 16 + 2, meaning both item and index were reported unchanged. Only then can
        // the body be skipped.
        if ((flags and 731) != 146 || !(l as q0.o_2).B()) {
            val photo = items[index]
            val composer = l as q0.o_2
            composer.T(-2026489296)
            // Plain file names are loaded through the image endpoint with the session token
            val rawUrl = if (T4.n_2.j(photo, "http", false)) {
                photo
            } else {
                "${RetrofitClient.serverUrl("https://app.example/")}get_image.php?file=$photo&token=$token"
            }
            val desc = H6.b(composer, R.string.content_desc_attachment)
            val scale: V0.K_2 = i.a
            val itemModifier = androidx.compose.foundation.layout.c_2.h(C0.l_2.a, 100f)
            val modifier = u5.a(M_2.a(itemModifier, e0.e_2.a(8f)), 1f, I0.B_2.c(4293060848L), e0.e_2.a(8f))
            composer.T(1597218661)
            // Index bits 16 mean unchanged (16 xor 48 = 32, not > 32) and 32 mean changed. Bits 0
            // give 0 xor 48 = 48, so d(index) is asked.
            val `$changed` = composer.h(interventionPhotos) or
                    ((((flags and 112) xor 48) > 32 && composer.d(index)) || (flags and 48) == 32)
            var rememberedValue = composer.J()
            if (`$changed` || rememberedValue === q0.k_2.a) {
                // interventionPhotos is the same list as items, so the gallery page index matches
                // the tapped thumbnail.
                rememberedValue = PhotoClickCallback(interventionPhotos, index, galleryImages, galleryInitialPage, showGallery)
                composer.f0(rememberedValue)
            }
            val onClick = rememberedValue as L4.a_2
            composer.r(false)
            val clickable = androidx.compose.foundation.a_2.e(modifier, false, onClick, 7)
            D2.z_2.b(rawUrl, desc, clickable, scale, composer, 1572864, 4024)
            composer.r(false)
        } else {
            (l as q0.o_2).O()
        }
    }
}
