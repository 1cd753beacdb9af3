package it.norradex.app

import q0.*
import a2.*
import a2.A_2
import a2.E_2
import a2.I_2
import a2.h_2
import it.norradex.app.ui.VirtusLoginScreen
import q0.V_2
import q0.l_2
import q0.o_2

/**
 * Login destination. It holds navController and justLoggedOutDelegate only to hand them to the
 * success callback.
 */
internal class MainActivityOnCreate2_1_2_12_1_1_1(
    private val viewModel: VirtusViewModel,
    private val navController: A_2,
    private val justLoggedOutDelegate: V_2<Boolean>,
) : (S.k_2, h_2, l_2, Int) -> Unit {
    override fun invoke(
        composableScope: S.k_2,
        navBackstackEntry: h_2,
        composer: l_2,
        changed: Int,
    ) {
        // autoLogin is the negation of the value read through justLoggedOutDelegate, so it flips
        // whenever that flag flips.
        val autoLogin = !MainActivityOnCreate2_1_2.invokeLambda4(justLoggedOutDelegate)
        val composerImpl = composer as o_2
        composerImpl.T(1500860605)
        val navControllerChanged = composerImpl.h(navController)
        // Remembered callback, recreated when the nav controller changes
        var onLoginSuccess = composerImpl.J()
        if (navControllerChanged || onLoginSuccess === q0.k_2.a) {
            onLoginSuccess = NavStateCallDispatcher(navController, justLoggedOutDelegate, 2)
            composerImpl.f0(onLoginSuccess)
        }
        composerImpl.r(false)
        VirtusLoginScreen(viewModel, autoLogin, onLoginSuccess as () -> Unit, composerImpl, 0, 0)
    }

    companion object {
        // Entry points used by the shared callback dispatchers
        @JvmStatic
        fun popUpToLoginLambda(builder: E_2) {
            popUpToLogin(builder)
        }

        @JvmStatic
        fun setPopUpToInclusiveLambda(popUpTo: I_2) {
            setPopUpToInclusive(popUpTo)
        }

        @JvmStatic
        fun goToStoreSelectionLambda(navController: A_2, justLoggedOutDelegate: V_2<Boolean>) {
            goToStoreSelection(navController, justLoggedOutDelegate)
        }

        private fun goToStoreSelection(navController: A_2, justLoggedOutDelegate: V_2<Boolean>) {
            // false is passed to invokeLambda5 before the navigation call, so that write always
            // happens first.
            MainActivityOnCreate2_1_2.invokeLambda5(justLoggedOutDelegate, false)
            navController.i(NavBuilderCallDispatcher(8), "store_selection")
        }

        private fun popUpToLogin(builder: E_2) {
            builder.b(NavBuilderCallDispatcher(9), "login")
        }

        private fun setPopUpToInclusive(popUpTo: I_2) {
            popUpTo.a = true
        }
    }
}
