/*
 * Renders the title text field of the edit view as one lazy-list item at full width. It shows the
 * value read from titleDelegate and writes each edit back into it through a callback remembered at
 * this position. isMainDataReadOnly and the shared title label are passed straight to the field.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import n0.e2_2

internal class EditVocViewTitleItem(
    private val isMainDataReadOnly: Boolean,
    private val titleDelegate: MutableState<String>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change bits equal 16 and the composer reports
        // skipping. For example, changed = 16 can skip, while changed = 1 always re-emits the
        // field.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val title = editVocViewTitle(titleDelegate)
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
        composer.startReplaceableGroup(-1179564384)
        var rememberedCallback = composer.rememberedValue()
        // The lambda is built once, on first composition at this position, and reused afterwards.
        // It keeps writing into the titleDelegate it captured then.
        if (rememberedCallback == Composer.Empty) {
            rememberedCallback = { text: String -> onTitleChanged(titleDelegate, text) }
            composer.updateRememberedValue(rememberedCallback)
        }
        val onValueChange = rememberedCallback as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        e2_2.a(
            title, onValueChange, fillMaxWidth, false, isMainDataReadOnly, null,
            VocScreenSingletons.editTitleLabel, null, null, null, null, null,
            null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257448
        )
    }

    companion object {
        /**
         * Each edit replaces the stored title with the field's full current text through the
         * VocScreenKt setter.
         */
        private fun onTitleChanged(delegate: MutableState<String>, text: String): Unit {
            VocScreenKt.setEditVocViewTitle(delegate, text)
            return Unit
        }
    }
}
