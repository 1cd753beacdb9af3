/*
 * Draws one attachment thumbnail for each lazy-list index. The item string becomes an image URL
 * shown in a cropped 72dp AsyncImage. Clicking it runs a remembered VocItemImageClick built from
 * onImageClick, voc and index. The body and the remembered click sit in nested replaceable groups,
 * which are closed in reverse order.
 */
package it.norradex.app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import it.norradex.app.network.RetrofitClient
import q0.runComposable
import it.norradex.app.R
import it.norradex.app.network.VocItem

internal class VocItemCardItemContent(
    private val items: List<Any?>,
    private val token: String,
    private val onImageClick: (List<String>, Int) -> Unit,
    private val voc: VocItem,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Scope uses bits 1-3 of dirty (4 when new, 2 when the same) and index uses bits 4-6 (32
        // when new, 16 when the same); a slot the caller already filled is kept.
        if (changed and 14 == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only if masked dirty is 146 (2 + 16 + 128); with changed 0 and nothing new, dirty
        // is 18, so the thumbnail is drawn.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws ClassCastException unless the item at index is a String.
            val nome = items[index] as String
            composer.startReplaceableGroup(1592970656)
            // Nomi di file relativi vengono scaricati dal server con il token
            val url =
                if (nome.startsWith("http")) {
                    nome
                } else {
                    RetrofitClient.serverUrl("https://www.app.example/") + "get_image.php?file=" + nome + "&token=" + token
                }
            val contentDescription = O3.H6.b(composer, R.string.content_desc_attachment)
            val contentScale = ContentScale.Crop
            val thumbShape = RoundedCornerShape(8.dp)
            val modifier =
                Modifier
                    .size(72.dp)
                    .clip(thumbShape)
                    .border(1.dp, Color(0xFFE2E8F0), thumbShape)
            composer.startReplaceableGroup(1021236518)
            val invalid =
                composer.changed(onImageClick) or
                    composer.changedInstance(voc) or
                    (dirty and 112 xor 48 > 32 && composer.changed(index) || dirty and 48 == 32)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = VocItemImageClick(onImageClick, voc, index)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = rememberedValue as () -> Unit
            composer.endReplaceableGroup()
            runComposable(composer) {
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                modifier = modifier.clickable(onClick = clickAction),
                contentScale = contentScale,
            )
            }
            composer.endReplaceableGroup()
        }
    }
}
