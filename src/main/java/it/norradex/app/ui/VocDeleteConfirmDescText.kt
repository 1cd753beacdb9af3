package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R

@Composable private fun VocDeleteConfirmDescText() {
    // Description text for the delete confirmation, taken from localised string resources.
    Text(stringResource(R.string.voc_delete_confirm_desc))
}
