/*
 * Renders the navigation button, whose click either returns to the list or opens the menu, and
 * nests the state-dependent icon as its content. The click lambda is remembered and rebuilt only
 * when onOpenMenu changes. The icon is wrapped in a composable lambda with a fixed key, so its
 * slot identity stays the same across recompositions.
 */
package it.norradex.app.ui

import n0.p0_2.g as IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda

/** Pulsante di navigazione: torna all'elenco oppure, dall'elenco, apre il menu. */
internal class VocScreenNavigationSlot(
    private val onOpenMenu: () -> Unit,
    private val navStateDelegate: MutableState<VocNavState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        composer.startReplaceableGroup(1978155736)
        val onOpenMenuChanged = composer.changed(onOpenMenu)
        var cachedLambda = composer.rememberedValue()
        if (onOpenMenuChanged || cachedLambda == Composer.Empty) {
            val newLambda = ScreenThunk(onOpenMenu, 6, navStateDelegate)
            composer.updateRememberedValue(newLambda)
            cachedLambda = newLambda
        }
        val onClickLambda = cachedLambda as (() -> Unit)
        composer.endReplaceableGroup()

        IconButton(
            onClickLambda,
            null,
            false,
            null,
            null,
            composableLambda(
                composer,
                498409379,
                true,
                VocScreenMenuIconSlot(navStateDelegate),
            ),
            composer,
            0x30000,
            0x1E,
        )
    }

    companion object {
        /**
         * Forwards unchanged to the private routine below.
         */
        fun onNavigationClick(onOpenMenu: () -> Unit, navStateDelegate: MutableState<VocNavState>) {
            navigateBackOrOpenMenu(onOpenMenu, navStateDelegate)
        }

        /** Add/edit → list; list → [onOpenMenu]. */
        private fun navigateBackOrOpenMenu(
            onOpenMenu: () -> Unit,
            navStateDelegate: MutableState<VocNavState>,
        ) {
            // Example: from EDIT, one press sets LIST without opening the menu. A second press,
            // now in LIST, calls onOpenMenu.
            if (navStateDelegate.value != VocNavState.LIST) {
                navStateDelegate.value = VocNavState.LIST
            } else {
                onOpenMenu()
            }
        }
    }
}
