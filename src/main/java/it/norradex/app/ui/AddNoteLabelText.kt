package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun AddNoteLabelText() {
    // Label for adding a note, resolved from string resources per locale.
    Text(stringResource(R.string.voc_label_add_note))
}

/**
 * The edit view's note label: `ComposableSingletons$VocScreenKt$7`, the VOC holder's lambda_15.
 */
internal object VocScreenLambda7 : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { AddNoteLabelText() }
        return Unit
    }
}
