package it.norradex.app

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import it.norradex.app.ui.CampaignScreen
import it.norradex.app.ui.CircolariScreen
import it.norradex.app.ui.ResourcesScreen
import it.norradex.app.ui.accountDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MainNavGraph(
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
    startDestination: String,
    viewModel: VirtusViewModel,
    justLoggedOut: androidx.compose.runtime.MutableState<Boolean>,
    selectedSurvey: androidx.compose.runtime.MutableState<SurveyResponse?>
) {
    val openMenu = remember(scope, drawerState) {
        { scope.launch { drawerState.open() } }
    }

    NavHost(navController = navController, startDestination = startDestination) {

        composable("login") {
            loginDestination(viewModel, navController, justLoggedOut)
        }
        composable("store_selection") {
            storeSelectionDestination(viewModel, openMenu, navController)
        }
        composable("dashboard") {
            dashboardDestination(viewModel, openMenu)
        }
        composable("surveys") {
            surveysDestination(viewModel, openMenu, navController, selectedSurvey)
        }
        composable("giustificativi") {
            giustificativiDestination(viewModel, openMenu)
        }
        composable("voc") {
            vocDestination(viewModel, openMenu)
        }
        composable("campaigns") {
            CampaignScreen(viewModel, remember<() -> Unit>(openMenu) { { openMenu() } })
        }
        composable("resources") {
            ResourcesScreen(viewModel, remember<() -> Unit>(openMenu) { { openMenu() } })
        }
        composable("circolari") {
            CircolariScreen(viewModel, remember<() -> Unit>(openMenu) { { openMenu() } })
        }
        composable("survey_detail") {
            surveyDetailDestination(selectedSurvey, viewModel, navController)
        }
        composable("account") {
            accountDestination(viewModel, openMenu)
        }
    }
}
