package it.norradex.app

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import it.norradex.app.network.UpdateResponse
import it.norradex.app.utils.UpdateDownloader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// The lambdas of the activity's content that the root-package lambda holders (ActionCallDispatcher, ArgCallDispatcher,
// ChainCallDispatcher, DeferredCallDispatcher, LambdaDispatcher, PairCallDispatcher, ValueCallDispatcher,
// WrapperCallDispatcher) call, one object for each piece that owns them: MainActivityBody, its dialogs' buttons, the
// drawer sheet (DrawerSheetContent), MainNavGraph and the route classes. Each returns its result to Java as Any.

internal object MainActivityBodyActions {
    /** Session expired: the expired flag is set, then login with the whole back stack cleared. */
    @JvmStatic
    fun logoutToLogin(navController: NavController, sessionExpired: MutableState<Boolean>): Any {
        sessionExpired.value = true
        navController.navigate("login", LambdaDispatcher(1) as (NavOptionsBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun logout(model: VirtusViewModel, navController: NavController, sessionExpired: MutableState<Boolean>): Any {
        model.performLogout { logoutToLogin(navController, sessionExpired) }
        return Unit
    }

    /** The update dialog's dismiss: a forced update or a running download keeps it open. */
    @JvmStatic
    fun dismissOptionalUpdate(
        updateState: State<UpdateResponse?>, isDownloading: MutableState<Boolean>, showUpdateDialog: MutableState<Boolean>
    ): Any {
        val current = updateState.value
        if ((current == null || !current.force_update) && !isDownloading.value) {
            showUpdateDialog.value = false
        }
        return Unit
    }

    /** The company dialog's dismiss, refused while a switch runs. */
    @JvmStatic
    fun hideCompanySwitcherIfIdle(isSwitching: MutableState<Boolean>, showSwitcher: MutableState<Boolean>): Any {
        if (!isSwitching.value) showSwitcher.value = false
        return Unit
    }

    /** popUpTo(0) { inclusive = true }. */
    @JvmStatic
    fun clearBackStack(options: NavOptionsBuilder): Any {
        options.popUpTo(0, LambdaDispatcher(2) as (PopUpToBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun setInclusive(popUpTo: PopUpToBuilder): Any {
        popUpTo.inclusive = true
        return Unit
    }

    /** The drawer's navigation keeps the state of the screen it leaves. */
    @JvmStatic
    fun setSaveState(popUpTo: PopUpToBuilder): Any {
        popUpTo.saveState = true
        return Unit
    }
}

internal object UpdateConfirmActions {
    @JvmStatic
    fun startUpdateDownload(context: Context, isDownloading: MutableState<Boolean>, updateData: State<UpdateResponse?>): Any {
        isDownloading.value = true
        UpdateDownloader(context).downloadAndInstall(updateData.value!!.download_url)
        return Unit
    }
}

internal object UpdateDismissActions {
    @JvmStatic
    fun dismiss(showUpdateDialog: MutableState<Boolean>): Any = hideUpdateDialog(showUpdateDialog)
}

internal object CompanyCloseActions {
    @JvmStatic
    fun close(showSwitcher: MutableState<Boolean>): Any = hideCompanySwitcher(showSwitcher)
}

/** The drawer's entries (DrawerSheetContent), each going to its route through navigateTo. */
internal object DrawerSheetActions {
    @JvmStatic
    fun openDashboard(navigateTo: (String) -> Unit): Any = navigateTo("dashboard")

    @JvmStatic
    fun openSurveys(navigateTo: (String) -> Unit): Any = navigateTo("surveys")

    @JvmStatic
    fun openCircolari(navigateTo: (String) -> Unit): Any = navigateTo("circolari")

    @JvmStatic
    fun openGiustificativi(navigateTo: (String) -> Unit): Any = navigateTo("giustificativi")

    @JvmStatic
    fun openVoc(navigateTo: (String) -> Unit): Any = navigateTo("voc")

    @JvmStatic
    fun openCampaigns(navigateTo: (String) -> Unit): Any = navigateTo("campaigns")

    @JvmStatic
    fun openResources(navigateTo: (String) -> Unit): Any = navigateTo("resources")

    @JvmStatic
    fun openAccount(navigateTo: (String) -> Unit): Any = navigateTo("account")

    @JvmStatic
    fun openCompanySwitcher(scope: CoroutineScope, drawerState: DrawerState, showSwitcher: MutableState<Boolean>): Any {
        scope.launch { drawerState.close() }
        showSwitcher.value = true
        return Unit
    }

    /** Change store and logout both leave with the whole back stack cleared: popUpTo(0) { inclusive = true }. */
    @JvmStatic
    fun clearBackStackForStoreChange(options: NavOptionsBuilder): Any {
        options.popUpTo(0, LambdaDispatcher(5) as (PopUpToBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun setStoreChangeInclusive(popUpTo: PopUpToBuilder): Any {
        popUpTo.inclusive = true
        return Unit
    }

    @JvmStatic
    fun clearBackStackForLogout(options: NavOptionsBuilder): Any {
        options.popUpTo(0, LambdaDispatcher(7) as (PopUpToBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun setLogoutInclusive(popUpTo: PopUpToBuilder): Any {
        popUpTo.inclusive = true
        return Unit
    }

    /** Logout's callback: the logged-out flag is set before going to login. */
    @JvmStatic
    fun logoutAndNavigateToLogin(navController: NavController, justLoggedOut: MutableState<Boolean>): Any {
        justLoggedOut.value = true
        navController.navigate("login", LambdaDispatcher(6) as (NavOptionsBuilder) -> Unit)
        return Unit
    }
}

/** MainNavGraph's openMenu. */
internal object NavGraphActions {
    @JvmStatic
    fun launchOpenMenu(scope: CoroutineScope, drawerState: DrawerState): Any =
        scope.launch { drawerState.open() }
}

// The route classes' callbacks, forwarded to the companions that hold them.

internal object LoginRouteActions {
    @JvmStatic
    fun goToStoreSelection(navController: NavController, justLoggedOut: MutableState<Boolean>): Any =
        LoginRoute.goToStoreSelectionLambda(navController, justLoggedOut)

    @JvmStatic
    fun popUpToLogin(options: NavOptionsBuilder): Any = LoginRoute.popUpToLoginLambda(options)

    @JvmStatic
    fun setPopUpToInclusive(popUpTo: PopUpToBuilder): Any =
        LoginRoute.setPopUpToInclusiveLambda(popUpTo)
}

internal object StoreSelectionRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any =
        StoreSelectionRoute.runOpenMenuLambda(openMenu)

    @JvmStatic
    fun navigateToDashboard(navController: NavController): Any =
        StoreSelectionRoute.navigateToDashboardLambda(navController)

    @JvmStatic
    fun navigateToLogin(navController: NavController): Any =
        StoreSelectionRoute.navigateToLoginLambda(navController)

    @JvmStatic
    fun setPopUpToInclusive2(popUpTo: PopUpToBuilder): Any =
        StoreSelectionRoute.setPopUpToInclusive2Lambda(popUpTo)

    @JvmStatic
    fun popUpToStart(options: NavOptionsBuilder): Any = StoreSelectionRoute.popUpToStartLambda(options)

    @JvmStatic
    fun popUpToStoreSelection(options: NavOptionsBuilder): Any =
        StoreSelectionRoute.popUpToStoreSelectionLambda(options)

    @JvmStatic
    fun setPopUpToInclusive(popUpTo: PopUpToBuilder): Any =
        StoreSelectionRoute.setPopUpToInclusiveLambda(popUpTo)
}

internal object DashboardRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any =
        DashboardRoute.runOpenMenuLambda(openMenu)
}

internal object SurveysRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any =
        SurveysRoute.runOpenMenuLambda(openMenu)
}

internal object GiustificativiRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any =
        GiustificativiRoute.runOpenMenuLambda(openMenu)
}

internal object VocRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any =
        VocRoute.runOpenMenuLambda(openMenu)
}

/** The campaigns, resources and circolari routes' openMenu (MainNavGraph calls those screens directly). */
internal object CampaignsRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any = openMenu()
}

internal object ResourcesRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any = openMenu()
}

internal object CircolariRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any = openMenu()
}

internal object SurveyDetailRouteActions {
    @JvmStatic
    fun popBack(navController: NavController): Any =
        SurveyDetailRoute.popBackLambda(navController)
}

internal object AccountRouteActions {
    @JvmStatic
    fun runOpenMenu(openMenu: () -> Unit): Any =
        AccountRoute.runOpenMenuLambda(openMenu)
}

internal object ClickActions {
    /** A click handed on as it is. */
    @JvmStatic
    fun runOnClick(onClick: () -> Unit): Any = onClick()
}

/** The photo-part mappers of VirtusViewModel's VOC and campaign uploads: each photo becomes a "foto[]" JPEG part. */
internal object VirtusViewModelPhotoParts {
    @JvmStatic
    fun vocPhotoPart(file: File): Any = photoPart(file)

    @JvmStatic
    fun campaignPhotoPart(file: File): Any = photoPart(file)

    private fun photoPart(file: File) =
        MultipartBody.Part.createFormData("foto[]", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
}
