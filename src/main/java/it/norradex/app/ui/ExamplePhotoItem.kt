package it.norradex.app.ui

import q0.*
import L4.g_2
import O3.H6
import O3.M_2
import V0.i
import it.norradex.app.AppResources
import it.norradex.app.network.CampaignItem
import it.norradex.app.network.RetrofitClient
import q0.l_2

/**
 * Shows one example photo of the campaign, picked by index from items; clicking it opens the
 * gallery at that photo.
 */
class ExamplePhotoItem(
    private val items: List<String>,
    private val token: String,
    private val campaign: CampaignItem,
    private val galleryImages: q0.V_2<List<String>>,
    private val galleryInitialPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<Z.b_2, Int, l_2, Int, Unit> {
    override fun invoke(
        items: Z.b_2,
        index: Int,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer as q0.o_2
        // When the caller leaves the bits under mask 14 unset, they are set to 4 if
        // composerImpl.f(items) is true, else to 2.
        var changed2 = if ((changed and 14) == 0) changed or (if (composerImpl.f(items)) 4 else 2) else changed
        // The same for index under mask 112: 32 if composerImpl.d(index) is true, else 16.
        if ((changed and 112) == 0) changed2 = changed2 or (if (composerImpl.d(index)) 32 else 16)

        if ((changed2 and 731) == 146 && composerImpl.B()) {
            composerImpl.O()
            return
        }
        // index must be within the bounds of items; it is not checked here.
        val rawUrl = this.items[index]
        composerImpl.T(2141925249)
        // Bare file names are loaded through the image endpoint with the session token
        val url = if (T4.n_2.j(rawUrl, "http", false)) rawUrl else "${RetrofitClient.serverUrl("https://www.portal.example/")}get_image.php?file=${rawUrl}&token=${token}"
        val contentDescription = H6.b(composerImpl, AppResources.string.content_desc_vm_guide)
        val contentScale = i.a
        val imageModifier = M_2.a(androidx.compose.foundation.layout.c_2.h(C0.l_2.a, 100f), e0.e_2.a(8f))
        composerImpl.T(-762163435)
        val campaignChanged = composerImpl.h(campaign)
        // The stored click action is rebuilt when index or campaign changes, so a reused item
        // never opens the gallery at an old page.
        val invalid = ((((changed2 and 112) xor 48) > 32 && composerImpl.d(index)) || (changed2 and 48) == 32) or campaignChanged
        var onClick = composerImpl.J()
        if (invalid || onClick == q0.k_2.a) {
            val openGallery = OpenGalleryAction(campaign, index, galleryImages, galleryInitialPage, showGallery)
            composerImpl.f0(openGallery)
            onClick = openGallery
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as Function0<Unit>
        composerImpl.r(false)
        D2.z_2.b(url, contentDescription, androidx.compose.foundation.a_2.e(imageModifier, false, onClickAction, 7), contentScale, composerImpl, 1572864, 4024)
        composerImpl.r(false)
    }
}
