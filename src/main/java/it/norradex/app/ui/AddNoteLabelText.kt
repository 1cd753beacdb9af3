/*
 * Renders the add-note label from a string resource and exposes it as a singleton two-argument
 * function object, so it can be passed where a slot taking a composer and change flags is
 * expected; the flags are ignored.
 */
package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun AddNoteLabelText() {
    Text(stringResource(R.string.voc_label_add_note))
}

/**
 * The edit view's note label, the VOC holder's noteFieldLabel.
 */
internal object NoteFieldLabel : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { AddNoteLabelText() }
        return Unit
    }
}
