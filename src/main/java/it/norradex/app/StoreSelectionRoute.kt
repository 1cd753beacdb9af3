/*
 * Shows StoreSelectionScreen with three remembered callbacks. The menu callback is keyed on
 * openMenu by equality; the store-selected and logout callbacks are keyed on the navController
 * instance. The companion holds the navigation steps: it passes "dashboard", "login" or
 * "store_selection" with numbered NavBuilderCallDispatcher objects to navController or the options
 * builder, and marks pop-up-to as inclusive.
 */
package it.norradex.app

import a2.*
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import it.norradex.app.ui.StoreSelectionScreen

internal class StoreSelectionRoute(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
    private val navController: NavController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(1500871293)
        val openMenuChanged = composer.changed(openMenu)
        var onOpenMenu = composer.rememberedValue()
        // Composer.Empty is read once and compared by identity against all three slots. It marks a
        // slot that has never been filled.
        val empty = Composer.Empty
        if (openMenuChanged || onOpenMenu === empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 1)
            composer.updateRememberedValue(onOpenMenu)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1500873610)
        // changedInstance compares by reference, so a different NavController object replaces the
        // callback even if it would compare equal.
        val navControllerChanged = composer.changedInstance(navController)
        var onStoreSelected = composer.rememberedValue()
        if (navControllerChanged || onStoreSelected === empty) {
            onStoreSelected = ActionCallDispatcher(navController, 1)
            composer.updateRememberedValue(onStoreSelected)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1500878070)
        // The check is repeated because each group owns its own slots. Reusing the earlier result
        // would leave this group's saved comparison value out of step with its remembered slot.
        val navControllerChangedAgain = composer.changedInstance(navController)
        var onLogout = composer.rememberedValue()
        if (navControllerChangedAgain || onLogout === empty) {
            onLogout = ActionCallDispatcher(navController, 2)
            composer.updateRememberedValue(onLogout)
        }
        composer.endReplaceableGroup()
        // Callbacks go in the order menu, store selected, logout. The casts assume every stored
        // value is a no-argument function.
        StoreSelectionScreen(
            viewModel,
            onOpenMenu as () -> Unit,
            onStoreSelected as () -> Unit,
            onLogout as () -> Unit,
            composer,
            0
        )
    }

    companion object {
        // Entry points used by the shared callback dispatchers
        @JvmStatic
        fun setPopUpToInclusiveLambda(popUpTo: PopUpToBuilder) {
            setPopUpToInclusive(popUpTo)
        }

        @JvmStatic
        fun runOpenMenuLambda(openMenu: () -> Unit) {
            runOpenMenu(openMenu)
        }

        @JvmStatic
        fun navigateToDashboardLambda(navController: NavController) {
            navigateToDashboard(navController)
        }

        @JvmStatic
        fun navigateToLoginLambda(navController: NavController) {
            navigateToLogin(navController)
        }

        @JvmStatic
        fun popUpToStartLambda(builder: NavOptionsBuilder) {
            popUpToStart(builder)
        }

        @JvmStatic
        fun setPopUpToInclusive2Lambda(popUpTo: PopUpToBuilder) {
            setPopUpToInclusive2(popUpTo)
        }

        @JvmStatic
        fun popUpToStoreSelectionLambda(builder: NavOptionsBuilder) {
            popUpToStoreSelection(builder)
        }

        private fun runOpenMenu(openMenu: () -> Unit) {
            openMenu.invoke()
        }

        private fun navigateToDashboard(navController: NavController) {
            navController.i(NavBuilderCallDispatcher(12), "dashboard")
        }

        private fun popUpToStoreSelection(builder: NavOptionsBuilder) {
            builder.b(NavBuilderCallDispatcher(13), "store_selection")
        }

        /**
         * inclusive = true removes the pop-up-to target itself from the back stack, not just the
         * entries above it.
         */
        private fun setPopUpToInclusive(popUpTo: PopUpToBuilder) {
            popUpTo.inclusive = true
        }

        private fun navigateToLogin(navController: NavController) {
            navController.i(NavBuilderCallDispatcher(11), "login")
        }

        /**
         * Unlike the other helpers, this passes no route string. builder.a receives 0 and the
         * dispatcher made with 10.
         */
        private fun popUpToStart(builder: NavOptionsBuilder) {
            builder.a(0, NavBuilderCallDispatcher(10))
        }

        /**
         * Same effect as setPopUpToInclusive, reached through its own entry point.
         */
        private fun setPopUpToInclusive2(popUpTo: PopUpToBuilder) {
            popUpTo.inclusive = true
        }
    }
}
