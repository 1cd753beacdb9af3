/*
 * Renders the detailed-description label from the same string resource as the add view's label and
 * wraps it in a singleton two-argument function object that casts the composer and ignores the
 * change flags.
 */
package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun VocDetailedDescText() {
    Text(stringResource(R.string.voc_label_detailed_desc))
}

/**
 * The edit view's description label, the VOC holder's editDescriptionLabel.
 */
internal object EditVocDescriptionLabel : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { VocDetailedDescText() }
        return Unit
    }
}
