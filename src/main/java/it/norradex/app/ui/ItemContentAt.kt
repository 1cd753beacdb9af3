/*
 * Builds the lazy-list content for one index. items[index] is cast to GiustificativoItem, and its
 * status and image_urls become flags, a photo list and a colour, background and label triple. All
 * of it goes, with the captured states, into a new GiustificativoCardContent shown inside a card.
 * Status is matched by exact string, so only "rejected", "submitted" and "approved" get their own
 * styles. Any other value, null included, takes the default branch, whose label depends on whether
 * there are photos.
 */
package it.norradex.app.ui

import O3.H6
import O3.v5
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import it.norradex.app.AppResources
import it.norradex.app.network.GiustificativoItem
import n0.p0_2

/**
 * Elements may be of any type here, but every index this is called for must hold a
 * GiustificativoItem.
 */
class ItemContentAt(
    private val items: List<Any?>,
    private val isCheckedIn: Boolean,
    private val selectedRequestId: MutableState<String?>,
    private val showImageDialog: MutableState<Boolean>,
    private val slateDark: Long,
    private val token: String,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }

    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // When the caller leaves the low bits unset, they are derived here from changed(itemScope).
        // The index bits below are set the same way from changed(index).
        val dirty =
            if ((changed and 0xe) == 0) {
                // Worked example: changed = 128 with itemScope unchanged becomes 130, an unchanged
                // index adds 16 for 146, and 146 and 0x2db stays 146, so the item may skip. Had
                // itemScope changed, 132 plus 16 gives 148, which masks to 144 and forces a rerun.
                changed or (if (composer.changed(itemScope)) 4 else 2)
            } else {
                changed
            }
        val dirtyWithIndex =
            if ((changed and 0x70) == 0) {
                dirty or (if (composer.changed(index)) 32 else 16)
            } else {
                dirty
            }
        // Nothing changed: let the composer skip this item.
        if ((dirtyWithIndex and 0x2db) == 146) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // An out-of-range index or an element of another type throws here, before any group is
        // opened.
        val item = items[index] as GiustificativoItem
        composer.startReplaceableGroup(-1166569761)
        val isRejected = item.status == "rejected"
        val isSubmitted = item.status == "submitted"
        val isApproved = item.status == "approved"
        val imageUrls = item.image_urls
        val photosList: List<String> =
            if (imageUrls != null) {
                // Example: "a.jpg,,b.jpg," splits into four parts and keeps a.jpg and b.jpg. Parts
                // are not trimmed, so " b.jpg" would keep its leading space.
                imageUrls.split(",").filter { !it.isBlank() }
            } else {
                emptyList()
            }
        // Badge colour, badge background and button label by request status.
        val statusStyle: Triple<I0.q_2, I0.q_2, String>
        if (isRejected) {
            composer.startReplaceableGroup(-1423097553)
            val color = I0.q_2(I0.B_2.c(0xFFDC2626))
            val background = I0.q_2(I0.B_2.c(0xFFFEF2F2))
            val label = H6.b(composer, AppResources.string.justif_btn_new_photo)
            statusStyle = Triple(color, background, label)
            composer.endReplaceableGroup()
        } else if (isSubmitted) {
            composer.startReplaceableGroup(-1423093105)
            val color = I0.q_2(I0.B_2.c(0xFFD97706))
            val background = I0.q_2(I0.B_2.c(0xFFFFFBEB))
            val label = H6.b(composer, AppResources.string.justif_btn_add_photo)
            statusStyle = Triple(color, background, label)
            composer.endReplaceableGroup()
        } else if (isApproved) {
            // Opened and closed at once with an empty label, which the card never shows since it
            // drops the button for approved items.
            composer.startReplaceableGroup(-1423088732)
            composer.endReplaceableGroup()
            val color = I0.q_2(I0.B_2.c(0xFF059669))
            val background = I0.q_2(I0.B_2.c(0xFFECFDF5))
            statusStyle = Triple(color, background, "")
        } else {
            // This branch nests a second group inside the first, so it closes with two end calls.
            composer.startReplaceableGroup(-1423085763)
            val color = I0.q_2(I0.B_2.c(0xFF2563EB))
            val background = I0.q_2(I0.B_2.c(0xFFEFF6FF))
            val labelRes: Int
            // Example: default status with no photos picks justif_btn_snap_attach, and with one or
            // more photos picks justif_btn_add_more; the inner group closes before the outer one.
            if (photosList.isEmpty()) {
                composer.startReplaceableGroup(-1423083613)
                labelRes = AppResources.string.justif_btn_snap_attach
            } else {
                composer.startReplaceableGroup(-1423081920)
                labelRes = AppResources.string.justif_btn_add_more
            }
            val label = H6.b(composer, labelRes)
            composer.endReplaceableGroup()
            statusStyle = Triple(color, background, label)
            composer.endReplaceableGroup()
        }
        val statusColor = statusStyle.first.a
        val statusBg = statusStyle.second.a
        val btnText = statusStyle.third
        val cardModifier =
            androidx.compose.animation.b_2.a(
                Modifier.fillMaxWidth(),
                T.e_2.r(0.5f, 200.0f, null, 4),
                2,
            )
        val shape = e0.e_2.a(12f)
        // Card colours, border and elevation are the same for every status; only badge and button
        // colours vary.
        val cardColors: CardColors = p0_2.t(I0.q_2.e, composer)
        val border: BorderStroke = v5.a(1f, I0.B_2.c(0xFFE2E8F0))
        val elevation: CardElevation = p0_2.u(0f, composer, 62)
        // A new GiustificativoCardContent is built on every run and wrapped by composableLambda
        // under a fixed key, so the card body is given the latest item, photos and label.
        p0_2.b(
            cardModifier,
            shape,
            cardColors,
            elevation,
            border,
            composableLambda(
                composer,
                -724473196,
                true,
                GiustificativoCardContent(
                    item,
                    photosList,
                    isApproved,
                    isCheckedIn,
                    statusColor,
                    selectedRequestId,
                    showImageDialog,
                    slateDark,
                    statusBg,
                    isRejected,
                    isSubmitted,
                    token,
                    galleryImages,
                    galleryInitialPage,
                    showGallery,
                    btnText,
                ),
            ),
            composer,
            221184,
            0,
        )
        // Closes the group opened right after the item cast, once the card call returns.
        composer.endReplaceableGroup()
    }
}
