package it.norradex.app

import q0.*
import a2.h_2
import it.norradex.app.ui.AccountScreen
import q0.l_2
import q0.o_2

internal class MainActivityOnCreate2_1_2_12_1_1_11(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
) : (S.k_2, h_2, l_2, Int) -> Unit {
    override fun invoke(
        composableScope: S.k_2,
        navBackstackEntry: h_2,
        composer: l_2,
        changed: Int,
    ) {
        val composerImpl = composer as o_2
        composerImpl.T(1500922717)
        // This is keyed on the openMenu instance. A new lambda rebuilds the wrapper; otherwise the
        // stored one is passed on, so AccountScreen keeps the same callback object.
        val openMenuChanged = composerImpl.f(openMenu)
        var onOpenMenu = composerImpl.J()
        if (openMenuChanged || onOpenMenu === q0.k_2.a) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 0)
            composerImpl.f0(onOpenMenu)
        }
        composerImpl.r(false)
        AccountScreen(viewModel, onOpenMenu as () -> Unit, composerImpl, 0)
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
