/*
 * Renders the short-title label from a string resource and wraps it in a singleton two-argument
 * function object for the add view. The edit view's title label reads the same resource, so both
 * change together.
 */
package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun VocShortTitleLabel() {
    Text(stringResource(R.string.voc_label_short_title))
}

/**
 * The add view's title label, the VOC holder's addTitleLabel.
 */
internal object AddVocTitleLabel : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { VocShortTitleLabel() }
        return Unit
    }
}
