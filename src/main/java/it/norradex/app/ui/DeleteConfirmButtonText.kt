package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import it.norradex.app.R

/**
 * Label for the button that confirms deletion, taken from localised string resources.
 */
@Composable
private fun DeleteConfirmButtonText(sc: RowScope) { Text(stringResource(R.string.btn_delete_confirm)) }
