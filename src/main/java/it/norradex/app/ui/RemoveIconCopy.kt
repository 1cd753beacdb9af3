package it.norradex.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import P3.a1_2

import it.norradex.app.R

@Composable private fun RemoveIconCopy() {
    // Same icon, description and tint as RemoveIcon, so change both together.
    Icon(a1_2.a(), stringResource(R.string.content_desc_remove),
        tint = Color(0xFFEF4444))
}
