/*
 * Draws a centred, full-width "add photos" caption and wraps it in a singleton three-argument
 * function object taking scope, composer and change flags. The object receives untyped arguments
 * and casts them before delegating, so callers must pass a ColumnScope and a Composer.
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

/** Full-width "add photos" card content with 20 dp padding. */
@Composable
private fun AddPhotosCard(scope: ColumnScope) {
    // with(scope) only brings the ColumnScope into reach; fillMaxWidth and padding here are not
    // scope-specific, so the layout would be the same without it.
    with(scope) {
        Box(Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.btn_add_photos),
                color = Color(0xFF2563EB),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * The add view's "add photos" card, the VOC holder's addPhotosCardContent.
 */
internal object AddVocPhotosCardContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The changed flags are ignored and Unit is always returned; a non-Composer argument makes the
     * eager cast throw ClassCastException, while the scope is cast only inside the lambda.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { AddPhotosCard(scope as ColumnScope) }
        return Unit
    }
}
