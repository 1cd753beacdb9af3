/*
 * Wraps each selected photo in a full-width card with an 8f shape and a 1f border, and places
 * PhotoItemContent for the same index and list inside it.
 */
package it.norradex.app.ui

import O3.v5
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import n0.M2_2

internal class PhotoItemsContent(private val photoUris: SnapshotStateList<Uri>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Only index is checked here; itemScope is never read, so its bits stay as the caller gave
        // them.
        val dirty = if ((changed and 48) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Skipping needs bit 128 and bit 16 set and bit 1 clear: changed = 128 with an unchanged
        // index gives 144 and skips while skipping; changed = 0 gives 16 and always composes.
        if ((dirty and 145) == 144) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val background = I0.q_2.e
        val shape = e0.e_2.a(8f)
        val border: BorderStroke = v5.a(1f, I0.B_2.c(4293060848L))
        M2_2.a(Modifier.fillMaxWidth(), shape, background, 0L, 0.0f, 0.0f, border,
            composableLambda(composer, -1905892194, true, PhotoItemContent(index, photoUris)), composer, 14156166, 56)
    }
}
