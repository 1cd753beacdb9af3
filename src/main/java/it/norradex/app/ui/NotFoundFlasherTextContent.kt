/*
 * Supplies the text of a not-found flasher as a composable lambda. It reads the held state through
 * getNotFoundFlasherText and passes it to p3_2.b in bold, with a modifier built from 16f; null
 * becomes an empty string.
 */
package it.norradex.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import n0.p3_2

internal class NotFoundFlasherTextContent(
    private val notFoundFlasherText: MutableState<String?>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two changed bits equal 2 and the composer reports
        // skipping.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val text = getNotFoundFlasherText(notFoundFlasherText)
        val white = I0.q_2.e
        val boldWeight = FontWeight.Bold
        p3_2.b(text ?: "", androidx.compose.foundation.layout.b_2.g(Modifier, 16f), white, 0L, null, boldWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 197040, 0, 131032)
    }
}
