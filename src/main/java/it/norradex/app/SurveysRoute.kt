/*
 * Shows MainScreen as the survey list destination with two remembered callbacks: an open-menu
 * dispatcher keyed on openMenu and a click handler keyed on navController. A click stores the
 * chosen survey in selectedSurvey, then opens "survey_detail". SurveyDetailRoute reads a survey
 * state of the same type and draws nothing while it is null.
 */
package it.norradex.app

import a2.*
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.norradex.app.network.Survey
import it.norradex.app.ui.MainScreen

internal class SurveysRoute(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
    private val navController: NavController,
    private val selectedSurvey: MutableState<Survey?>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        composableScope: AnimatedContentScope,
        navBackstackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(1500889533)
        val openMenuChanged = composer.changed(openMenu)
        var onOpenMenu = composer.rememberedValue()
        val empty = Composer.Empty
        if (openMenuChanged || onOpenMenu === empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 3)
            composer.updateRememberedValue(onOpenMenu)
        }
        composer.endReplaceableGroup()
        // A second group keeps the click handler's comparison and remembered slot apart from those
        // of the menu callback.
        composer.startReplaceableGroup(1500890621)
        val navControllerChanged = composer.changedInstance(navController)
        var onSurveyClick = composer.rememberedValue()
        if (navControllerChanged || onSurveyClick === empty) {
            // Only navController is compared here. The lambda also captures selectedSurvey
            // and forwards each clicked survey.
            onSurveyClick = { survey: Survey -> openSurveyDetailLambda(navController, selectedSurvey, survey) }
            composer.updateRememberedValue(onSurveyClick)
        }
        composer.endReplaceableGroup()
        // The click handler is cast to (Survey) -> Unit, matching the lambda built above. The menu
        // dispatcher is cast to a no-argument function.
        MainScreen(viewModel, onOpenMenu as () -> Unit, onSurveyClick as (Survey) -> Unit, composer, 0)
    }

    companion object {
        // Entry points used by the remembered callbacks
        @JvmStatic
        fun openSurveyDetailLambda(navController: NavController, selectedSurvey: MutableState<Survey?>, survey: Survey) {
            openSurveyDetail(navController, selectedSurvey, survey)
        }

        @JvmStatic
        fun runOpenMenuLambda(openMenu: () -> Unit) {
            runOpenMenu(openMenu)
        }

        private fun runOpenMenu(openMenu: () -> Unit) {
            openMenu.invoke()
        }

        private fun openSurveyDetail(navController: NavController, selectedSurvey: MutableState<Survey?>, survey: Survey) {
            // The survey is written before navigating, so the state already holds it when the
            // detail destination is first composed.
            MainStateAccessors.setSelectedSurvey(selectedSurvey, survey)
            // The route string, null and 6 are passed to NavController.k together with the
            // controller.
            NavController.k(navController, "survey_detail", null, 6)
        }
    }
}
