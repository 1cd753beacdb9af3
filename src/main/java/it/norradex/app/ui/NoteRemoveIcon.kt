/*
 * Shows a Close icon tinted with a fixed colour literal, with a string-resource description, and
 * exposes it as a singleton two-argument function object. It matches the add view's remove icon in
 * every argument, so changes to one usually belong in both.
 */
package it.norradex.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

@Composable private fun NoteRemoveIcon() {
    Icon(Icons.Filled.Close, stringResource(R.string.content_desc_remove),
        tint = Color(0xFFEF4444))
}

/**
 * The edit view's remove-photo icon, the VOC holder's noteRemovePhotoIcon.
 */
internal object NoteRemovePhotoIcon : Function2<Any?, Any?, Any?> {
    /**
     * Only the composer is used, cast eagerly so a wrong type throws ClassCastException; Unit is
     * returned.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { NoteRemoveIcon() }
        return Unit
    }
}
