package it.norradex.app.ui

import n0.p0_2.g as IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Pulsante di navigazione: torna all'elenco oppure, dall'elenco, apre il menu. */
internal class VocScreenNavigationSlot(
    private val onOpenMenu: () -> Unit,
    private val navStateDelegate: MutableState<VocNavState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composerParam: Composer, changedParam: Int) {
        var composerVar = composerParam
        var changed = changedParam
        if ((changed and 0x3) == 0x2) {
            val skipping = composerVar.skipping
            if (skipping) {
                composerVar.skipToGroupEnd()
                return
            }
        }

        composerVar.startReplaceableGroup(1978155736)
        // The click lambda is rebuilt only when onOpenMenu changes. A different navStateDelegate
        // instance alone would not rebuild it.
        val onOpenMenuChanged = composerVar.changed(onOpenMenu)
        val onOpenMenu = onOpenMenu
        val navStateDelegate = navStateDelegate
        var cachedLambda = composerVar.rememberedValue()
        if (onOpenMenuChanged || cachedLambda == Composer.Empty) {
            val newLambda = ScreenThunk(onOpenMenu, 6, navStateDelegate)
            composerVar.updateRememberedValue(newLambda)
            cachedLambda = newLambda
        }
        val onClickLambda = cachedLambda as (() -> Unit)
        composerVar.endReplaceableGroup()

        IconButton(
            onClickLambda,
            null,
            false,
            null,
            null,
            y0.f_2.b(
                composerVar,
                498409379,
                VocScreenMenuIconSlot(this.navStateDelegate),
            ),
            composerVar,
            0x30000,
            0x1E,
        )
    }

    companion object {
        /**
         * Public entry for the navigation click. All logic is in navigateBackOrOpenMenu.
         */
        fun onNavigationClick(onOpenMenu: () -> Unit, navStateDelegate: MutableState<VocNavState>) {
            navigateBackOrOpenMenu(onOpenMenu, navStateDelegate)
        }

        /** Add/edit → list; list → [onOpenMenu]. */
        private fun navigateBackOrOpenMenu(
            onOpenMenu: () -> Unit,
            navStateDelegate: MutableState<VocNavState>,
        ) {
            // Any non-list state returns to LIST first, so the menu opens only from LIST.
            if (navStateDelegate.value != VocNavState.LIST) {
                navStateDelegate.value = VocNavState.LIST
            } else {
                onOpenMenu()
            }
        }
    }
}
