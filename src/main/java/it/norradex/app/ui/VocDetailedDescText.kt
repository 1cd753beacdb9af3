package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R

@Composable private fun VocDetailedDescText() {
    // Text comes from string resources, so it follows the device locale.
    Text(stringResource(R.string.voc_label_detailed_desc))
}
