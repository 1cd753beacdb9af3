/*
 * Renders one row of the campaign list. The list calls the object with an index, and the
 * composable extension looks up that campaign, wraps it in a flat white card with a rounded
 * outline and hands it to CampaignItemCard. Every row receives the same gallery and selection
 * state holders, so whichever card the user acts on writes into one shared set of state.
 */
package it.norradex.app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.norradex.app.network.CampaignItem
import q0.runComposable

/**
 * Holds everything a row needs except its index, so one instance serves every index of the same
 * items list.
 */
class CampaignItemContent(
    private val items: List<CampaignItem>,
    private val isCheckedIn: Boolean,
    private val slateDark: Long,
    private val token: String,
    private val galleryImagesDelegate: MutableState<List<String>>,
    private val galleryInitialPageDelegate: MutableIntState,
    private val showGalleryDelegate: MutableState<Boolean>,
    private val selectedCampaignDelegate: MutableState<CampaignItem?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /** The form the list's items() call runs (CampaignScreenContent hands this object to it). */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        runComposable(composer) { scope.invoke(index) }

    /**
     * The JVM name keeps this composable from clashing with the override above, which takes the
     * same scope, index, composer and flag parameters.
     */
    @JvmName("itemContent")
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws, so the count given to the list must not exceed
        // items.size.
        val item = items[index]
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, Color(0xFFE2E8F0))
        ) {
            // The card gets the mutable holders themselves rather than their current values, so it
            // can update them as well as read them.
            CampaignItemCard(
                item = item,
                isCheckedIn = isCheckedIn,
                slateDark = slateDark,
                token = token,
                galleryImagesDelegate = galleryImagesDelegate,
                galleryInitialPageDelegate = galleryInitialPageDelegate,
                showGalleryDelegate = showGalleryDelegate,
                selectedCampaignDelegate = selectedCampaignDelegate
            )
        }
    }
}
