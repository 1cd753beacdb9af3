package it.norradex.app

import a2.*
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import it.norradex.app.ui.VirtusLoginScreen

/**
 * Login destination. It holds navController and justLoggedOut only to hand them to the
 * success callback.
 */
internal class LoginRoute(
    private val viewModel: VirtusViewModel,
    private val navController: NavController,
    private val justLoggedOut: MutableState<Boolean>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // autoLogin is the negation of the value read through justLoggedOut, so it flips
        // whenever that flag flips.
        val autoLogin = !MainStateAccessors.justLoggedOut(justLoggedOut)
        composer.startReplaceableGroup(1500860605)
        val navControllerChanged = composer.changedInstance(navController)
        // Remembered callback, recreated when the nav controller changes
        var onLoginSuccess = composer.rememberedValue()
        if (navControllerChanged || onLoginSuccess === Composer.Empty) {
            onLoginSuccess = NavStateCallDispatcher(navController, justLoggedOut, 2)
            composer.updateRememberedValue(onLoginSuccess)
        }
        composer.endReplaceableGroup()
        VirtusLoginScreen(viewModel, autoLogin, onLoginSuccess as () -> Unit, composer, 0, 0)
    }

    companion object {
        // Entry points used by the shared callback dispatchers
        @JvmStatic
        fun popUpToLoginLambda(builder: NavOptionsBuilder) {
            popUpToLogin(builder)
        }

        @JvmStatic
        fun setPopUpToInclusiveLambda(popUpTo: PopUpToBuilder) {
            setPopUpToInclusive(popUpTo)
        }

        @JvmStatic
        fun goToStoreSelectionLambda(navController: NavController, justLoggedOut: MutableState<Boolean>) {
            goToStoreSelection(navController, justLoggedOut)
        }

        private fun goToStoreSelection(navController: NavController, justLoggedOut: MutableState<Boolean>) {
            // false is passed to setJustLoggedOut before the navigation call, so that write always
            // happens first.
            MainStateAccessors.setJustLoggedOut(justLoggedOut, false)
            navController.i(NavBuilderCallDispatcher(8), "store_selection")
        }

        private fun popUpToLogin(builder: NavOptionsBuilder) {
            builder.b(NavBuilderCallDispatcher(9), "login")
        }

        private fun setPopUpToInclusive(popUpTo: PopUpToBuilder) {
            popUpTo.inclusive = true
        }
    }
}
