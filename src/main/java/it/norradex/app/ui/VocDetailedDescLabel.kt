package it.norradex.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R

@Composable private fun VocDetailedDescLabel() {
    // Shows the same string resource as VocDetailedDescText; editing it changes both.
    Text(stringResource(R.string.voc_label_detailed_desc))
}
