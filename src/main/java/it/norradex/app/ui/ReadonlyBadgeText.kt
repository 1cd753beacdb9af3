/*
 * Renders the read-only badge as small SemiBold text with its own padding and exposes it as a
 * singleton two-argument function object. The padding lives on the text itself, so whatever
 * background or border the caller draws around the badge sits 6 dp from the text horizontally and
 * 2 dp vertically.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.norradex.app.R
import androidx.compose.runtime.Composer
import q0.runComposable

/** Small red "read-only" badge. */
@Composable
private fun ReadonlyBadgeText() {
    // At 9 sp the text scales with the user's font size setting, unlike the fixed dp padding
    // around it.
    Text(
        text = stringResource(R.string.voc_readonly_badge),
        color = Color(0xFFEF4444),
        fontSize = 9.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
    )
}

/**
 * The edit view's read-only badge, the VOC holder's readonlyBadge.
 */
internal object ReadonlyBadge : Function2<Any?, Any?, Any?> {
    /**
     * The change flags are ignored; a non-Composer argument makes the cast fail, and Unit is
     * always returned.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { ReadonlyBadgeText() }
        return Unit
    }
}
