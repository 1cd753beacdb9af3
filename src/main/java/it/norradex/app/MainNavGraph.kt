/*
 * Builds the app's navigation host, mapping each string route to a screen. Most routes call a
 * small extension function that builds a route object and invokes it with the destination's
 * AnimatedContentScope, its back-stack entry, the current composer and 0. The caller's view model,
 * drawer scope, logout flag and selected-survey state are threaded into the routes that need them.
 * The same selectedSurvey state goes to both the "surveys" and "survey_detail" destinations.
 */
package it.norradex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import it.norradex.app.network.Survey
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
    justLoggedOut: MutableState<Boolean>,
    selectedSurvey: MutableState<Survey?>
) {
    // Keyed on scope and drawerState, so every route gets the same lambda instance until one of
    // them changes. The drawer is opened by a coroutine because DrawerState.open() suspends.
    val openMenu = remember<() -> Unit>(scope, drawerState) {
        { scope.launch { drawerState.open() } }
    }

    // Each route string here must match the names used in navController.navigate calls and in
    // startDestination. A start route missing from this list makes NavHost throw.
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
            // Wraps openMenu in a lambda remembered per destination and keyed on openMenu. It
            // stays the same instance across recompositions until openMenu itself is rebuilt.
            CampaignScreen(viewModel, remember<() -> Unit>(openMenu) { { openMenu() } })
        }
        composable("resources") {
            ResourcesScreen(viewModel, remember<() -> Unit>(openMenu) { { openMenu() } })
        }
        composable("circolari") {
            CircolariScreen(viewModel, remember<() -> Unit>(openMenu) { { openMenu() } })
        }
        // The route takes no arguments. The survey to show comes only from selectedSurvey, so that
        // state must already be set before navigating here.
        composable("survey_detail") {
            surveyDetailDestination(selectedSurvey, viewModel, navController)
        }
        composable("account") {
            accountDestination(viewModel, openMenu)
        }
    }
}

// The routes' bodies are the route classes (LoginRoute, StoreSelectionRoute ...), run with the
// destination's scope and back-stack entry as NavHost passes them.

/** The destination's own back-stack entry: NavHost provides it as the destination's ViewModelStoreOwner. */
@Composable
internal fun currentNavEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * Only valid inside a NavHost destination. currentNavEntry casts the local ViewModelStoreOwner to
 * NavBackStackEntry and throws ClassCastException anywhere else.
 */
@Composable
internal fun AnimatedContentScope.loginDestination(
    viewModel: VirtusViewModel, navController: NavHostController, justLoggedOut: MutableState<Boolean>
) = LoginRoute(viewModel, navController, justLoggedOut)
    .invoke(this, currentNavEntry(), currentComposer, 0)

/**
 * Same pattern as loginDestination: the route object is rebuilt on each recomposition and invoked
 * in place.
 */
@Composable
internal fun AnimatedContentScope.storeSelectionDestination(
    viewModel: VirtusViewModel, openMenu: () -> Unit, navController: NavHostController
) = StoreSelectionRoute(viewModel, openMenu, navController)
    .invoke(this, currentNavEntry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.dashboardDestination(viewModel: VirtusViewModel, openMenu: () -> Unit) =
    DashboardRoute(viewModel, openMenu).invoke(this, currentNavEntry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.surveysDestination(
    viewModel: VirtusViewModel, openMenu: () -> Unit, navController: NavHostController,
    selectedSurvey: MutableState<Survey?>
) = SurveysRoute(viewModel, openMenu, navController, selectedSurvey)
    .invoke(this, currentNavEntry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.giustificativiDestination(viewModel: VirtusViewModel, openMenu: () -> Unit) =
    GiustificativiRoute(viewModel, openMenu).invoke(this, currentNavEntry(), currentComposer, 0)

@Composable
internal fun AnimatedContentScope.vocDestination(viewModel: VirtusViewModel, openMenu: () -> Unit) =
    VocRoute(viewModel, openMenu).invoke(this, currentNavEntry(), currentComposer, 0)

/**
 * Unlike the other destinations, it takes no openMenu.
 */
@Composable
internal fun AnimatedContentScope.surveyDetailDestination(
    selectedSurvey: MutableState<Survey?>, viewModel: VirtusViewModel, navController: NavHostController
) = SurveyDetailRoute(selectedSurvey, viewModel, navController)
    .invoke(this, currentNavEntry(), currentComposer, 0)
