package it.norradex.app.ui

import q0.*
import y4.a
import L4.f_2
import O3.H6
import O3.U5
import P3.k6
import it.norradex.app.R
import n0.p0_2
import n0.p3_2
import q0.l_2
import Z.e

/**
 * Subsequent-photos section: heading, horizontal thumbnail row with 8 spacing, divider 16 below.
 */
internal class InterventionPhotosContent(
    private val interventionPhotos: List<String>,
    private val token: String,
    private val galleryImages: q0.V_2<List<String>>,
    private val galleryInitialPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>
) : f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as Z.b_2, p2 as l_2, (p3 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(item: Z.b_2, l: l_2, i: Int) {
        // The body is skipped only when (i and 17) equals 16 and B() is true. Otherwise it is
        // redrawn with O() not called.
        if ((i and 17) != 16 || !(l as q0.o_2).B()) {
            val t = H6.b(l, R.string.voc_subsequent_photos)
            val t_modifier = k1.k_2.Q
            val t_style = k6.b(14)
            val t_color = I0.B_2.c(4284773515L)
            val t_modifier_2 = C0.l_2.a
            val f = 8f
            val t_modifier_3 = androidx.compose.foundation.layout.b_2.j(t_modifier_2, 0.0f, f, 0.0f, f, 5)
            p3_2.b(t, t_modifier_3, t_color, t_style, null, t_modifier, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, l, 200064, 0, 131024)
            val spacing: Y.g_2 = Y.j_2.g(f)
            val composer = l as q0.o_2
            composer.T(-1179427219)
            val photosChanged = composer.h(interventionPhotos)
            var rememberedValue = composer.J()
            // The row content is rebuilt only when h() reports interventionPhotos as changed or
            // the slot is empty. A new token or new gallery states alone keep the old holder, and
            // with it the old URLs and callbacks.
            if (photosChanged || rememberedValue === q0.k_2.a) {
                rememberedValue = ItemContentHolder(interventionPhotos, token, galleryImages, galleryInitialPage, showGallery)
                composer.f0(rememberedValue)
            }
            val rowContent = rememberedValue as L4.c_2
            composer.r(false)
            // rowContent adds one item per photo, so an empty list gives an empty row under the
            // heading.
            U5.b(null, null, null, false, spacing, null, null, false, rowContent, composer, 24576, 239)
            val dividerColor = I0.B_2.c(4293060848L)
            p0_2.f(androidx.compose.foundation.layout.b_2.j(t_modifier_2, 0.0f, 16f, 0.0f, 0.0f, 13), 0.0f, dividerColor, composer, 390, 2)
        } else {
            (l as q0.o_2).O()
        }
    }
}

// Fills the lazy row with one item per intervention photo
internal class ItemContentHolder(
    private val photos: List<String>,
    private val token: String,
    private val gallery: q0.V_2<List<String>>,
    private val initPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>
) : L4.c_2 {
    override fun invoke(p1: Any?): Any {
        val row = p1 as Z.v_2
        // size bounds every index passed to the item callbacks, so items[index] stays in range
        // while photos is unchanged.
        val size = photos.size
        val contentType = ItemNullCallback(photos)
        // photos is passed twice: once to draw, once as the gallery list.
        val content = ItemContentLambda(photos, token, photos, gallery, initPage, showGallery)
        val itemContent = y0.a_2(-1091073711, content, true)
        (row as Z.h_2).e(size, null, contentType, itemContent)
        return y4.m_2.a
    }
}
