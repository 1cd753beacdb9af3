package it.norradex.app

import q0.*
import a2.*
import a2.A_2
import a2.E_2
import a2.I_2
import a2.h_2
import it.norradex.app.ui.StoreSelectionScreen
import q0.l_2
import q0.o_2

/**
 * Store selection destination with three remembered callbacks: open menu, store selected and
 * logout.
 */
internal class MainActivityOnCreate2_1_2_12_1_1_2(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
    private val navController: A_2,
) : (S.k_2, h_2, l_2, Int) -> Unit {
    override fun invoke(
        composableScope: S.k_2,
        navBackstackEntry: h_2,
        composer: l_2,
        changed: Int,
    ) {
        val composerImpl = composer as o_2
        composerImpl.T(1500871293)
        val openMenuChanged = composerImpl.f(openMenu)
        var onOpenMenu = composerImpl.J()
        // The comparison value is read once and reused for all three slots.
        val empty = q0.k_2.a
        if (openMenuChanged || onOpenMenu === empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 1)
            composerImpl.f0(onOpenMenu)
        }
        composerImpl.r(false)
        composerImpl.T(1500873610)
        // onStoreSelected and onLogout are both keyed on navController, but each slot runs its own
        // comparison and is rebuilt on its own test.
        val navControllerChanged = composerImpl.h(navController)
        var onStoreSelected = composerImpl.J()
        if (navControllerChanged || onStoreSelected === empty) {
            onStoreSelected = ActionCallDispatcher(navController, 1)
            composerImpl.f0(onStoreSelected)
        }
        composerImpl.r(false)
        composerImpl.T(1500878070)
        val navControllerChangedAgain = composerImpl.h(navController)
        var onLogout = composerImpl.J()
        if (navControllerChangedAgain || onLogout === empty) {
            onLogout = ActionCallDispatcher(navController, 2)
            composerImpl.f0(onLogout)
        }
        composerImpl.r(false)
        StoreSelectionScreen(
            viewModel,
            onOpenMenu as () -> Unit,
            onStoreSelected as () -> Unit,
            onLogout as () -> Unit,
            composerImpl,
            0
        )
    }

    /**
     * The dashboard, login and store_selection routes each use a separate NavBuilderCallDispatcher
     * index, 10 through 13.
     */
    companion object {
        // Entry points used by the shared callback dispatchers
        @JvmStatic
        fun setPopUpToInclusiveLambda(popUpTo: I_2) {
            setPopUpToInclusive(popUpTo)
        }

        @JvmStatic
        fun runOpenMenuLambda(openMenu: () -> Unit) {
            runOpenMenu(openMenu)
        }

        @JvmStatic
        fun navigateToDashboardLambda(navController: A_2) {
            navigateToDashboard(navController)
        }

        @JvmStatic
        fun navigateToLoginLambda(navController: A_2) {
            navigateToLogin(navController)
        }

        @JvmStatic
        fun popUpToStartLambda(builder: E_2) {
            popUpToStart(builder)
        }

        @JvmStatic
        fun setPopUpToInclusive2Lambda(popUpTo: I_2) {
            setPopUpToInclusive2(popUpTo)
        }

        @JvmStatic
        fun popUpToStoreSelectionLambda(builder: E_2) {
            popUpToStoreSelection(builder)
        }

        private fun runOpenMenu(openMenu: () -> Unit) {
            openMenu.invoke()
        }

        private fun navigateToDashboard(navController: A_2) {
            navController.i(NavBuilderCallDispatcher(12), "dashboard")
        }

        private fun popUpToStoreSelection(builder: E_2) {
            builder.b(NavBuilderCallDispatcher(13), "store_selection")
        }

        private fun setPopUpToInclusive(popUpTo: I_2) {
            popUpTo.a = true
        }

        private fun navigateToLogin(navController: A_2) {
            navController.i(NavBuilderCallDispatcher(11), "login")
        }

        private fun popUpToStart(builder: E_2) {
            builder.a(0, NavBuilderCallDispatcher(10))
        }

        private fun setPopUpToInclusive2(popUpTo: I_2) {
            popUpTo.a = true
        }
    }
}
