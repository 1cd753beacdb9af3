package it.norradex.app.ui

import q0.*
import c.a
import O3.H6
import O3.P5
import O3.c7
import O3.u5
import O3.v5

import P3.k6

import U.r_2

import V0.X_2

import X0.i

import androidx.compose.foundation.layout.FillElement

import it.norradex.app.AppResources

import n0.p0_2
import n0.p3_2

import q0.l_2
import q0.w0_2

/**
 * Allegati: pulsante per scegliere le foto ed elenco delle immagini selezionate, ciascuna rimovibile.
 */
internal class AddVocAttachmentsItem(
    private val multiplePhotoPicker: c.h_2,
    private val photoUris: A0.u_2
) : (Z.b_2, l_2, Int) -> Unit {
    override fun invoke(item: Z.b_2, composer: l_2, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val heading = H6.b(composer, AppResources.string.voc_attachments_title)
        val headingSize = k6.b(14)
        val headingWeight = k1.k_2.Q
        val headingColor = I0.q_2.c
        val baseModifier = C0.l_2.a
        val spacing = 8f
        p3_2.b(heading, androidx.compose.foundation.layout.b_2.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13), headingColor, headingSize,
            null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        // The spacer uses the same 8 as the heading's top padding, so the gaps match.
        P5.a(androidx.compose.foundation.layout.c_2.c(baseModifier, spacing), composer)
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val composerImpl = composer as q0.o_2
        // Azione di apertura del selettore, ricreata se il launcher cambia
        composerImpl.T(133394530)
        // The pick action is rebuilt whenever multiplePhotoPicker changes, so clicks never reach
        // an earlier launcher.
        val pickerChanged = composerImpl.h(multiplePhotoPicker)
        var rememberedPick = composerImpl.J()
        val empty: q0.N_2 = q0.k_2.a
        if (pickerChanged || rememberedPick === empty) {
            rememberedPick = VocLauncherAction(multiplePhotoPicker, 1)
            composerImpl.f0(rememberedPick)
        }
        val onPickClick = rememberedPick as () -> Unit
        composerImpl.r(false)
        // The whole card is clickable across the full width and opens the picker.
        val pickerModifier: C0.o_2 = androidx.compose.foundation.a_2.e(fillWidth, false, onPickClick, 7)
        val borderWidth = 1f
        val border: r_2 = v5.a(borderWidth, I0.B_2.c(4293060848L))
        p0_2.b(pickerModifier, null, p0_2.t(I0.B_2.c(4294507260L), composerImpl), null, border,
            `ComposableSingletons$VocScreenKt`.attachmentsCardContent, composerImpl, 221184, 10)
        // With no photos nothing follows the card: no spacer and no rows.
        if (!photoUris.isEmpty()) {
            P5.a(androidx.compose.foundation.layout.c_2.c(baseModifier, spacing), composerImpl)
            val uris = photoUris
            uris.forEachIndexed { index, _ ->
                val number = index + 1
                // The background and border share the same 8 corner radius so their edges line up;
                // the content has 12 of padding inside.
                val rowModifier: C0.o_2 = androidx.compose.foundation.layout.b_2.g(
                    u5.a(
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.a, I0.q_2.e, e0.e_2.a(spacing)),
                        borderWidth, I0.B_2.c(4293060848L), e0.e_2.a(spacing)
                    ), 12f
                )
                val centerVertically: C0.f_2 = C0.b_2.U
                val spaceBetween: Y.c_2 = Y.j_2.f
                // Riga dell'immagine
                composerImpl.T(693286680)
                val rowPolicy: V0.H_2 = Y.W_2.a(spaceBetween, centerVertically, composerImpl)
                composerImpl.T(-1323940314)
                val rowKeyHash = composerImpl.P
                val rowLocals: q0.f0_2 = composerImpl.n()
                val nodeFactory: X0.n_2 = i.b
                val rowMaterializer: y0.a_2 = X_2.i(rowModifier)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                q0.p_2.Q(i.e, rowPolicy, composerImpl)
                q0.p_2.Q(i.d, rowLocals, composerImpl)
                val setKeyHash: X0.h_2 = i.f
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    A.h_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                A.h_2.o(0, rowMaterializer, w0_2(composerImpl), composerImpl, 2058660585)
                // The name is formatted from a resource, with `number` as its only argument.
                val imageName = H6.a(AppResources.string.voc_img_name, arrayOf<Any>(number), composerImpl)
                val nameSize = k6.b(13)
                p3_2.b(imageName, null, I0.B_2.c(4282865001L), nameSize, null, k1.k_2.O, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 200064, 0, 131026)
                // Azione di rimozione, ricreata se l'indice cambia
                composerImpl.T(543122644)
                // The remove action holds its index, so it is rebuilt whenever the index differs
                // from the one remembered; the button then removes the photo shown in its row.
                val indexChanged = composerImpl.d(index)
                var rememberedRemove = composerImpl.J()
                if (indexChanged || rememberedRemove === empty) {
                    rememberedRemove = VocListAction(uris, index, 1)
                    composerImpl.f0(rememberedRemove)
                }
                val onRemoveClick = rememberedRemove as () -> Unit
                composerImpl.r(false)
                p0_2.g(onRemoveClick, androidx.compose.foundation.layout.c_2.h(baseModifier, 24f), false, null, null,
                    `ComposableSingletons$VocScreenKt`.removePhotoIconContent, composerImpl, 196656, 28)
                A.h_2.r(composerImpl, false, true, false, false)
                // A spacer follows every row, the last one included.
                P5.a(androidx.compose.foundation.layout.c_2.c(baseModifier, spacing), composerImpl)
            }
        }
    }

    companion object {
        @JvmStatic
        fun removePhoto(photoUris: A0.u_2, index: Int) {
            // The index must be within the current size. Later photos shift down, so removing
            // index 0 of 3 photos renumbers the other two as 1 and 2.
            photoUris.removeAt(index)
        }

        @JvmStatic
        fun launchPicker(multiplePhotoPicker: c.h_2) {
            // Starts the picker with the request from c7.a(); the chosen photos are not handled
            // here.
            multiplePhotoPicker.a(c7.a())
        }
    }
}
