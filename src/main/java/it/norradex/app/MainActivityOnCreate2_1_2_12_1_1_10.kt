package it.norradex.app

import q0.*
import a2.*
import a2.A_2
import a2.h_2
import it.norradex.app.network.Survey
import it.norradex.app.ui.SurveyDetailScreen
import q0.V_2
import q0.l_2
import q0.o_2

internal class MainActivityOnCreate2_1_2_12_1_1_10(
    private val selectedSurveyDelegate: V_2<Survey?>,
    private val viewModel: VirtusViewModel,
    private val navController: A_2,
) : (S.k_2, h_2, l_2, Int) -> Unit {
    override fun invoke(
        composableScope: S.k_2,
        navBackstackEntry: h_2,
        composer: l_2,
        changed: Int,
    ) {
        val survey = MainActivityOnCreate2_1_2.invokeLambda1(selectedSurveyDelegate)
        // Nothing is drawn while no survey is held. MainScreen stores the survey before it
        // navigates to "survey_detail".
        if (survey != null) {
            val composerImpl = composer as o_2
            composerImpl.T(-837589650)
            val navControllerChanged = composerImpl.h(navController)
            var onBack = composerImpl.J()
            // The back callback depends only on navController. It is rebuilt only when that
            // changes or nothing has been stored yet.
            if (navControllerChanged || onBack === q0.k_2.a) {
                onBack = ActionCallDispatcher(navController, 0)
                composerImpl.f0(onBack)
            }
            composerImpl.r(false)
            SurveyDetailScreen(viewModel, survey, onBack as () -> Unit, composerImpl, 0)
        }
    }

    companion object {
        // Entry point used by the shared callback dispatcher
        @JvmStatic
        fun popBackLambda(navController: A_2) {
            popBack(navController)
        }

        private fun popBack(navController: A_2) {
            navController.l()
        }
    }
}
