/*
 * Builds the body of one request card inside a node laid out with Arrangement.Top and
 * Alignment.Start. It adds a header row with item.title and a StatusBadgeContent badge, then a
 * deadline line chosen by item.scadenza. A photo strip follows only when photosList has entries,
 * and a check-in button unless isApproved. The MutableState fields are never read here; they are
 * only compared through composer.changed or handed on to ItemContentHolder and
 * CheckedInPhotoAction. Group starts and ends must stay balanced along each path through the code,
 * since the composer pairs them by position.
 */
package it.norradex.app.ui

import O3.H6
import O3.P5
import O3.U5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import it.norradex.app.AppResources
import it.norradex.app.network.GiustificativoItem
import n0.M2_2
import n0.p0_2
import n0.p3_2
import q0.w0_2

/**
 * ItemContentAt builds a new instance on each of its runs, so every field is that run's snapshot;
 * the colours arrive as Long values.
 */
internal class GiustificativoCardContent(
    private val item: GiustificativoItem,
    private val photosList: List<String>,
    private val isApproved: Boolean,
    private val isCheckedIn: Boolean,
    private val statusColor: Long,
    private val selectedRequestId: MutableState<String?>,
    private val showImageDialog: MutableState<Boolean>,
    private val slateDark: Long,
    private val statusBg: Long,
    private val isRejected: Boolean,
    private val isSubmitted: Boolean,
    private val token: String,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>,
    private val btnText: String,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * A scope that is not a ColumnScope, or a changed that is not a Number, throws here. A null
     * composer passes this cast and fails later at a non-null cast.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        invoke(scope as ColumnScope, composer as Composer?, (changed as Number).toInt())
    }

    operator fun invoke(
        cardScope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Nothing changed: let the composer skip this content.
        if ((changed and 0x11) == 16) {
            // Worked example: changed = 16 masks to 16 and reaches this check; 17 masks to 17 and
            // 0 masks to 0, so both run the whole body.
            val currentComposer = composer as Composer
            if (currentComposer.skipping) {
                currentComposer.skipToGroupEnd()
                return
            }
        }
        val modifierCompanion = Modifier
        // The same 16f goes into the column modifier here and into c_2.c after the photo strip, so
        // changing it moves both.
        val padding = 16f
        val modifier = androidx.compose.foundation.layout.b_2.g(modifierCompanion, padding)
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = i.b
        val composableLambda = X_2.i(modifier)
        composerImpl.startReusableNode()
        // The node is created with factory when inserting; otherwise useNode is called. The header
        // row repeats this pattern.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, measurePolicy, composerImpl)
        val setLocalMap = i.d
        q0.p_2.Q(setLocalMap, localMap, composerImpl)
        val setCompositeKeyHash = i.f
        // This call runs when inserting or when the remembered value differs from the hash read
        // above.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, composableLambda, w0_2(composerImpl), composerImpl, 2058660585)
        // Header row: title and status badge.
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
        composerImpl.startReplaceableGroup(693286680)
        // The title and the badge are the two children added under this SpaceBetween,
        // CenterVertically policy, which places them at opposite ends.
        val rowMeasurePolicy =
            Y.W_2.a(
                Arrangement.SpaceBetween,
                Alignment.CenterVertically,
                composerImpl,
            )
        composerImpl.startReplaceableGroup(-1323940314)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocalMap = composerImpl.currentCompositionLocalMap
        val rowComposableLambda = X_2.i(fillMaxWidth)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, composerImpl)
        q0.p_2.Q(setLocalMap, rowLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowComposableLambda, w0_2(composerImpl), composerImpl, 2058660585)
        // item.title goes in with slateDark, size k6.b(16) and FontWeight.Black; the other
        // arguments are left null, 0 or false.
        p3_2.b(
            item.title,
            null,
            slateDark,
            k6.b(16),
            null,
            FontWeight.Black,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            200064,
            0,
            131026,
        )
        val badgePadding = 4f
        // Only statusBg and the StatusBadgeContent vary from card to card; the badge is built from
        // the three status flags and statusColor, and the rest of its arguments are constants.
        M2_2
            .a(
                null,
                e0.e_2.a(badgePadding),
                statusBg,
                0L,
                0f,
                0f,
                null,
                composableLambda(
                    composerImpl,
                    -921585399,
                    true,
                    StatusBadgeContent(
                        isRejected,
                        isSubmitted,
                        isApproved,
                        statusColor,
                    ),
                ),
                composerImpl,
                12582912,
                121,
            )
        A.h_2.r(composerImpl, false, true, false, false)
        val deadlineText: String
        // Example: a null or empty scadenza takes the no-deadline string. Any other value, even a
        // single space, becomes the only format argument of justif_deadline_txt.
        if (!item.scadenza.isNullOrEmpty()) {
            // Each branch opens a group with its own id so the composer can tell which one ran
            // last time.
            composerImpl.startReplaceableGroup(-1202113939)
            deadlineText = H6.a(AppResources.string.justif_deadline_txt, arrayOf<Any?>(item.scadenza), composerImpl)
        } else {
            composerImpl.startReplaceableGroup(-1202111871)
            deadlineText = H6.b(composerImpl, AppResources.string.justif_no_deadline_txt)
        }
        // This one endReplaceableGroup closes whichever group the deadline branch opened.
        composerImpl.endReplaceableGroup()
        val deadlineFontSize = k6.b(12)
        val deadlineColor = I0.B_2.c(0xFF64748B)
        p3_2.b(
            deadlineText,
            androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0f, badgePadding, 0f, 12f, 5),
            deadlineColor,
            deadlineFontSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            3504,
            0,
            131056,
        )
        // Photo strip, only when the request has photos.
        composerImpl.startReplaceableGroup(-1202102499)
        // Composer.Empty is what rememberedValue yields for an unused slot; both remember blocks
        // below compare against it by identity.
        val emptyMarker = Composer.Empty
        // With no photos the outer group is still opened and closed, but U5.b and P5.a are not
        // called and no slot is remembered.
        if (!photosList.isEmpty()) {
            val imageArrangement = Y.j_2.g(8f)
            composerImpl.startReplaceableGroup(-1202098558)
            // changedInstance compares by identity, and ItemContentAt builds a new list on each of
            // its runs. So after such a run this is true and the holder is rebuilt.
            val photosChanged = composerImpl.changedInstance(photosList)
            var photoRow = composerImpl.rememberedValue()
            // The stored row lambda is rebuilt only when changedInstance reports a new photosList or
            // nothing has been stored yet.
            if (photosChanged || photoRow === emptyMarker) {
                // token and the gallery states are not part of the check, so a new token with the
                // same list instance keeps the holder built with the old one.
                photoRow = ItemContentHolder(photosList, token, galleryImages, galleryInitialPage, showGallery)
                composerImpl.updateRememberedValue(photoRow)
            }
            @Suppress("UNCHECKED_CAST")
            val rowContent = photoRow as (Any?) -> Unit
            composerImpl.endReplaceableGroup()
            U5.b(null, null, null, false, imageArrangement, null, null, false, rowContent, composerImpl, 24576, 239)
            P5.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, padding), composerImpl)
        }
        composerImpl.endReplaceableGroup()
        // Check-in button, hidden once the request is approved.
        composerImpl.startReplaceableGroup(-1202046697)
        // Approved hides the whole button, so the empty btnText that ItemContentAt sets for
        // approved items never reaches CheckInButtonContent.
        if (!isApproved) {
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 42f)
            val shape = e0.e_2.a(8f)
            // Checked in: border and button colours both come from statusColor; otherwise each
            // uses its own fixed colour.
            val border: BorderStroke =
                v5.a(
                    1f,
                    if (isCheckedIn) statusColor else I0.B_2.c(0xFFCBD5E1),
                )
            val colors = n0.S_2.e(if (isCheckedIn) statusColor else I0.B_2.c(0xFF94A3B8), composerImpl)
            composerImpl.startReplaceableGroup(-1202043919)
            // The or operator, not ||, keeps all four changed calls running every time. Each call
            // consumes a slot, so short-circuiting would shift the slots on later passes.
            val invalid =
                (
                    composerImpl.changed(isCheckedIn) or
                        composerImpl.changed(selectedRequestId) or
                        composerImpl.changed(item) or
                        composerImpl.changed(showImageDialog)
                )
            var onClick = composerImpl.rememberedValue()
            // Example: isCheckedIn turning from false to true marks invalid, so a fresh
            // CheckedInPhotoAction replaces the old one whose invoke did nothing.
            if (invalid || onClick === emptyMarker) {
                onClick = CheckedInPhotoAction(isCheckedIn, item, selectedRequestId, showImageDialog)
                composerImpl.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composerImpl.endReplaceableGroup()
            // clickAction, buttonModifier, the 8f shape, colors and border from above are passed
            // in, with CheckInButtonContent(isCheckedIn, btnText) as the content lambda.
            p0_2.l(
                clickAction,
                buttonModifier,
                false,
                shape,
                colors,
                null,
                border,
                null,
                null,
                composableLambda(
                    composerImpl,
                    911998926,
                    true,
                    CheckInButtonContent(isCheckedIn, btnText),
                ),
                composerImpl,
                805306416,
                420,
            )
        }
        A.h_2.r(composerImpl, false, false, true, false)
        // Closes the group opened before if (!isApproved), whether or not the button was added.
        composerImpl.endReplaceableGroup()
    }
}
