package it.norradex.app

import q0.*
import a2.*
import A0.C_2
import I0.q_2
import O3.K5
import O3.k6
import P3.b7
import U4.y_2
import W1.c_2
import a2.A_2
import a2.E_2
import a2.G_2
import a2.I_2
import a2.h_2
import a2.x
import android.content.Context
import androidx.lifecycle.X_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.j_2
import b2.p_2
import it.norradex.app.network.AuthorizedCompany
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.Survey
import it.norradex.app.network.UpdateResponse
import it.norradex.app.utils.TokenManager
import java.util.Arrays
import n0.F_2
import n0.U1_2
import n0.w0_2
import q0.D_2
import q0.N_2
import q0.V_2
import q0.l_2
import q0.w_2
import y0.f_2

// kotlin.jvm.functions.Function2
internal class MainActivityOnCreate2Inner1Inner2(
    private val tokenManager: TokenManager,
    private val activity: MainActivity,
    private val context: Context,
    private val startDestination: String
) : (l_2, Int) -> Unit {
    /**
     * A value of 2 in the low two bits of changed means no input changed. If the composer also
     * reports it can skip, the whole body is skipped and the previous output is kept.
     */
    override fun invoke(composerParam: l_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipComposer = composerParam as q0.o_2
            if (skipComposer.B()) {
                skipComposer.O()
                return
            }
        }
        val composer = composerParam as q0.o_2

        // viewModel<VirtusViewModel>()
        composer.T(1729797275)
        val owner: d0_2 = X1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // An owner without default creation extras falls back to W1.a_2.b. No owner at all throws,
        // because the ViewModel cannot be created without a store.
        val extras: c_2 = if (owner is j_2) owner.defaultViewModelCreationExtras else W1.a_2.b
        val viewModelClass = VirtusViewModel::class
        composer.T(1673618944)
        val viewModel: X_2 = K5.a(owner, viewModelClass, null, null, extras)
        // These two calls close the groups opened at 56 and 61, innermost first. Every T here must
        // be matched by one r(false), or the slot table loses its place.
        composer.r(false)
        composer.r(false)
        val model = viewModel as VirtusViewModel

        // rememberNavController()
        val navigators = arrayOf<G_2>()
        composer.T(-312215566)
        val navContext = composer.k(Y0.X_2.b) as Context
        val inputs = Arrays.copyOf(navigators, 0)
        val saver = x2.c_2(p_2.L, b0.G_2(1, navContext))
        z0.m_2.a
        val navController = b7.a(inputs, saver, C_2(27, navContext), composer, 4) as A_2

        var surveySlot: Any? = U1.a_2.f(composer, false, 2128283837)
        val empty: N_2 = q0.k_2.a
        val policy: N_2 = N_2.P
        // The empty sentinel marks the first composition. The state is created once and stored
        // with f0, so later passes reuse the same holder.
        if (surveySlot === empty) {
            surveySlot = q0.p_2.J<Survey?>(null, policy)
            composer.f0(surveySlot)
        }
        val surveyState = surveySlot as V_2<Survey?>
        var sessionSlot: Any? = U1.a_2.f(composer, false, 2128286517)
        if (sessionSlot === empty) {
            sessionSlot = q0.p_2.J(false, policy)
            composer.f0(sessionSlot)
        }
        val sessionExpiredState = sessionSlot as V_2<Boolean>
        composer.r(false)

        // When the session expires, log out and go back to the login screen
        composer.T(2128289486)
        // The callback lambda is rebuilt when model or navController change. The effect itself is
        // passed Unit as its key.
        val disposeChanged = composer.h(model) or composer.h(navController)
        var disposeSlot: Any? = composer.J()
        if (disposeChanged || disposeSlot === empty) {
            disposeSlot = { _: D_2 ->
                RetrofitClient.onSessionExpired = {
                    model.performLogout {
                        // The expired flag is set before navigating, and only after performLogout
                        // calls back.
                        sessionExpiredState.value = true
                        navController.i({ options: E_2 ->
                            options.a(0) { popUpTo: I_2 -> popUpTo.a = true }
                        }, "login")
                    }
                }
                MainActivityOnCreate2Inner1Inner2OnDispose()
            }
            composer.f0(disposeSlot)
        }
        val disposeEffect = disposeSlot as (D_2) -> q0.C_2
        composer.r(false)
        q0.p_2.c(Unit, disposeEffect, composer)

        composer.T(2128305813)
        var companySwitcherSlot: Any? = composer.J()
        if (companySwitcherSlot === empty) {
            companySwitcherSlot = q0.p_2.J(false, policy)
            composer.f0(companySwitcherSlot)
        }
        val showCompanySwitcher = companySwitcherSlot as V_2<Boolean>
        var switchingSlot: Any? = U1.a_2.f(composer, false, 2128308405)
        if (switchingSlot === empty) {
            switchingSlot = q0.p_2.J(false, policy)
            composer.f0(switchingSlot)
        }
        val isSwitchingCompany = switchingSlot as V_2<Boolean>
        composer.r(false)

        composer.T(2128311846)
        val loginChanged = composer.h(model) or composer.h(tokenManager) or composer.f(activity)
        var loginEffectSlot: Any? = composer.J()
        if (loginChanged || loginEffectSlot === empty) {
            loginEffectSlot = MainActivityOnCreate2Inner1Inner2Effect1(model, tokenManager, activity, null)
            composer.f0(loginEffectSlot)
        }
        // Keyed on Unit, so this block is started with that fixed key rather than on every
        // recomposition.
        val loginEffect = loginEffectSlot as suspend U4.w_2.() -> Unit
        composer.r(false)
        q0.p_2.e(loginEffect, Unit, composer)

        // Update dialog
        val updateState = q0.p_2.v(model.updateAvailable, composer)
        composer.T(2128347285)
        var updateDialogSlot: Any? = composer.J()
        if (updateDialogSlot === empty) {
            updateDialogSlot = q0.p_2.J(false, policy)
            composer.f0(updateDialogSlot)
        }
        val showUpdateDialog = updateDialogSlot as V_2<Boolean>
        var downloadingSlot: Any? = U1.a_2.f(composer, false, 2128349717)
        if (downloadingSlot === empty) {
            downloadingSlot = q0.p_2.J(false, policy)
            composer.f0(downloadingSlot)
        }
        val isDownloadingUpdate = downloadingSlot as V_2<Boolean>
        composer.r(false)
        val response: UpdateResponse? = updateState.value
        composer.T(2128352803)
        val updateChanged = composer.f(updateState) or composer.h(context)
        var updateEffectSlot: Any? = composer.J()
        if (updateChanged || updateEffectSlot === empty) {
            // Rebuilt when updateState or context change. The dialog flag is passed in so the
            // effect can open it.
            updateEffectSlot = MainActivityOnCreate2Inner1Inner2UpdateEffect(updateState, context, showUpdateDialog, null)
            composer.f0(updateEffectSlot)
        }
        val updateEffect = updateEffectSlot as suspend U4.w_2.() -> Unit
        composer.r(false)
        // Keyed on the current response, so each new value from updateAvailable restarts the
        // effect.
        q0.p_2.e(updateEffect, response, composer)
        composer.T(2128369939)
        // Both conditions are needed. A null response hides the dialog even while showUpdateDialog
        // is still true.
        if (showUpdateDialog.value && updateState.value != null) {
            composer.T(2128372195)
            val updateStateChanged = composer.f(updateState)
            var dismissSlot: Any? = composer.J()
            if (updateStateChanged || dismissSlot === empty) {
                // A forced update or a running download keeps the dialog open
                dismissSlot = {
                    val current: UpdateResponse? = updateState.value
                    if ((current == null || !current.force_update) && !isDownloadingUpdate.value) {
                        showUpdateDialog.value = false
                    }
                }
                composer.f0(dismissSlot)
            }
            val onDismiss = dismissSlot as () -> Unit
            composer.r(false)
            val confirmButton = f_2.b(composer, 1595025005, MainActivityOnCreate2Inner1Inner2Confirm(context, updateState, isDownloadingUpdate))
            val dismissButton = f_2.b(composer, 1367804015, MainActivityOnCreate2Inner1Inner2Dismiss2(updateState, isDownloadingUpdate, showUpdateDialog))
            val title = ComposableSingletonsMainActivity.updateDialogTitle
            val text = f_2.b(composer, 1026972530, MainActivityOnCreate2Inner1Inner2Body(isDownloadingUpdate, updateState))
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
        composer.r(false)

        // Company switcher; it can only be closed while no switch is running
        composer.T(2128437804)
        if (showCompanySwitcher.value) {
            // Re-read from tokenManager on every recomposition while the switcher is shown.
            val authorizedCompanies: List<AuthorizedCompany> = tokenManager.getAuthorizedCompanies()
            val containerColor = q_2.e
            composer.T(2128440555)
            var companyDismissSlot: Any? = composer.J()
            // Cached without keys. It only captures remembered state holders, which keep the same
            // identity across recompositions.
            if (companyDismissSlot === empty) {
                companyDismissSlot = {
                    if (!isSwitchingCompany.value) {
                        showCompanySwitcher.value = false
                    }
                }
                composer.f0(companyDismissSlot)
            }
            val onCompanyDismiss = companyDismissSlot as () -> Unit
            composer.r(false)
            F_2.a(
                onCompanyDismiss,
                f_2.b(composer, 147982102, MainActivityOnCreate2Inner1Inner2CompanyConfirm(isSwitchingCompany, showCompanySwitcher)),
                null,
                null,
                null,
                ComposableSingletonsMainActivity.companyDialogTitle,
                f_2.b(
                    composer,
                    -289599781,
                    MainActivityOnCreate2Inner1Inner2CompanyList(authorizedCompanies, tokenManager, model, navController, isSwitchingCompany, showCompanySwitcher)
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
        composer.r(false)

        val drawerState: w0_2 = U1_2.e(composer)
        composer.T(773894976)
        composer.T(-492369756)
        var scopeSlot: Any? = composer.J()
        // The composition scope is created once and kept in a w_2 holder. Launches from the
        // navigate lambda and drawer survive recomposition with it.
        if (scopeSlot === empty) {
            val compositionScope = q0.p_2.y(composer)
            val scopeHolder = w_2(compositionScope)
            composer.f0(scopeHolder)
            scopeSlot = scopeHolder
        }
        composer.r(false)
        val coroutineScope = (scopeSlot as w_2).L
        composer.r(false)
        composer.T(-120375203)
        val backStackState = q0.p_2.u(navController.D, null, null, composer, 2)
        composer.r(false)
        val entry = backStackState.value as h_2?
        val currentRoute: String? = entry?.M?.R
        // The drawer is disabled on the login and survey detail screens
        val drawerEnabled = currentRoute !in listOf("login", "survey_detail")
        composer.T(2128566392)
        // currentRoute is a key because the lambda compares against it. A stale value would let a
        // tap on the current screen push a duplicate.
        val navigateChanged = composer.h(coroutineScope) or composer.f(drawerState) or composer.f(currentRoute) or composer.h(navController)
        var navigateSlot: Any? = composer.J()
        if (navigateChanged || navigateSlot === empty) {
            // Close the drawer, then switch to the route keeping one copy of each top-level destination
            navigateSlot = { route: String ->
                y_2.q(coroutineScope, null, null, MainActivityOnCreate2Inner1Inner2CloseDrawer(drawerState, null), 3)
                if (currentRoute != route) {
                    navController.i({ options: E_2 ->
                        x.X
                        options.a(k6.a(navController.f()).Q) { popUpTo: I_2 -> popUpTo.b = true }
                        options.b = true
                        options.c = true
                    }, route)
                }
            }
            composer.f0(navigateSlot)
        }
        val navigateTo = navigateSlot as (String) -> Unit
        composer.r(false)
        U1_2.c(
            f_2.b(
                composer,
                1624168313,
                MainActivityOnCreate2Inner1Inner2Drawer(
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
            f_2.b(
                composer,
                1056115838,
                MainActivityOnCreate2Inner1Inner2Content(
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
