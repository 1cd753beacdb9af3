/*
 * Shows AccountScreen as a navigation destination: each composition keeps one remembered open-menu
 * callback and passes it to the screen along with the view model. The companion runs a given
 * open-menu function.
 */
package it.norradex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import it.norradex.app.ui.AccountScreen

internal class AccountRoute(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(1500922717)
        // changed compares openMenu with the value saved last time by equality. It must run before
        // rememberedValue, because both read composer slots in this fixed order.
        val openMenuChanged = composer.changed(openMenu)
        var onOpenMenu = composer.rememberedValue()
        if (openMenuChanged || onOpenMenu === Composer.Empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 0)
            composer.updateRememberedValue(onOpenMenu)
        }
        composer.endReplaceableGroup()
        AccountScreen(viewModel, onOpenMenu as () -> Unit, composer, 0)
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
