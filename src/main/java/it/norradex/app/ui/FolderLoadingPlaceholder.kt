package it.norradex.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import it.norradex.app.utils.shimmerEffect

// Shimmering placeholder item shown while loading
internal class FolderLoadingPlaceholder : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o as LazyItemScope, (o1 as Number).toInt(), o2 as Composer, (o3 as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // 0x81 is 129, so equality with 128 needs bit 7 set and bit 0 clear before composer.skipping
        // can skip the item.
        if ((changed and 0x81) == 128) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Height 100 with corner 12; the giustificativi placeholders use the same corner at height
        // 140.
        Y.o_2.a(androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 100f).clip(e0.e_2.a(12f)).shimmerEffect(), composer, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = FolderLoadingPlaceholder()
    }
}
