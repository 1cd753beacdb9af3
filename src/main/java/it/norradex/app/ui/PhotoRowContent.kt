package it.norradex.app.ui

import it.norradex.app.network.CampaignItem
import Z.e

internal class PhotoRowContent(
    private val campaign: CampaignItem,
    private val token: String,
    private val galleryImages: q0.V_2<List<String>>,
    private val galleryInitialPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>
) : Function1<Z.v_2, Unit> {
    override fun invoke(items: Z.v_2) {
        // The !! relies on CampaignCardContent creating this only when example_photos is neither
        // null nor empty.
        val items2 = campaign.example_photos!!
        val size = items2.size
        val key = PhotoItemKeys(items2)
        val itemContent = ExamplePhotoItem(items2, token, campaign, galleryImages, galleryInitialPage, showGallery)
        (items as Z.h_2).e(size, null, key, y0.a_2(-1091073711, itemContent, true))
    }
}
