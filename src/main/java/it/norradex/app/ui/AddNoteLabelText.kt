package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R

@Composable private fun AddNoteLabelText() {
    // Label for adding a note, resolved from string resources per locale.
    Text(stringResource(R.string.voc_label_add_note))
}
