/*
 * Builds the attachments section of a lazy list item. It shows a heading, then a bordered card
 * whose click runs a remembered VocLauncherAction built from the launcher. When photoUris is not
 * empty, it adds one bordered row per entry, with a numbered name and a remove button. The
 * launcher and the SnapshotStateList both come from the constructor. This item only reads the
 * list's size and indices, and gives each row an AddVocPhotoRemoval bound to that row's index. The
 * companion holds two static helpers that take the same list and launcher.
 */
package it.norradex.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import c.a
import O3.H6
import O3.P5
import O3.u5
import O3.v5

import P3.k6

import V0.X_2

import X0.i

import it.norradex.app.AppResources

import n0.p0_2
import n0.p3_2

import q0.w0_2

/**
 * Allegati: pulsante per scegliere le foto ed elenco delle immagini selezionate, ciascuna rimovibile.
 */
internal class AddVocAttachmentsItem(
    private val multiplePhotoPicker: ManagedActivityResultLauncher<*, *>,
    private val photoUris: SnapshotStateList<Uri>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            // The skip needs both tests to pass. For example, changed = 0x10 gives 0x10 and 0x11 =
            // 16 and may skip, while 0x11 gives 17 and always rebuilds the whole section.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val heading = H6.b(composer, AppResources.string.voc_attachments_title)
        val headingSize = k6.b(14)
        val headingWeight = FontWeight.Bold
        val headingColor = I0.q_2.c
        val baseModifier = Modifier
        // The 8f spacing is used in several places: the heading's top padding, every P5.a spacer
        // call, and the e0.e_2.a argument of each row. Changing it changes all of them together.
        val spacing = 8f
        p3_2.b(heading, androidx.compose.foundation.layout.b_2.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), headingColor, headingSize,
            null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        P5.a(androidx.compose.foundation.layout.c_2.c(baseModifier, spacing), composer)
        val fillWidth: Modifier = Modifier.fillMaxWidth()
        // Azione di apertura del selettore, ricreata se il launcher cambia
        composer.startReplaceableGroup(133394530)
        // changedInstance checks identity, so any new launcher object rebuilds the action, even an
        // equal one. Otherwise the same action object is reused on each pass, which keeps a_2.e's
        // argument stable.
        val pickerChanged = composer.changedInstance(multiplePhotoPicker)
        var rememberedPick = composer.rememberedValue()
        val empty: Any = Composer.Empty
        if (pickerChanged || rememberedPick === empty) {
            rememberedPick = VocLauncherAction(multiplePhotoPicker, 1)
            composer.updateRememberedValue(rememberedPick)
        }
        val onPickClick = rememberedPick as () -> Unit
        composer.endReplaceableGroup()
        val pickerModifier: Modifier = androidx.compose.foundation.a_2.e(fillWidth, false, onPickClick, 7)
        val borderWidth = 1f
        // The same width and color literal go to u5.a for every photo row below, so the card and
        // the rows must be edited together to keep matching.
        val border: BorderStroke = v5.a(borderWidth, I0.B_2.c(4293060848L))
        p0_2.b(pickerModifier, null, p0_2.t(I0.B_2.c(4294507260L), composer), null, border,
            VocScreenSingletons.addPhotosCardContent, composer, 221184, 10)
        // With an empty list nothing follows the card, not even the extra spacer.
        if (!photoUris.isEmpty()) {
            P5.a(androidx.compose.foundation.layout.c_2.c(baseModifier, spacing), composer)
            // Rows are keyed by position, not by Uri: only the index is used. For example, three
            // photos pass 1, 2 and 3 (index + 1) as the argument to H6.a.
            photoUris.forEachIndexed { index, _ ->
                val number = index + 1
                val rowModifier: Modifier = androidx.compose.foundation.layout.b_2.g(
                    u5.a(
                        androidx.compose.foundation.a_2.b(Modifier.fillMaxWidth(), I0.q_2.e, e0.e_2.a(spacing)),
                        borderWidth, I0.B_2.c(4293060848L), e0.e_2.a(spacing)
                    ), 12f
                )
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
                // Riga dell'immagine
                composer.startReplaceableGroup(693286680)
                val rowPolicy: MeasurePolicy = Y.W_2.a(spaceBetween, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val nodeFactory: Function0<Any?> = i.b
                val rowMaterializer: ComposableLambda = X_2.i(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                q0.p_2.Q(i.e, rowPolicy, composer)
                q0.p_2.Q(i.d, rowLocals, composer)
                val setKeyHash: Function2<Any?, Any?, Unit> = i.f
                // The key hash is written only for a new node, or when the value stored at this
                // slot differs from compoundKeyHash. This avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    A.h_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                A.h_2.o(0, rowMaterializer, w0_2(composer), composer, 2058660585)
                val imageName = H6.a(AppResources.string.voc_img_name, arrayOf<Any>(number), composer)
                val nameSize = k6.b(13)
                p3_2.b(imageName, null, I0.B_2.c(4282865001L), nameSize, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 131026)
                // Azione di rimozione, ricreata se l'indice cambia
                composer.startReplaceableGroup(543122644)
                // changed(index) compares index with the value stored at this slot on the last
                // pass. A new AddVocPhotoRemoval is built only when it differs or on first
                // composition.
                val indexChanged = composer.changed(index)
                var rememberedRemove = composer.rememberedValue()
                if (indexChanged || rememberedRemove === empty) {
                    rememberedRemove = AddVocPhotoRemoval(photoUris, index, 1)
                    composer.updateRememberedValue(rememberedRemove)
                }
                val onRemoveClick = rememberedRemove as () -> Unit
                composer.endReplaceableGroup()
                p0_2.g(onRemoveClick, androidx.compose.foundation.layout.c_2.h(baseModifier, 24f), false, null, null,
                    VocScreenSingletons.addRemovePhotoIcon, composer, 196656, 28)
                A.h_2.r(composer, false, true, false, false)
                // A spacer follows every row, including the last.
                P5.a(androidx.compose.foundation.layout.c_2.c(baseModifier, spacing), composer)
            }
        }
    }

    companion object {
        @JvmStatic
        fun removePhoto(photoUris: SnapshotStateList<Uri>, index: Int) {
            // removeAt throws IndexOutOfBoundsException for an index outside 0 until size, such as
            // index 3 on a three-item list. As a snapshot-state write, it recomposes readers of
            // photoUris.
            photoUris.removeAt(index)
        }

        @JvmStatic
        fun launchPicker(multiplePhotoPicker: ManagedActivityResultLauncher<*, *>) {
            // Starts the picker with an image-only PickVisualMediaRequest; the chosen photos are not
            // handled here.
            multiplePhotoPicker.a(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}
