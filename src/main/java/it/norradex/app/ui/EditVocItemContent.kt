/*
 * Composes one lazy-list item for editing: a heading, the note input fed from noteText, a
 * clickable area that launches multiplePhotoPicker, and one row for each Uri in updatePhotoUris.
 * Callbacks are cached in composer slots through rememberedValue and updateRememberedValue.
 * ListCallbackNoteChange writes typed text back to noteText, PickerLaunchCallback opens the
 * picker, and PhotoRemoveCallback removes a Uri by position, which changes the list and recomposes
 * the rows. The untyped invoke unpacks its three arguments and hands them to the typed overload.
 */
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
 * Holds the picker launcher and the two states that the item reads and its callbacks change; an
 * instance is called as item content with a scope, a composer and change flags.
 */
internal class EditVocItemContent(
    private val multiplePhotoPicker: ManagedActivityResultLauncher<*, *>,
    private val updatePhotoUris: SnapshotStateList<Uri>,
    private val noteText: MutableState<String>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the untyped arguments to the typed overload; a caller passing other types gets a
     * ClassCastException, and changed must be a Number.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Slot reads and replaceable groups must come in the same order on every composition, because
     * rememberedValue returns whatever was stored at the current slot position.
     */
    fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped (skipToGroupEnd) only when (changed and 17) equals 16 and skipping is true.
        // Otherwise it is redrawn.
        if ((changed and 17) != 16 || !composer.skipping) {
            val title = H6.b(composer, R.string.voc_intervention_title)
            val titleWeight = FontWeight.ExtraBold
            val titleSize = k6.b(18)
            val titleColor = I0.B_2.c(4279179050L)
            val modifier = Modifier
            val spacing = 8f
            // spacing (8f) is passed here and reused below for the gaps between rows and for
            // e0.e_2.a around each photo row, so changing it changes all of those.
            val titleModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 16f, 0.0f, spacing, 5)
            p3_2.b(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
            // The note value comes from noteText through editVocViewNoteText, and
            // ListCallbackNoteChange calls the matching setter, which closes the loop between
            // input and state.
            val note = editVocViewNoteText(noteText)
            val noteModifier = androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 100f)
            val noteColors: TextFieldColors = X1_2.c(0L, 0L, I0.B_2.c(4280640491L), I0.B_2.c(4291548641L), 0L, composer, 2147477503)
            // The note callback is created only when the slot is empty and is not keyed on
            // noteText, so it keeps the MutableState it was first built with for as long as this
            // slot lives.
            composer.startReplaceableGroup(-1179507613)
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedValue === empty) {
                rememberedValue = ListCallbackNoteChange(noteText)
                composer.updateRememberedValue(rememberedValue)
            }
            val onNoteChange = rememberedValue as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            e2_2.a(note, onNoteChange, noteModifier, false, false, null, VocScreenSingletons.noteFieldLabel, null, null, null, null, null, null, false, null, null, null, false, 4, 0, null, null, noteColors, composer, 1573296, 100663296, 0, 3932088)
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 12f), composer)
            composer.startReplaceableGroup(-1179490821)
            val pickerChanged = composer.changedInstance(multiplePhotoPicker)
            var rememberedPicker = composer.rememberedValue()
            // The picker callback is rebuilt when changedInstance() reports multiplePhotoPicker as
            // changed, so it never launches an outdated picker.
            if (pickerChanged || rememberedPicker === empty) {
                rememberedPicker = PickerLaunchCallback(multiplePhotoPicker)
                composer.updateRememberedValue(rememberedPicker)
            }
            val onPickPhotos = rememberedPicker as Function0<Any?>
            composer.endReplaceableGroup()
            // onPickPhotos is attached through a_2.e, so a press runs PickerLaunchCallback against
            // the launcher remembered just above.
            val pickerModifier = androidx.compose.foundation.a_2.e(Modifier.fillMaxWidth(), false, onPickPhotos, 7)
            val border: BorderStroke = v5.a(1f, I0.B_2.c(4293060848L))
            p0_2.b(pickerModifier, null, p0_2.t(I0.B_2.c(4294507260L), composer), null, border, VocScreenSingletons.notePhotosCardContent, composer, 221184, 10)
            // The extra gap and the photo rows are emitted only when at least one Uri is selected;
            // with an empty list the item ends after the picker area.
            if (!updatePhotoUris.isEmpty()) {
                P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer)
                // The iterator only counts positions; the Uri values are never read here, so each
                // row is identified by its position alone.
                val iterator = updatePhotoUris.listIterator()
                var index = 0
                // One row per selected photo, each with its own remove button
                while (true) {
                    if (!iterator.hasNext()) {
                        // Returning here ends invoke once every row has been emitted; nothing
                        // follows the loop, so the early return skips no work.
                        return
                    }
                    iterator.next()
                    // number is the 1-based label: with three Uris, index runs 0, 1, 2 while the
                    // rows are labelled 1, 2, 3.
                    val number = index + 1
                    // index only goes negative after the count overflows Int.MAX_VALUE, and then this
                    // throws.
                    if (index < 0) {
                        z4.m_2.h()
                        throw NullPointerException()
                    }
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(u5.a(androidx.compose.foundation.a_2.b(Modifier.fillMaxWidth(), I0.q_2.e, e0.e_2.a(spacing)), 1f, I0.B_2.c(4293060848L), e0.e_2.a(spacing)), 12f)
                    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                    val rowArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
                    composer.startReplaceableGroup(693286680)
                    // rowPolicy is built from the SpaceBetween arrangement and vertical centering,
                    // then passed together with localMap to q0.p_2.Q for the row node below.
                    val rowPolicy: MeasurePolicy = Y.W_2.a(rowArrangement, rowAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val nodeFactory: Function0<Any?> = X0.i.b
                    val rowContent: ComposableLambda = X_2.i(rowModifier)
                    composer.startReusableNode()
                    // inserting true means the row node is created with nodeFactory; otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    q0.p_2.Q(X0.i.e, rowPolicy, composer)
                    q0.p_2.Q(X0.i.d, localMap, composer)
                    val setHash: Function2<Any?, Any?, Unit> = X0.i.f
                    // The composite hash is written on insert or when the stored value differs
                    // from compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeHash) {
                        A.h_2.n(compositeHash, composer, compositeHash, setHash)
                    }
                    A.h_2.o(0, rowContent, w0_2(composer), composer, 2058660585)
                    // number, not index, is the format argument for voc_photo_to_attach, so the
                    // labels count from 1.
                    val photoLabel = H6.a(R.string.voc_photo_to_attach, arrayOf<Any>(number), composer)
                    val labelColor = I0.B_2.c(4282865001L)
                    p3_2.b(photoLabel, null, labelColor, k6.b(13), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    composer.startReplaceableGroup(-1935718669)
                    // Keyed on index, so each remembered PhotoRemoveCallback holds its own row
                    // position: with [a, b, c], removing position 1 leaves [a, c], and pressing
                    // the second row then removes c.
                    val indexChanged = composer.changed(index)
                    var rememberedRemove = composer.rememberedValue()
                    if (indexChanged || rememberedRemove === empty) {
                        rememberedRemove = PhotoRemoveCallback(updatePhotoUris, index)
                        composer.updateRememberedValue(rememberedRemove)
                    }
                    val onRemove = rememberedRemove as Function0<Any?>
                    composer.endReplaceableGroup()
                    p0_2.g(onRemove, androidx.compose.foundation.layout.c_2.h(modifier, 24f), false, null, null, VocScreenSingletons.noteRemovePhotoIcon, composer, 196656, 28)
                    A.h_2.r(composer, false, true, false, false)
                    P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer)
                    // Advancing index after the row keeps it equal to the number of rows already
                    // emitted.
                    index = number
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
