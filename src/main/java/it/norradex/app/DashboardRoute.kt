/*
 * Shows DashboardScreen for its navigation destination. Across recompositions it reuses one
 * remembered WrapperCallDispatcher built from openMenu and the selector 2. The companion simply
 * invokes an open-menu function passed to it.
 */
package it.norradex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import it.norradex.app.ui.DashboardScreen

internal class DashboardRoute(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(1500885789)
        val openMenuChanged = composer.changed(openMenu)
        var onOpenMenu = composer.rememberedValue()
        // A new dispatcher is stored on the first composition, when the slot still holds
        // Composer.Empty. It is also replaced whenever openMenu no longer equals its saved value.
        if (openMenuChanged || onOpenMenu === Composer.Empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 2)
            composer.updateRememberedValue(onOpenMenu)
        }
        composer.endReplaceableGroup()
        DashboardScreen(viewModel, onOpenMenu as () -> Unit, composer, 0)
    }

    companion object {
        // Entry point used by the shared callback dispatcher
        @JvmStatic
        fun runOpenMenuLambda(openMenu: () -> Unit) {
            runOpenMenu(openMenu)
        }

        private fun runOpenMenu(openMenu: () -> Unit) {
            openMenu.invoke()
        }
    }
}
