/*
 * Supplies the label for the scanner card's confirm button as a row-scoped composable lambda. It
 * picks one of two string resources by whether getExistingSavedPrice returns non-null and passes
 * the chosen text to p3_2.b in bold.
 */
package it.norradex.app.ui

import O3.H6

import P3.k6

import it.norradex.app.R

import n0.p3_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

internal class SaveButtonLabelContent(
    private val existingSavedPrice: MutableState<String?>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Only when the bits under mask 0x11 equal 16 and the composer is skipping is the whole
        // body skipped.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Overwrite when a price is already saved, associate otherwise
        val label: String
        if (getExistingSavedPrice(existingSavedPrice) != null) {
            // Each branch opens its own replaceable group key, so the composer swaps this part
            // when the saved price toggles between null and a value. The single
            // endReplaceableGroup below closes whichever group was opened.
            composer.startReplaceableGroup(677767517)
            label = H6.b(composer, R.string.scanner_btn_overwrite)
        } else {
            composer.startReplaceableGroup(677769181)
            label = H6.b(composer, R.string.scanner_btn_associate)
        }
        composer.endReplaceableGroup()
        val white = I0.q_2.e
        val boldWeight = FontWeight.Bold
        p3_2.b(label, null, white, k6.b(14), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
            131026)
    }
}
