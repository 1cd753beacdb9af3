/*
 * Renders the cancel label in gray from a string resource and exposes it as a singleton
 * three-argument function object for a row-scoped button slot.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable
private fun CancelButtonText(scope: RowScope) {
    // The RowScope parameter is required by the slot's shape but unused here.
    Text(stringResource(R.string.btn_cancel), color = Color.Gray)
}

/**
 * The delete dialog's cancel label, the VOC holder's deleteDialogCancelLabel.
 */
internal object DeleteDialogCancelLabel : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The composer must be a Composer or the cast throws; changed is ignored and Unit is returned.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { CancelButtonText(scope as RowScope) }
        return Unit
    }
}
