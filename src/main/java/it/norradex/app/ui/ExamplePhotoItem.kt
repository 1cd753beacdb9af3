/*
 * Composes one example photo in the campaign card's photo row from the shared list and the index
 * given by the lazy row. The entry is turned into a loadable address and handed to D2.z_2.b with
 * crop scaling and a 100f modifier clipped to an 8f shape. A click runs OpenGalleryAction for this
 * index. That action is kept in the composer and replaced only when the index or the campaign
 * instance counts as changed.
 */
package it.norradex.app.ui

import O3.H6
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import it.norradex.app.AppResources
import it.norradex.app.network.CampaignItem
import it.norradex.app.network.RetrofitClient

class ExamplePhotoItem(
    private val items: List<String>,
    private val token: String,
    private val campaign: CampaignItem,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // When the caller leaves the bits under mask 14 unset, they are set to 4 if
        // composer.changed(itemScope) is true, else to 2.
        var dirty = if ((changed and 14) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
        // The same for index under mask 112: 32 if composer.changed(index) is true, else 16.
        if ((changed and 112) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)

        // Mask 731 must give exactly 146 (128 + 16 + 2): e.g. changed = 128 with an unchanged
        // scope (+2) and an unchanged index (+16) gives 146 and skips while the composer is
        // skipping.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The lazy row is given items.size as its count, so index stays below the list size; a
        // larger index would throw IndexOutOfBoundsException.
        val rawUrl = this.items[index]
        composer.startReplaceableGroup(2141925249)
        // Bare file names are loaded through the image endpoint with the session token
        val url = if (rawUrl.startsWith("http", false)) rawUrl else "${RetrofitClient.serverUrl("https://www.portal.example/")}get_image.php?file=${rawUrl}&token=${token}"
        val contentDescription = H6.b(composer, AppResources.string.content_desc_vm_guide)
        val contentScale = ContentScale.Crop
        val imageModifier = androidx.compose.foundation.layout.c_2.h(Modifier, 100f).clip(e0.e_2.a(8f))
        composer.startReplaceableGroup(-762163435)
        val campaignChanged = composer.changedInstance(campaign)
        // Index bits of 32 (changed) make the second clause true. With 16, 16 xor 48 = 32 is not
        // above 32 and 16 and 48 = 16, so only a changed campaign rebuilds the click.
        val invalid = ((((dirty and 112) xor 48) > 32 && composer.changed(index)) || (dirty and 48) == 32) or campaignChanged
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            val openGallery = OpenGalleryAction(campaign, index, galleryImages, galleryInitialPage, showGallery)
            composer.updateRememberedValue(openGallery)
            onClick = openGallery
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as Function0<Unit>
        composer.endReplaceableGroup()
        D2.z_2.b(url, contentDescription, androidx.compose.foundation.a_2.e(imageModifier, false, onClickAction, 7), contentScale, composer, 1572864, 4024)
        composer.endReplaceableGroup()
    }
}
