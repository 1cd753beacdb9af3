/*
 * Builds the main screen content as a composable function object. It gets a VirtusViewModel and a
 * NavController, stores a set of state holders across recompositions, and wires them into effects,
 * two dialogs, a drawer sheet and the NavHostSlot content. Every stored value follows one pattern:
 * read the slot, compare it with the empty sentinel or a change check, build and store a new
 * value, then close the enclosing group. The session-expiry handler, the startup checks and the
 * update check are built here as effect lambdas. The update and company dialogs are composed only
 * while their flags are true. The state holders are shared by reference with AppDrawerSheet,
 * NavHostSlot and the dialog slot classes, so a write in any of them changes the same holder read
 * here.
 */
package it.norradex.app

import q0.*
import a2.*
import A0.C_2
import I0.q_2
import O3.K5
import P3.b7
import U4.y_2
import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import b2.p_2
import it.norradex.app.network.AuthorizedCompany
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.Survey
import it.norradex.app.network.UpdateResponse
import it.norradex.app.utils.TokenManager
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import n0.F_2
import n0.U1_2
import q0.N_2
import q0.w_2

// kotlin.jvm.functions.Function2
internal class MainActivityBody(
    private val tokenManager: TokenManager,
    private val activity: MainActivity,
    private val context: Context,
    private val startDestination: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer reports skipping, the rest of
        // the body is skipped, and the slots written on earlier passes stay as they are.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // viewModel<VirtusViewModel>()
        composer.startReplaceableGroup(1729797275)
        val owner: ViewModelStoreOwner = X1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // An owner without default creation extras falls back to CreationExtras.Empty. No owner at
        // all throws, because the ViewModel cannot be created without a store.
        val extras: CreationExtras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModelClass = VirtusViewModel::class
        composer.startReplaceableGroup(1673618944)
        // The result is typed only as ViewModel. It is narrowed to VirtusViewModel after both
        // groups are closed.
        val viewModel: ViewModel = K5.a(owner, viewModelClass, null, null, extras)
        // These two calls close the two groups opened above, innermost first. Every
        // startReplaceableGroup here must be matched by one endReplaceableGroup(), or the slot
        // table loses its place.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // This is an unchecked as-cast, so a ViewModel of any other type throws ClassCastException
        // here, before any state is created.
        val model = viewModel as VirtusViewModel

        // rememberNavController()
        val navigators = arrayOf<Navigator<out NavDestination>>()
        composer.startReplaceableGroup(-312215566)
        val navContext = composer.consume(LocalContext)
        val inputs = Arrays.copyOf(navigators, 0)
        val saver = Saver(p_2.L, b0.G_2(1, navContext))
        // The result is cast to NavController. That controller is used by the session-expiry
        // logout, the drawer's navigateTo, the company list and the nav host content.
        val navController = b7.a(inputs, saver, C_2(27, navContext), composer, 4) as NavController

        var surveySlot: Any? = U1.a_2.f(composer, false, 2128283837)
        val empty: N_2 = q0.k_2.a
        // The empty sentinel marks the first composition. The state is created once and stored
        // with updateRememberedValue, so later passes reuse the same holder.
        if (surveySlot === empty) {
            surveySlot = mutableStateOf<Survey?>(null, structuralEqualityPolicy())
            composer.updateRememberedValue(surveySlot)
        }
        // surveyState starts as null and is not read in this body. It is handed only to
        // NavHostSlot, which gets the same holder on every pass.
        val surveyState = surveySlot as MutableState<Survey?>
        var sessionSlot: Any? = U1.a_2.f(composer, false, 2128286517)
        if (sessionSlot === empty) {
            sessionSlot = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(sessionSlot)
        }
        // sessionExpiredState starts false and is set to true in this body only inside the logout
        // callback below. AppDrawerSheet and NavHostSlot receive the same holder.
        val sessionExpiredState = sessionSlot as MutableState<Boolean>
        // Closes the group opened before LocalContext was read, so the controller and both state
        // holders sit in one group.
        composer.endReplaceableGroup()

        // When the session expires, log out and go back to the login screen
        composer.startReplaceableGroup(2128289486)
        // changedInstance compares by identity. A new VirtusViewModel or NavController instance
        // rebuilds the lambda; otherwise the stored one, which captures both, is reused.
        val disposeChanged = composer.changedInstance(model) or composer.changedInstance(navController)
        var disposeSlot: Any? = composer.J()
        if (disposeChanged || disposeSlot === empty) {
            // When run, the lambda replaces the global RetrofitClient.onSessionExpired handler and
            // returns a SessionExpiredDisposable. The handler calls performLogout, and its
            // callback first raises sessionExpiredState and then navigates to login with an
            // inclusive pop.
            disposeSlot = { _: DisposableEffectScope ->
                RetrofitClient.onSessionExpired = {
                    model.performLogout {
                        // The flag is written before the navigation call, so it is already true
                        // when the login route is requested.
                        sessionExpiredState.value = true
                        navController.i({ options: NavOptionsBuilder ->
                            options.a(0) { popUpTo: PopUpToBuilder -> popUpTo.inclusive = true }
                        }, "login")
                    }
                }
                SessionExpiredDisposable()
            }
            composer.updateRememberedValue(disposeSlot)
        }
        val disposeEffect = disposeSlot as (DisposableEffectScope) -> DisposableEffectResult
        composer.endReplaceableGroup()
        q0.p_2.c(Unit, disposeEffect, composer)

        composer.startReplaceableGroup(2128305813)
        var companySwitcherSlot: Any? = composer.J()
        if (companySwitcherSlot === empty) {
            companySwitcherSlot = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(companySwitcherSlot)
        }
        // showCompanySwitcher starts false and is shared with AppDrawerSheet, CompanyCloseSlot and
        // CompanyListSlot. In this body it is only ever written false, by the dismiss lambda
        // below.
        val showCompanySwitcher = companySwitcherSlot as MutableState<Boolean>
        var switchingSlot: Any? = U1.a_2.f(composer, false, 2128308405)
        if (switchingSlot === empty) {
            switchingSlot = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(switchingSlot)
        }
        // isSwitchingCompany starts false. While it is true, the dismiss lambda below leaves the
        // switcher open.
        val isSwitchingCompany = switchingSlot as MutableState<Boolean>
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(2128311846)
        // model and tokenManager are compared by identity, and activity with changed, which
        // compares by equality. A difference in any of the three rebuilds the startup effect.
        val loginChanged = composer.changedInstance(model) or composer.changedInstance(tokenManager) or composer.changed(activity)
        var loginEffectSlot: Any? = composer.J()
        if (loginChanged || loginEffectSlot === empty) {
            loginEffectSlot = StartupChecksEffect(model, tokenManager, activity, null)
            composer.updateRememberedValue(loginEffectSlot)
        }
        val loginEffect = loginEffectSlot as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        q0.p_2.e(loginEffect, Unit, composer)

        // Update dialog
        val updateState = q0.p_2.v(model.updateAvailable, composer)
        composer.startReplaceableGroup(2128347285)
        var updateDialogSlot: Any? = composer.J()
        if (updateDialogSlot === empty) {
            updateDialogSlot = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(updateDialogSlot)
        }
        // showUpdateDialog starts false. UpdateCheckEffect gets this holder, and so do the dismiss
        // lambda and UpdateDismissSlot.
        val showUpdateDialog = updateDialogSlot as MutableState<Boolean>
        var downloadingSlot: Any? = U1.a_2.f(composer, false, 2128349717)
        if (downloadingSlot === empty) {
            downloadingSlot = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(downloadingSlot)
        }
        // isDownloadingUpdate starts false. The confirm, dismiss and text slots all share it, and
        // while it is true the dismiss lambda keeps the dialog open.
        val isDownloadingUpdate = downloadingSlot as MutableState<Boolean>
        composer.endReplaceableGroup()
        // response is read on this pass and passed next to the update effect below.
        val response: UpdateResponse? = updateState.value
        composer.startReplaceableGroup(2128352803)
        // changed(updateState) checks the state holder object, not its value. A new context
        // instance also rebuilds the effect.
        val updateChanged = composer.changed(updateState) or composer.changedInstance(context)
        var updateEffectSlot: Any? = composer.J()
        if (updateChanged || updateEffectSlot === empty) {
            updateEffectSlot = UpdateCheckEffect(updateState, context, showUpdateDialog, null)
            composer.updateRememberedValue(updateEffectSlot)
        }
        val updateEffect = updateEffectSlot as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        q0.p_2.e(updateEffect, response, composer)
        composer.startReplaceableGroup(2128369939)
        // Both conditions are needed. If showUpdateDialog is true but updateAvailable is null,
        // nothing is shown and the flag stays true.
        if (showUpdateDialog.value && updateState.value != null) {
            composer.startReplaceableGroup(2128372195)
            val updateStateChanged = composer.changed(updateState)
            var dismissSlot: Any? = composer.J()
            // The lambda is rebuilt only when the updateState holder changes. It reads
            // updateState.value when called, so it sees the response current at that moment.
            if (updateStateChanged || dismissSlot === empty) {
                // A forced update or a running download keeps the dialog open
                dismissSlot = {
                    val current: UpdateResponse? = updateState.value
                    if ((current == null || !current.force_update) && !isDownloadingUpdate.value) {
                        showUpdateDialog.value = false
                    }
                }
                composer.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as () -> Unit
            composer.endReplaceableGroup()
            val confirmButton = composableLambda(composer, 1595025005, true, UpdateConfirmSlot(context, updateState, isDownloadingUpdate))
            val dismissButton = composableLambda(composer, 1367804015, true, UpdateDismissSlot(updateState, isDownloadingUpdate, showUpdateDialog))
            val title = DialogTitles.updateDialogTitle
            val text = composableLambda(composer, 1026972530, true, UpdateTextSlot(isDownloadingUpdate, updateState))
            // onDismiss, the confirm slot, the dismiss slot, the title and the text slot fill the
            // first, second, fourth, sixth and seventh positions. The other slots are null and the
            // numeric arguments are zero.
            F_2.a(
                onDismiss,
                confirmButton,
                null,
                dismissButton,
                null,
                title,
                text,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                1772592,
                0,
                16276
            )
        }
        // Closes the group that wraps the conditional dialog. Opening and closing it whether or
        // not the dialog shows keeps later groups at the same place in the slot table.
        composer.endReplaceableGroup()

        // Company switcher; it can only be closed while no switch is running
        composer.startReplaceableGroup(2128437804)
        if (showCompanySwitcher.value) {
            // The list is read from tokenManager on every pass while the switcher is shown.
            val authorizedCompanies: List<AuthorizedCompany> = tokenManager.getAuthorizedCompanies()
            val containerColor = q_2.e
            composer.startReplaceableGroup(2128440555)
            var companyDismissSlot: Any? = composer.J()
            // The lambda is built only on the first pass, with no change checks. It captures only
            // the two state holders, which stay the same objects on every later pass.
            if (companyDismissSlot === empty) {
                companyDismissSlot = {
                    if (!isSwitchingCompany.value) {
                        showCompanySwitcher.value = false
                    }
                }
                composer.updateRememberedValue(companyDismissSlot)
            }
            val onCompanyDismiss = companyDismissSlot as () -> Unit
            composer.endReplaceableGroup()
            // The close slot is the second argument, the company list the seventh and
            // containerColor the ninth. CompanyListSlot also receives the controller and the
            // model.
            F_2.a(
                onCompanyDismiss,
                composableLambda(composer, 147982102, true, CompanyCloseSlot(isSwitchingCompany, showCompanySwitcher)),
                null,
                null,
                null,
                DialogTitles.companyDialogTitle,
                composableLambda(
                    composer,
                    -289599781,
                    true,
                    CompanyListSlot(authorizedCompanies, tokenManager, model, navController, isSwitchingCompany, showCompanySwitcher)
                ),
                null,
                containerColor,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                102432822,
                0,
                16028
            )
        }
        // Closes the group around the company switcher, whether or not it was shown.
        composer.endReplaceableGroup()

        val drawerState: DrawerState = U1_2.e(composer)
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        var scopeSlot: Any? = composer.J()
        // On the first pass the scope is taken from the composer and wrapped in a holder that is
        // stored. Later passes reuse that holder, so coroutineScope is the same object each time.
        if (scopeSlot === empty) {
            val compositionScope = q0.p_2.y(composer)
            val scopeHolder = w_2(compositionScope)
            composer.updateRememberedValue(scopeHolder)
            scopeSlot = scopeHolder
        }
        composer.endReplaceableGroup()
        val coroutineScope = (scopeSlot as w_2).L
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-120375203)
        val backStackState = q0.p_2.u(navController.currentBackStackEntryFlow, null, null, composer, 2)
        composer.endReplaceableGroup()
        // With no entry yet, currentRoute is null, and since null is not in the list the drawer is
        // enabled. A route of login or survey_detail gives false; any other route gives true.
        val entry = backStackState.value as NavBackStackEntry?
        val currentRoute: String? = entry?.destination?.route
        // The drawer is disabled on the login and survey detail screens
        val drawerEnabled = currentRoute !in listOf("login", "survey_detail")
        composer.startReplaceableGroup(2128566392)
        // currentRoute is a key because the lambda compares against it. Without it, a stored
        // lambda would keep comparing with an older route.
        val navigateChanged = composer.changedInstance(coroutineScope) or composer.changed(drawerState) or composer.changed(currentRoute) or composer.changedInstance(navController)
        var navigateSlot: Any? = composer.J()
        if (navigateChanged || navigateSlot === empty) {
            // Close the drawer, then switch to the route keeping one copy of each top-level destination
            navigateSlot = { route: String ->
                y_2.q(coroutineScope, null, null, CloseDrawerEffect(drawerState, null), 3)
                if (currentRoute != route) {
                    // The drawer close is launched in every case, but navigation happens only for
                    // a different route. Choosing the current route just closes the drawer.
                    navController.i({ options: NavOptionsBuilder ->
                        NavGraph.Companion
                        // Pops back to the graph's start destination and saves the state of what
                        // is popped.
                        options.a(navController.graph.findStartDestination().id) { popUpTo: PopUpToBuilder -> popUpTo.saveState = true }
                        options.launchSingleTop = true
                        // restoreState brings back state saved by an earlier popUpTo with
                        // saveState, so returning to a top-level route restores that state.
                        options.restoreState = true
                    }, route)
                }
            }
            composer.updateRememberedValue(navigateSlot)
        }
        val navigateTo = navigateSlot as (String) -> Unit
        composer.endReplaceableGroup()
        // drawerEnabled goes to AppDrawerSheet and is also the fourth argument, next to
        // drawerState. The sheet gets navigateTo as well, so drawer choices go through the same
        // navigate lambda.
        U1_2.c(
            composableLambda(
                composer,
                1624168313,
                true,
                AppDrawerSheet(
                    drawerEnabled,
                    tokenManager,
                    currentRoute,
                    navigateTo,
                    coroutineScope,
                    drawerState,
                    navController,
                    model,
                    showCompanySwitcher,
                    sessionExpiredState
                )
            ),
            null,
            drawerState,
            drawerEnabled,
            0L,
            composableLambda(
                composer,
                1056115838,
                true,
                NavHostSlot(
                    coroutineScope,
                    drawerState,
                    navController,
                    startDestination,
                    model,
                    sessionExpiredState,
                    surveyState
                )
            ),
            composer,
            196614
        )
    }
}
