/*
 * Renders the detailed-description label from a string resource and exposes it as a singleton
 * two-argument function object for the add view. The edit view's label uses the same resource, so
 * editing that string changes both views.
 */
package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun VocDetailedDescLabel() {
    Text(stringResource(R.string.voc_label_detailed_desc))
}

/**
 * The add view's description label, the VOC holder's addDescriptionLabel.
 */
internal object AddVocDescriptionLabel : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { VocDetailedDescLabel() }
        return Unit
    }
}
