/*
 * Renders the dialog title from the delete-ticket button string, styled in Medium weight with the
 * same fixed colour literal as the remove icons and read-only badge. A singleton two-argument
 * function object hands it to the slot; it casts the composer, ignores the change flags and
 * returns Unit.
 */
package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun DeleteTicketButtonText() {
    Text(
        stringResource(R.string.btn_delete_ticket),
        color = Color(0xFFEF4444),
        fontWeight = FontWeight.Medium
    )
}

/**
 * The delete dialog's title, the VOC holder's deleteDialogTitle.
 */
internal object DeleteDialogTitle : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { DeleteTicketButtonText() }
        return Unit
    }
}
