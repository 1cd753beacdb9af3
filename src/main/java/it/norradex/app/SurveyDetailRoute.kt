/*
 * Shows SurveyDetailScreen for the survey held in selectedSurvey, with a remembered back callback
 * tied to navController. The companion pops the back stack.
 */
package it.norradex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.norradex.app.network.Survey
import it.norradex.app.ui.SurveyDetailScreen

internal class SurveyDetailRoute(
    private val selectedSurvey: MutableState<Survey?>,
    private val viewModel: VirtusViewModel,
    private val navController: NavController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val survey = MainStateAccessors.selectedSurvey(selectedSurvey)
        // When no survey is set, nothing is composed, not even the callback group. The destination
        // stays blank until a survey is stored.
        if (survey != null) {
            composer.startReplaceableGroup(-837589650)
            val navControllerChanged = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            // The back callback is rebuilt only when the slot is still Composer.Empty or a
            // different NavController instance arrives.
            if (navControllerChanged || onBack === Composer.Empty) {
                onBack = ActionCallDispatcher(navController, 0)
                composer.updateRememberedValue(onBack)
            }
            composer.endReplaceableGroup()
            SurveyDetailScreen(viewModel, survey, onBack as () -> Unit, composer, 0)
        }
    }

    companion object {
        // Entry point used by the shared callback dispatcher
        @JvmStatic
        fun popBackLambda(navController: NavController) {
            popBack(navController)
        }

        private fun popBack(navController: NavController) {
            // The Boolean that popBackStack returns, false when nothing was popped, is not used.
            navController.popBackStack()
        }
    }
}
