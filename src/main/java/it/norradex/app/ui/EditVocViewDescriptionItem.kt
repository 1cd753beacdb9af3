/*
 * Renders the description text field of the edit view as one lazy-list item. It shows the value
 * read from descriptionDelegate and writes each edit back into it through a callback remembered at
 * this position. isMainDataReadOnly and the shared description label are passed straight to the
 * field.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import n0.e2_2

internal class EditVocViewDescriptionItem(
    private val isMainDataReadOnly: Boolean,
    private val descriptionDelegate: MutableState<String>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change bits equal 16 and the composer reports
        // skipping. For example, changed = 16 can skip, while changed = 17 always re-emits the
        // field.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val description = editVocViewDescription(descriptionDelegate)
        val fieldModifier = androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 180)
        composer.startReplaceableGroup(-1179526426)
        var rememberedCallback = composer.rememberedValue()
        // The lambda is created only on first composition here and reused afterwards. It captures
        // the first descriptionDelegate it saw.
        if (rememberedCallback == Composer.Empty) {
            rememberedCallback = { text: String -> onDescriptionChanged(descriptionDelegate, text) }
            composer.updateRememberedValue(rememberedCallback)
        }
        val onValueChange = rememberedCallback as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        e2_2.a(
            description, onValueChange, fieldModifier, false, isMainDataReadOnly, null,
            VocScreenSingletons.editDescriptionLabel, null, null, null, null, null,
            null, false, null, null, null, false, 10, 0, null, null, null, composer, 1573296, 100663296, 0, 8126376
        )
    }

    companion object {
        /**
         * Every keystroke passes the field's full new text here, so the stored description is
         * replaced on each change.
         */
        private fun onDescriptionChanged(delegate: MutableState<String>, text: String): Unit {
            VocScreenKt.setEditVocViewDescription(delegate, text)
            return Unit
        }
    }
}
