package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import it.norradex.app.R

@Composable
private fun CancelButtonText(sc: RowScope) {
    // Gray overrides the theme's content colour, but only for this label.
    Text(stringResource(R.string.btn_cancel), color = Color.Gray)
}
