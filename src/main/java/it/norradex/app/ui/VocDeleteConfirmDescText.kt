/*
 * Renders the delete-confirmation description from a string resource without styling and exposes
 * it as a singleton two-argument function object, which casts the composer, ignores the change
 * flags and always returns Unit.
 */
package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun VocDeleteConfirmDescText() {
    Text(stringResource(R.string.voc_delete_confirm_desc))
}

/**
 * The delete dialog's text, the VOC holder's deleteDialogText.
 */
internal object DeleteDialogText : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { VocDeleteConfirmDescText() }
        return Unit
    }
}
