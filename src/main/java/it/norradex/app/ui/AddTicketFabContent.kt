/*
 * Builds the new-ticket button content as an add icon, an 8 dp spacer and a label, in that order
 * inside a row, and exposes it through a singleton three-argument function object that casts its
 * scope and composer.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

/** FAB label for creating a new ticket. */
@Composable
private fun AddTicketFabContent(scope: RowScope) {
    // The content description comes from a string resource, so the icon has an accessibility label
    // even though the text beside it says something similar.
    Icon(Icons.Filled.Add, stringResource(R.string.content_desc_add))
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.btn_new_ticket))
}

/**
 * The list's new-ticket button content, the VOC holder's newTicketButtonContent.
 */
internal object NewTicketButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The change flags are ignored and Unit is returned; the scope is cast to RowScope but the
     * content never uses it.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { AddTicketFabContent(scope as RowScope) }
        return Unit
    }
}
