/*
 * Composes the lazy-list item for photos already attached to an intervention: a heading, a lazy
 * list of photo cells passed to U5.b, and a trailing element drawn in dividerColor.
 * ItemContentHolder registers photos.size items on the LazyListScope, gives them ItemNullCallback
 * as the content type, and builds each cell with ItemContentLambda. token ends up in the image
 * URLs, and the three MutableStates are passed down unchanged so that PhotoClickCallback can fill
 * and open the gallery.
 */
package it.norradex.app.ui

import O3.H6
import O3.U5
import P3.k6
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import it.norradex.app.R
import n0.p0_2
import n0.p3_2
import Z.e

/**
 * Carries the photo names, token and gallery states down to the per-item code; it only passes the
 * states on and never writes them itself.
 */
internal class InterventionPhotosContent(
    private val interventionPhotos: List<String>,
    private val token: String,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when (changed and 17) equals 16 and skipping is true. Otherwise it is
        // redrawn with skipToGroupEnd() not called.
        if ((changed and 17) != 16 || !composer.skipping) {
            val title = H6.b(composer, R.string.voc_subsequent_photos)
            val fontWeight = FontWeight.Bold
            val fontSize = k6.b(14)
            val color = I0.B_2.c(4284773515L)
            val modifier = Modifier
            val gap = 8f
            val titleModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, gap, 0.0f, gap, 5)
            p3_2.b(title, titleModifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024)
            // gap (8f) sets both the title's vertical values and the spacing between photo cells.
            val photoSpacing: Arrangement.HorizontalOrVertical = Y.j_2.g(gap)
            composer.startReplaceableGroup(-1179427219)
            val photosChanged = composer.changedInstance(interventionPhotos)
            var rememberedValue = composer.rememberedValue()
            // The row content is rebuilt only when changedInstance() reports interventionPhotos as
            // changed or the slot is empty. A new token or new gallery states alone keep the old
            // holder, and with it the old URLs and callbacks.
            if (photosChanged || rememberedValue === Composer.Empty) {
                rememberedValue = ItemContentHolder(interventionPhotos, token, galleryImages, galleryInitialPage, showGallery)
                composer.updateRememberedValue(rememberedValue)
            }
            val rowContent = rememberedValue as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            // U5.b must call rowContent with a LazyListScope, because ItemContentHolder casts its
            // argument to that type.
            U5.b(null, null, null, false, photoSpacing, null, null, false, rowContent, composer, 24576, 239)
            val dividerColor = I0.B_2.c(4293060848L)
            p0_2.f(androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0.0f, dividerColor, composer, 390, 2)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

// Fills the lazy row with one item per intervention photo
internal class ItemContentHolder(
    private val photos: List<String>,
    private val token: String,
    private val gallery: MutableState<List<String>>,
    private val initPage: MutableIntState,
    private val showGallery: MutableState<Boolean>
) : Function1<Any?, Any?> {
    /**
     * Registers one item per photo: with four photos, row.e receives a count of 4, and items 0 to
     * 3 each look up their own entry by index.
     */
    override fun invoke(scope: Any?): Any {
        val row = scope as LazyListScope
        val size = photos.size
        val contentType = ItemNullCallback(photos)
        // photos is passed twice, as the list read per index and as the list handed to the
        // gallery, so the cell shown and the gallery page opened always refer to the same list.
        val content = ItemContentLambda(photos, token, photos, gallery, initPage, showGallery)
        val itemContent = y0.a_2(-1091073711, content, true)
        row.e(size, null, contentType, itemContent)
        return Unit
    }
}
