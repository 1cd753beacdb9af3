/*
 * Renders one card of the VOC list for the item at a given index, passing the card a click action
 * bound to that item and a gallery action that writes three shared state holders. The remembered
 * lambdas keep the same instances across recompositions, so the card sees stable callbacks until
 * the item or the ticket handler changes.
 */
package it.norradex.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import it.norradex.app.network.VocItem

/** Scheda di un elemento dell'elenco VOC. */
class VocListItemContent(
    private val items: List<VocItem>,
    private val token: String,
    private val onTicketClick: (VocItem) -> Unit,
    private val galleryImagesDelegate: MutableState<List<ByteArray?>>,
    private val galleryInitialPageDelegate: MutableIntState,
    private val showGalleryDelegate: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits the caller left at zero are filled in by asking the composer: for the scope 0x4
        // means changed and 0x2 unchanged, and for the index 0x20 means changed and 0x10
        // unchanged.
        var localChanged = changed
        if ((changed and 0xE) == 0) localChanged = localChanged or if (composer.changed(scope)) 0x4 else 0x2

        if ((changed and 0x70) == 0) localChanged = localChanged or if (composer.changed(index)) 0x20 else 0x10

        // Skips only when the masked flags read 0x92 and the composer is skipping. For example, an
        // unchanged scope (0x2), an unchanged index (0x10) and the caller's 0x80 bit give 0x92.
        if ((localChanged and 0x2DB) == 0x92) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val vocItem = items[index]

        composer.startReplaceableGroup(-1363679381)
        composer.startReplaceableGroup(1618582863)
        val invalid = composer.changed(onTicketClick) or composer.changedInstance(vocItem)
        var rememberedValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (invalid || rememberedValue == empty) {
            rememberedValue = { onTicketClick(vocItem) }
            composer.updateRememberedValue(rememberedValue)
        }
        val ticketClickAction = rememberedValue as () -> Unit

        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1618585486)
        var gallerySlot = composer.rememberedValue()
        if (gallerySlot == empty) {
            // The images and starting page are written before the show flag turns true, so both
            // are already set when the gallery becomes visible.
            gallerySlot = { images: List<ByteArray?>, initialPage: Int ->
                galleryImagesDelegate.value = images
                galleryInitialPageDelegate.intValue = initialPage
                showGalleryDelegate.value = true
            }
            composer.updateRememberedValue(gallerySlot)
        }
        val galleryAction = (gallerySlot as (List<ByteArray?>, Int) -> Unit)
        composer.endReplaceableGroup()

        VocItemCard(
            vocItem,
            token,
            ticketClickAction,
            galleryAction,
            composer,
            0xC30,
        )
        composer.endReplaceableGroup()
    }
}
