package it.norradex.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import P3.a1_2

import it.norradex.app.R

@Composable private fun RemoveIcon() {
    // Screen readers announce the description, and the tint recolours the whole icon.
    Icon(a1_2.a(), stringResource(R.string.content_desc_remove),
        tint = Color(0xFFEF4444))
}
