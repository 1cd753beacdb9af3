/*
 * Draws the same centred, full-width "add photos" caption as the 20 dp card, but with 14 dp
 * padding, and wraps it in a singleton three-argument function object. That object casts its
 * untyped scope and composer to ColumnScope and Composer before delegating.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

/** Full-width "add photos" card content with 14 dp padding. */
@Composable
private fun AddPhotosCardSmall(scope: ColumnScope) {
    with(scope) {
        // The colour literal and Medium weight match the 20 dp card, so the two cards differ only
        // in padding; change both together to keep them consistent.
        Box(Modifier.fillMaxWidth().padding(14.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.btn_add_photos),
                color = Color(0xFF2563EB),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * The edit view's "add photos" card, the VOC holder's notePhotosCardContent.
 */
internal object NotePhotosCardContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The changed argument is unused and Unit is returned; the composer cast runs eagerly and
     * throws ClassCastException on a wrong type, while the scope cast waits until the lambda body
     * runs.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { AddPhotosCardSmall(scope as ColumnScope) }
        return Unit
    }
}
