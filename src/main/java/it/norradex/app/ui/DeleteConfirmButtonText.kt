/*
 * Renders the delete-confirm label from a string resource without extra styling and exposes it as
 * a singleton three-argument function object for a row-scoped button slot. The object casts the
 * scope and composer, ignores the change flags and always returns Unit.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable
private fun DeleteConfirmButtonText(scope: RowScope) { Text(stringResource(R.string.btn_delete_confirm)) }

/**
 * The delete dialog's confirm label, the VOC holder's deleteDialogConfirmLabel.
 */
internal object DeleteDialogConfirmLabel : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { DeleteConfirmButtonText(scope as RowScope) }
        return Unit
    }
}
