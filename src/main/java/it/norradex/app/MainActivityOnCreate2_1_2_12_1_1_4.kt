package it.norradex.app

import q0.*
import a2.*
import a2.A_2
import a2.h_2
import it.norradex.app.network.Survey
import it.norradex.app.ui.MainScreen
import q0.V_2
import q0.l_2
import q0.o_2

internal class MainActivityOnCreate2_1_2_12_1_1_4(
    private val viewModel: VirtusViewModel,
    private val openMenu: () -> Unit,
    private val navController: A_2,
    private val selectedSurveyDelegate: V_2<Survey?>,
) : (S.k_2, h_2, l_2, Int) -> Unit {
    override fun invoke(
        composableScope: S.k_2,
        navBackstackEntry: h_2,
        composer: l_2,
        changed: Int,
    ) {
        val composerImpl = composer as o_2
        composerImpl.T(1500889533)
        val openMenuChanged = composerImpl.f(openMenu)
        var onOpenMenu = composerImpl.J()
        val empty = q0.k_2.a
        if (openMenuChanged || onOpenMenu === empty) {
            onOpenMenu = WrapperCallDispatcher(openMenu, 3)
            composerImpl.f0(onOpenMenu)
        }
        composerImpl.r(false)
        composerImpl.T(1500890621)
        val navControllerChanged = composerImpl.h(navController)
        var onSurveyClick = composerImpl.J()
        if (navControllerChanged || onSurveyClick === empty) {
            // Only navController is compared here. The lambda also captures selectedSurveyDelegate
            // and forwards each clicked survey.
            onSurveyClick = { survey: Survey -> openSurveyDetailLambda(navController, selectedSurveyDelegate, survey) }
            composerImpl.f0(onSurveyClick)
        }
        composerImpl.r(false)
        MainScreen(viewModel, onOpenMenu as () -> Unit, onSurveyClick as (Survey) -> Unit, composerImpl, 0)
    }

    companion object {
        // Entry points used by the remembered callbacks
        @JvmStatic
        fun openSurveyDetailLambda(navController: A_2, selectedSurveyDelegate: V_2<Survey?>, survey: Survey) {
            openSurveyDetail(navController, selectedSurveyDelegate, survey)
        }

        @JvmStatic
        fun runOpenMenuLambda(openMenu: () -> Unit) {
            runOpenMenu(openMenu)
        }

        private fun runOpenMenu(openMenu: () -> Unit) {
            openMenu.invoke()
        }

        private fun openSurveyDetail(navController: A_2, selectedSurveyDelegate: V_2<Survey?>, survey: Survey) {
            // The survey is stored before navigating. The survey_detail destination draws nothing
            // while the stored survey is null, so swapping these two calls could open an empty
            // page.
            MainActivityOnCreate2_1_2.invokeLambda2(selectedSurveyDelegate, survey)
            A_2.k(navController, "survey_detail", null, 6)
        }
    }
}
