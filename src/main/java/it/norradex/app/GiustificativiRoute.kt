/*
 * Draws GiustificativiScreen as a navigation destination, giving it the view model and a stable
 * open-menu callback built with the selector 4 and kept in the composer. The companion forwards an
 * open-menu call.
 */
package it.norradex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import it.norradex.app.ui.GiustificativiScreen

internal class GiustificativiRoute(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The replaceable group keeps the equality check and the remembered slot together. The
        // screen therefore gets the same callback object until openMenu changes.
        composer.startReplaceableGroup(1500896893)
        val openMenuChanged = composer.changed(openMenu)
        var onOpenMenu = composer.rememberedValue()
        if (openMenuChanged || onOpenMenu === Composer.Empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 4)
            composer.updateRememberedValue(onOpenMenu)
        }
        composer.endReplaceableGroup()
        GiustificativiScreen(viewModel, onOpenMenu as () -> Unit, composer, 0)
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
