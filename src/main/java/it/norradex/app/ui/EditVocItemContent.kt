package it.norradex.app.ui

import q0.*
import y4.a
import A0.F_2
import L4.f_2
import O3.H6
import O3.P5
import O3.u5
import O3.v5
import P3.k6
import U.r_2
import V0.X_2
import android.net.Uri
import it.norradex.app.R
import n0.U2_2
import n0.X1_2
import n0.e2_2
import n0.p0_2
import n0.p3_2
import q0.l_2
import q0.w0_2

/**
 * Edit form body: intervention title, note field, photo picker button, then one row per selected
 * photo Uri.
 */
internal class EditVocItemContent(
    private val multiplePhotoPicker: c.h_2,
    private val updatePhotoUris: A0.u_2,
    private val noteText: q0.V_2<String>
) : f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as Z.b_2, p2 as l_2, (p3 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(item: Z.b_2, l: l_2, i: Int) {
        // The body is skipped and O() called only when (i and 17) equals 16 and B() is true.
        // Otherwise it is redrawn.
        if ((i and 17) != 16 || !(l as q0.o_2).B()) {
            val t = H6.b(l, R.string.voc_intervention_title)
            val t_modifier = k1.k_2.R
            val t_style = k6.b(18)
            val t_color = I0.B_2.c(4279179050L)
            val t_modifier_2 = C0.l_2.a
            val f = 8f
            val t_modifier_3 = androidx.compose.foundation.layout.b_2.j(t_modifier_2, 0.0f, 16f, 0.0f, f, 5)
            p3_2.b(t, t_modifier_3, t_color, t_style, null, t_modifier, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, l, 200112, 0, 131024)
            val voc_screen_content = VocScreenKt.`EditVocView$lambda$123`(noteText)
            val voc_screen_content_modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 100f)
            val voc_screen_content_colors: U2_2 = X1_2.c(0L, 0L, I0.B_2.c(4280640491L), I0.B_2.c(4291548641L), 0L, l, 2147477503)
            val composer = l as q0.o_2
            composer.T(-1179507613)
            var rememberedValue = composer.J()
            val empty = q0.k_2.a
            // The note callback is built only when the slot is empty. Nothing is compared, so it
            // keeps the first noteText it saw.
            if (rememberedValue === empty) {
                rememberedValue = ListCallbackNoteChange(noteText)
                composer.f0(rememberedValue)
            }
            val onNoteChange = rememberedValue as L4.c_2
            composer.r(false)
            val singletons = `ComposableSingletons$VocScreenKt`.INSTANCE
            e2_2.a(voc_screen_content, onNoteChange, voc_screen_content_modifier, false, false, null, singletons.`getLambda_15$app_release`(), null, null, null, null, null, null, false, null, null, null, false, 4, 0, null, null, voc_screen_content_colors, composer, 1573296, 100663296, 0, 3932088)
            P5.a(androidx.compose.foundation.layout.c_2.c(t_modifier_2, 12f), composer)
            composer.T(-1179490821)
            val pickerChanged = composer.h(multiplePhotoPicker)
            var rememberedValue2 = composer.J()
            // The picker callback is rebuilt when h() reports multiplePhotoPicker as changed, so
            // it never launches an outdated picker.
            if (pickerChanged || rememberedValue2 === empty) {
                rememberedValue2 = PickerLaunchCallback(multiplePhotoPicker)
                composer.f0(rememberedValue2)
            }
            val onPickPhotos = rememberedValue2 as L4.a_2
            composer.r(false)
            val pickerModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.a, false, onPickPhotos, 7)
            val border: r_2 = v5.a(1f, I0.B_2.c(4293060848L))
            p0_2.b(pickerModifier, null, p0_2.t(I0.B_2.c(4294507260L), composer), null, border, singletons.`getLambda_16$app_release`(), composer, 221184, 10)
            // With no photos the list section and its leading spacer are left out.
            if (!updatePhotoUris.isEmpty()) {
                P5.a(androidx.compose.foundation.layout.c_2.c(t_modifier_2, f), composer)
                val iterator = updatePhotoUris.listIterator()
                var i2 = 0
                // One row per selected photo, each with its own remove button
                while (true) {
                    val photoIterator = iterator as F_2
                    if (!photoIterator.hasNext()) {
                        // This return ends the whole invoke. Anything placed after the loop would
                        // never run.
                        return
                    }
                    val next = photoIterator.next()
                    val i3 = i2 + 1
                    // i2 only goes negative after the count overflows Int.MAX_VALUE, and then this
                    // throws.
                    if (i2 < 0) {
                        z4.m_2.h()
                        throw NullPointerException()
                    }
                    val uri = next as Uri
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(u5.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.a, I0.q_2.e, e0.e_2.a(f)), 1f, I0.B_2.c(4293060848L), e0.e_2.a(f)), 12f)
                    val rowAlignment: C0.f_2 = C0.b_2.U
                    val rowArrangement: Y.c_2 = Y.j_2.f
                    composer.T(693286680)
                    val rowPolicy: V0.H_2 = Y.W_2.a(rowArrangement, rowAlignment, composer)
                    composer.T(-1323940314)
                    val compositeHash = composer.P
                    val localMap: q0.f0_2 = composer.n()
                    val nodeFactory: X0.n_2 = X0.i.b
                    val rowContent: y0.a_2 = X_2.i(rowModifier)
                    composer.W()
                    // O true means the row node is inserted with nodeFactory; otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    q0.p_2.Q(X0.i.e, rowPolicy, composer)
                    q0.p_2.Q(X0.i.d, localMap, composer)
                    val setHash: X0.h_2 = X0.i.f
                    // The composite hash is written on insert or when the stored value differs
                    // from P.
                    if (composer.O || composer.J() != compositeHash) {
                        A.h_2.n(compositeHash, composer, compositeHash, setHash)
                    }
                    A.h_2.o(0, rowContent, w0_2(composer), composer, 2058660585)
                    // The label is 1-based: the photo at index 0 is shown as 1.
                    val photoLabel = H6.a(R.string.voc_photo_to_attach, arrayOf<Any>(i3), composer)
                    val labelColor = I0.B_2.c(4282865001L)
                    p3_2.b(photoLabel, null, labelColor, k6.b(13), null, k1.k_2.O, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    composer.T(-1935718669)
                    val indexChanged = composer.d(i2)
                    var rememberedValue3 = composer.J()
                    // The remove callback captures a position, not a Uri. Removing index 0 shifts
                    // later photos down, so their rows get new indices and fresh callbacks here.
                    if (indexChanged || rememberedValue3 === empty) {
                        rememberedValue3 = PhotoRemoveCallback(updatePhotoUris, i2)
                        composer.f0(rememberedValue3)
                    }
                    val onRemove = rememberedValue3 as L4.a_2
                    composer.r(false)
                    p0_2.g(onRemove, androidx.compose.foundation.layout.c_2.h(t_modifier_2, 24f), false, null, null, `ComposableSingletons$VocScreenKt`.INSTANCE.`getLambda_17$app_release`(), composer, 196656, 28)
                    A.h_2.r(composer, false, true, false, false)
                    P5.a(androidx.compose.foundation.layout.c_2.c(t_modifier_2, f), composer)
                    i2 = i3
                }
            }
        } else {
            (l as q0.o_2).O()
        }
    }
}
