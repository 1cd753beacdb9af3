package it.norradex.app.ui

import q0.*
import y4.a
import L4.f_2
import androidx.compose.foundation.layout.FillElement
import n0.e2_2
import q0.V_2
import q0.l_2

internal class EditVocViewTitleItem(
    private val isMainDataReadOnly: Boolean,
    private val titleDelegate: V_2<String>
) : f_2 {

    /**
     * Untyped bridge: the arguments are cast to item scope, composer and change flags before the
     * typed overload runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as Z.b_2, p2 as l_2, (p3 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(thisItem: Z.b_2, composer: l_2, changed: Int) {
        // The body may be skipped only when the masked change bits equal 16; any other value
        // always runs it.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as q0.o_2
            if (skippingComposer.B()) {
                skippingComposer.O()
                return
            }
        }
        val title = VocScreenKt.editVocViewLambda108(titleDelegate)
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val composerImpl = composer as q0.o_2
        composerImpl.T(-1179564384)
        val delegate = titleDelegate
        var rememberedCallback = composerImpl.J()
        // Created only when nothing is remembered yet and never rebuilt, so it keeps writing to
        // the delegate captured at that time.
        if (rememberedCallback == q0.k_2.a) {
            rememberedCallback = { text: String -> onTitleChanged(delegate, text) }
            composerImpl.f0(rememberedCallback)
        }
        val onValueChange = rememberedCallback as L4.c_2
        composerImpl.r(false)
        e2_2.a(
            title, onValueChange, fillMaxWidth, false, isMainDataReadOnly, null,
            `ComposableSingletons$VocScreenKt`.INSTANCE.getLambda13AppRelease(), null, null, null, null, null,
            null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8257448
        )
    }

    companion object {
        /**
         * Each edit goes straight to the title delegate; no trimming or validation happens here.
         */
        private fun onTitleChanged(delegate: V_2<String>, text: String): y4.m_2 {
            VocScreenKt.editVocViewLambda109(delegate, text)
            return y4.m_2.a
        }
    }
}
