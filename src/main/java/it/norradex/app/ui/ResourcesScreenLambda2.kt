package it.norradex.app.ui

import q0.*
import y4.a
import O3.M_2
import it.norradex.app.utils.shimmerEffect
import q0.l_2

// Shimmering placeholder item shown while loading
internal class `ComposableSingletons$ResourcesScreenKt$2` : L4.g_2 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o as Z.b_2, (o1 as Number).toInt(), o2 as l_2, (o3 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(`$this$items`: Z.b_2, index: Int, composer: l_2, changed: Int) {
        // 0x81 is 129, so equality with 128 needs bit 7 set and bit 0 clear before impl.B() can
        // skip the item.
        if ((changed and 0x81) == 128) {
            val impl = composer as q0.o_2
            if (impl.B()) {
                impl.O()
                return
            }
        }
        // Height 100 with corner 12; the giustificativi placeholders use the same corner at height
        // 140.
        Y.o_2.a(M_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a, 100f), e0.e_2.a(12f)).shimmerEffect(), composer, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$ResourcesScreenKt$2`()
    }
}
