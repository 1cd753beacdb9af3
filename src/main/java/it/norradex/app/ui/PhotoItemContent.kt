/*
 * Composes the inside of one selected-photo card: a row with a numbered label at one end and a
 * remove button at the other. The label formats camp_img_name with index + 1, so index 0 shows
 * number 1. The remove action deletes the Uri at index from photoUris when clicked. Because
 * photoUris is a SnapshotStateList, readers of that list are recomposed after the removal.
 */
package it.norradex.app.ui

import O3.H6
import P3.k6
import V0.X_2
import X0.i
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import it.norradex.app.AppResources
import n0.p0_2
import n0.p3_2
import q0.w0_2

internal class PhotoItemContent(
    private val index: Int,
    private val photoUris: SnapshotStateList<Uri>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips when the two low flag bits equal 2 and the composer allows it; changed = 3 or 0
        // always composes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifier = Modifier
        val rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, 12f)
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        val horizontalArrangement = Arrangement.SpaceBetween
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = Y.W_2.a(horizontalArrangement, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val nodeFactory = i.b
        val rowContent = X_2.i(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, rowMeasurePolicy, composer)
        q0.p_2.Q(i.d, compositionLocalMap, composer)
        val setCompositeKeyHash = i.f
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowContent, w0_2(composer), composer, 2058660585)
        val imageName = H6.a(AppResources.string.camp_img_name, arrayOf<Any>(index + 1), composer)
        val fontSize = k6.b(13)
        val color = I0.B_2.c(4284773515L)
        p3_2.b(imageName, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
        composer.startReplaceableGroup(-822242305)
        // Only index is compared; photoUris is fixed per instance and is captured unchanged by the
        // new action.
        val indexChanged = composer.changed(index)
        var remembered = composer.rememberedValue()
        if (indexChanged || remembered == Composer.Empty) {
            remembered = object : Function0<Unit> {
                override fun invoke() {
                    // removeAt throws IndexOutOfBoundsException when index is not below the list's
                    // current size.
                    photoUris.removeAt(index)
                }
            }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val removeAction = remembered as Function0<Unit>
        composer.endReplaceableGroup()

        // The button's content is the shared CampaignScreenSingletons.removePhotoIcon, not a value
        // built per card.
        p0_2.g(removeAction, androidx.compose.foundation.layout.c_2.h(modifier, 24f), false, null, null,
            CampaignScreenSingletons.removePhotoIcon, composer, 196656, 28)
        A.h_2.r(composer, false, true, false, false)
    }
}
