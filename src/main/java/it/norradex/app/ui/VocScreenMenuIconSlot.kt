/*
 * Draws the navigation icon from the current navigation state: a menu icon in the list, and a back
 * arrow in the add and edit views. The content description comes from the same string resource in
 * every state.
 */
package it.norradex.app.ui

import n0.Y0_2.b as Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import it.norradex.app.R

/** Icona del pulsante di navigazione, che dipende dallo stato [VocNavState] corrente. */
internal class VocScreenMenuIconSlot(
    private val navStateDelegate: MutableState<VocNavState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the low two bits of the flags read 0x2 and the composer allows skipping.
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val navState = navStateDelegate.value
        val imageVector = if (navState == VocNavState.LIST) Icons.Filled.Menu else Icons.AutoMirrored.Filled.ArrowBack
        val contentDescriptionMenu = O3.H6.b(composer, R.string.content_desc_menu)
        Icon(
            imageVector,
            contentDescriptionMenu,
            null,
            0L,
            composer,
            0x0,
            0xC,
        )
    }
}
