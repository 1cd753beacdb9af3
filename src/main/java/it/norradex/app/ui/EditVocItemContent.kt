package it.norradex.app.ui

import O3.H6
import O3.P5
import O3.u5
import O3.v5
import P3.k6
import V0.X_2
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import it.norradex.app.R
import n0.X1_2
import n0.e2_2
import n0.p0_2
import n0.p3_2
import q0.w0_2

/**
 * Edit form body: intervention title, note field, photo picker button, then one row per selected
 * photo Uri.
 */
internal class EditVocItemContent(
    private val multiplePhotoPicker: ManagedActivityResultLauncher<*, *>,
    private val updatePhotoUris: SnapshotStateList<Uri>,
    private val noteText: MutableState<String>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(item: LazyItemScope, l: Composer, i: Int) {
        // The body is skipped (skipToGroupEnd) only when (i and 17) equals 16 and skipping is true.
        // Otherwise it is redrawn.
        if ((i and 17) != 16 || !l.skipping) {
            val t = H6.b(l, R.string.voc_intervention_title)
            val t_modifier = FontWeight.ExtraBold
            val t_style = k6.b(18)
            val t_color = I0.B_2.c(4279179050L)
            val t_modifier_2 = Modifier
            val f = 8f
            val t_modifier_3 = androidx.compose.foundation.layout.b_2.j(t_modifier_2, 0.0f, 16f, 0.0f, f, 5)
            p3_2.b(t, t_modifier_3, t_color, t_style, null, t_modifier, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, l, 200112, 0, 131024)
            val voc_screen_content = editVocViewNoteText(noteText)
            val voc_screen_content_modifier = androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 100f)
            val voc_screen_content_colors: TextFieldColors = X1_2.c(0L, 0L, I0.B_2.c(4280640491L), I0.B_2.c(4291548641L), 0L, l, 2147477503)
            l.startReplaceableGroup(-1179507613)
            var rememberedValue = l.rememberedValue()
            val empty = Composer.Empty
            // The note callback is built only when the slot is empty. Nothing is compared, so it
            // keeps the first noteText it saw.
            if (rememberedValue === empty) {
                rememberedValue = ListCallbackNoteChange(noteText)
                l.updateRememberedValue(rememberedValue)
            }
            val onNoteChange = rememberedValue as Function1<Any?, Any?>
            l.endReplaceableGroup()
            val singletons = VocScreenSingletons
            e2_2.a(voc_screen_content, onNoteChange, voc_screen_content_modifier, false, false, null, singletons.noteFieldLabel, null, null, null, null, null, null, false, null, null, null, false, 4, 0, null, null, voc_screen_content_colors, l, 1573296, 100663296, 0, 3932088)
            P5.a(androidx.compose.foundation.layout.c_2.c(t_modifier_2, 12f), l)
            l.startReplaceableGroup(-1179490821)
            val pickerChanged = l.changedInstance(multiplePhotoPicker)
            var rememberedValue2 = l.rememberedValue()
            // The picker callback is rebuilt when changedInstance() reports multiplePhotoPicker as
            // changed, so it never launches an outdated picker.
            if (pickerChanged || rememberedValue2 === empty) {
                rememberedValue2 = PickerLaunchCallback(multiplePhotoPicker)
                l.updateRememberedValue(rememberedValue2)
            }
            val onPickPhotos = rememberedValue2 as Function0<Any?>
            l.endReplaceableGroup()
            val pickerModifier = androidx.compose.foundation.a_2.e(Modifier.fillMaxWidth(), false, onPickPhotos, 7)
            val border: BorderStroke = v5.a(1f, I0.B_2.c(4293060848L))
            p0_2.b(pickerModifier, null, p0_2.t(I0.B_2.c(4294507260L), l), null, border, singletons.notePhotosCardContent, l, 221184, 10)
            // With no photos the list section and its leading spacer are left out.
            if (!updatePhotoUris.isEmpty()) {
                P5.a(androidx.compose.foundation.layout.c_2.c(t_modifier_2, f), l)
                val iterator = updatePhotoUris.listIterator()
                var i2 = 0
                // One row per selected photo, each with its own remove button
                while (true) {
                    val photoIterator = iterator as MutableListIterator<Uri>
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
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(u5.a(androidx.compose.foundation.a_2.b(Modifier.fillMaxWidth(), I0.q_2.e, e0.e_2.a(f)), 1f, I0.B_2.c(4293060848L), e0.e_2.a(f)), 12f)
                    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                    val rowArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
                    l.startReplaceableGroup(693286680)
                    val rowPolicy: MeasurePolicy = Y.W_2.a(rowArrangement, rowAlignment, l)
                    l.startReplaceableGroup(-1323940314)
                    val compositeHash = l.compoundKeyHash
                    val localMap: CompositionLocalMap = l.currentCompositionLocalMap
                    val nodeFactory: Function0<Any?> = X0.i.b
                    val rowContent: ComposableLambda = X_2.i(rowModifier)
                    l.startReusableNode()
                    // inserting true means the row node is created with nodeFactory; otherwise the
                    // existing node is reused.
                    if (l.inserting) {
                        l.createNode(nodeFactory)
                    } else {
                        l.useNode()
                    }
                    q0.p_2.Q(X0.i.e, rowPolicy, l)
                    q0.p_2.Q(X0.i.d, localMap, l)
                    val setHash: Function2<Any?, Any?, Unit> = X0.i.f
                    // The composite hash is written on insert or when the stored value differs
                    // from compoundKeyHash.
                    if (l.inserting || l.rememberedValue() != compositeHash) {
                        A.h_2.n(compositeHash, l, compositeHash, setHash)
                    }
                    A.h_2.o(0, rowContent, w0_2(l), l, 2058660585)
                    // The label is 1-based: the photo at index 0 is shown as 1.
                    val photoLabel = H6.a(R.string.voc_photo_to_attach, arrayOf<Any>(i3), l)
                    val labelColor = I0.B_2.c(4282865001L)
                    p3_2.b(photoLabel, null, labelColor, k6.b(13), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, l, 200064, 0, 131026)
                    l.startReplaceableGroup(-1935718669)
                    val indexChanged = l.changed(i2)
                    var rememberedValue3 = l.rememberedValue()
                    // The remove callback captures a position, not a Uri. Removing index 0 shifts
                    // later photos down, so their rows get new indices and fresh callbacks here.
                    if (indexChanged || rememberedValue3 === empty) {
                        rememberedValue3 = PhotoRemoveCallback(updatePhotoUris, i2)
                        l.updateRememberedValue(rememberedValue3)
                    }
                    val onRemove = rememberedValue3 as Function0<Any?>
                    l.endReplaceableGroup()
                    p0_2.g(onRemove, androidx.compose.foundation.layout.c_2.h(t_modifier_2, 24f), false, null, null, VocScreenSingletons.noteRemovePhotoIcon, l, 196656, 28)
                    A.h_2.r(l, false, true, false, false)
                    P5.a(androidx.compose.foundation.layout.c_2.c(t_modifier_2, f), l)
                    i2 = i3
                }
            }
        } else {
            l.skipToGroupEnd()
        }
    }
}
