/*
 * Shows a Close icon tinted with a fixed colour literal, with a string-resource content
 * description, and exposes it as a singleton two-argument function object. It is identical to the
 * edit view's remove icon, so the two should be kept in step.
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

@Composable private fun RemoveIcon() {
    Icon(Icons.Filled.Close, stringResource(R.string.content_desc_remove),
        tint = Color(0xFFEF4444))
}

/**
 * The add view's remove-photo icon, the VOC holder's addRemovePhotoIcon.
 */
internal object AddVocRemovePhotoIcon : Function2<Any?, Any?, Any?> {
    /**
     * The changed flags are unused; the composer cast throws if the argument is not a Composer,
     * and Unit is returned.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { RemoveIcon() }
        return Unit
    }
}
