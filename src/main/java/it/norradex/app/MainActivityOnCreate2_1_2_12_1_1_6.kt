package it.norradex.app

import q0.*
import a2.h_2
import it.norradex.app.ui.VocScreen
import q0.l_2
import q0.o_2

internal class MainActivityOnCreate2_1_2_12_1_1_6(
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
        composerImpl.T(1500900477)
        // Rebuilt only when a different openMenu instance arrives or nothing has been stored yet.
        val openMenuChanged = composerImpl.f(openMenu)
        var onOpenMenu = composerImpl.J()
        if (openMenuChanged || onOpenMenu === q0.k_2.a) {
            // Index 5 sets this wrapper apart from the other screens' wrappers around openMenu.
            onOpenMenu = WrapperCallDispatcher(openMenu, 5)
            composerImpl.f0(onOpenMenu)
        }
        composerImpl.r(false)
        VocScreen(viewModel, onOpenMenu as () -> Unit, composerImpl, 0)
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
