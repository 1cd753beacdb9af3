/*
 * Shows the screen title as bold text, picking one of three stored strings by the current
 * navigation state. Because the when has no else branch, adding a navigation state stops this from
 * compiling until a title is chosen for it.
 */
package it.norradex.app.ui

import n0.p3_2.b as Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class VocScreenTitleSlot(
    private val titleAdd: String,
    private val titleEdit: String,
    private val titleList: String,
    private val navStateDelegate: MutableState<VocNavState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This follows the same skip rule as the other slots: low bits of 0x2 and a skipping
        // composer leave the previous text in place.
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val navState = navStateDelegate.value
        val label = when (navState) {
            VocNavState.ADD -> titleAdd
            VocNavState.EDIT -> titleEdit
            VocNavState.LIST -> titleList
        }
        Text(
            label,
            null,
            0L,
            P3.k6.b(18),
            null,
            FontWeight.Bold,
            null, 0L, null, null,
            0L,
            0, false, 0, 0, null, null,
            composer,
            0x30C00,
            0,
            0x1FFD6,
        )
    }
}
