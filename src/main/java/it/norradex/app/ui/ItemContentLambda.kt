/*
 * Composes one photo cell. It turns items[index] into a URL, builds a clipped and bordered
 * modifier that reacts to clicks, and passes the URL, the description, that modifier and
 * ContentScale.Crop to D2.z_2.b. A press runs PhotoClickCallback, which fills the gallery states
 * with interventionPhotos and sets the start page to this index. Change flags for scope and index
 * are folded into dirty first, so the body can be skipped when neither has changed.
 */
package it.norradex.app.ui

import O3.H6
import O3.u5
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import it.norradex.app.R
import it.norradex.app.network.RetrofitClient

class ItemContentLambda(
    private val items: List<String>,
    private val token: String,
    private val interventionPhotos: List<String>,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Where the caller left a field at 0, composer.changed supplies it: scope adds 4 if
        // changed and 2 if not, and index adds 32 if changed and 16 if not.
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        if ((dirty and 112) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked with 731 equals 146 and the composer allows
        // skipping.
        if ((dirty and 731) != 146 || !composer.skipping) {
            // Throws IndexOutOfBoundsException for an index outside items; ItemContentHolder
            // registers exactly items.size entries, so the indices it supplies stay in range.
            val photo = items[index]
            composer.startReplaceableGroup(-2026489296)
            // Plain file names are loaded through the image endpoint with the session token
            val url = if (photo.startsWith("http", false)) {
                // The check is case-sensitive and also matches "https", so such entries are used
                // as given; an entry like photo1.jpg becomes the endpoint URL with file=photo1.jpg
                // and the token appended.
                photo
            } else {
                "${RetrofitClient.serverUrl("https://app.example/")}get_image.php?file=$photo&token=$token"
            }
            val desc = H6.b(composer, R.string.content_desc_attachment)
            val scale: ContentScale = ContentScale.Crop
            val itemModifier = androidx.compose.foundation.layout.c_2.h(Modifier, 100f)
            val modifier = u5.a(itemModifier.clip(e0.e_2.a(8f)), 1f, I0.B_2.c(4293060848L), e0.e_2.a(8f))
            composer.startReplaceableGroup(1597218661)
            // Index bits 16 mean unchanged (16 xor 48 = 32, not > 32) and 32 mean changed. Bits 0
            // give 0 xor 48 = 48, so changed(index) is asked.
            val invalid = composer.changedInstance(interventionPhotos) or
                    ((((dirty and 112) xor 48) > 32 && composer.changed(index)) || (dirty and 48) == 32)
            var rememberedValue = composer.rememberedValue()
            // The callback is rebuilt when interventionPhotos is a different instance or index
            // changed, so it always opens the gallery at this cell's current position.
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue = PhotoClickCallback(interventionPhotos, index, galleryImages, galleryInitialPage, showGallery)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function0<Any?>
            composer.endReplaceableGroup()
            val clickable = androidx.compose.foundation.a_2.e(modifier, false, onClick, 7)
            D2.z_2.b(url, desc, clickable, scale, composer, 1572864, 4024)
            // Closes the group opened before the URL was computed; the inner group for the click
            // callback was already closed above.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
