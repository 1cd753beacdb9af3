/*
 * Fills the example-photo lazy row by passing scope.e the photo count, an ItemNullCallback over
 * the list, and an ExamplePhotoItem wrapped by y0.a_2 that shares the token and gallery state.
 */
package it.norradex.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import it.norradex.app.network.CampaignItem
import Z.e

internal class PhotoRowContent(
    private val campaign: CampaignItem,
    private val token: String,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The !! throws on a null list; CampaignCardContent builds this object only after checking
        // that example_photos is neither null nor empty.
        val photos = campaign.example_photos!!
        val size = photos.size
        val key = ItemNullCallback(photos)
        val itemContent = ExamplePhotoItem(photos, token, campaign, galleryImages, galleryInitialPage, showGallery)
        scope.e(size, null, key, y0.a_2(-1091073711, itemContent, true))
    }
}
