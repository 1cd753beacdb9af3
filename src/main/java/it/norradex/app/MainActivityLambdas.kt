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

// The lambdas of the activity's content under the compiled names the root-package lambda holders (ActionCallDispatcher,
// ArgCallDispatcher, ChainCallDispatcher, DeferredCallDispatcher, LambdaDispatcher, PairCallDispatcher,
// ValueCallDispatcher, WrapperCallDispatcher) call: MainActivity$onCreate$2$1 is the theme's content (the compiler's
// own class for MainActivity's; its decompiled twin MainActivitySurface holds the one lambda called there),
// ...$2$1$2 MainActivityBody, ...$2$11$1 the drawer sheet (DrawerSheetContent), ...$2$12 MainNavGraph,
// ...$2$12$1$1$N the route classes MainActivityOnCreate2_1_2_12_1_1_N. Each returns its result to Java as Any.

internal object `MainActivity$onCreate$2$1$2` {
    /** Session expired: the expired flag is set, then login with the whole back stack cleared. */
    @JvmStatic
    fun `invoke$logoutToLogin`(navController: NavController, sessionExpired: MutableState<Boolean>): Any {
        sessionExpired.value = true
        navController.navigate("login", LambdaDispatcher(1) as (NavOptionsBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun `invoke$logout`(model: VirtusViewModel, navController: NavController, sessionExpired: MutableState<Boolean>): Any {
        model.performLogout { `invoke$logoutToLogin`(navController, sessionExpired) }
        return Unit
    }

    /** The update dialog's dismiss: a forced update or a running download keeps it open. */
    @JvmStatic
    fun `invoke$dismissOptionalUpdate`(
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
    fun `invoke$clearPendingIfIdle`(isSwitching: MutableState<Boolean>, showSwitcher: MutableState<Boolean>): Any {
        if (!isSwitching.value) showSwitcher.value = false
        return Unit
    }

    /** popUpTo(0) { inclusive = true }. */
    @JvmStatic
    fun `invoke$lambda$20`(options: NavOptionsBuilder): Any {
        options.popUpTo(0, LambdaDispatcher(2) as (PopUpToBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun `invoke$lambda$20$lambda$11`(popUpTo: PopUpToBuilder): Any {
        popUpTo.inclusive = true
        return Unit
    }

    /** The drawer's navigation keeps the state of the screen it leaves. */
    @JvmStatic
    fun `invoke$lambda$20$lambda$12`(popUpTo: PopUpToBuilder): Any {
        popUpTo.saveState = true
        return Unit
    }
}

internal object `MainActivity$onCreate$2$1$2$5` {
    @JvmStatic
    fun `invoke$startUpdateDownload`(context: Context, isDownloading: MutableState<Boolean>, updateData: State<UpdateResponse?>): Any {
        isDownloading.value = true
        UpdateDownloader(context).downloadAndInstall(updateData.value!!.download_url)
        return Unit
    }
}

internal object `MainActivity$onCreate$2$1$2$6` {
    @JvmStatic
    fun `invoke$lambda$4$hideUpdateDialog`(showUpdateDialog: MutableState<Boolean>): Any = hideUpdateDialog(showUpdateDialog)
}

internal object `MainActivity$onCreate$2$1$2$9` {
    @JvmStatic
    fun `invoke$lambda$0$lambda$hideCompanySwitcher`(showSwitcher: MutableState<Boolean>): Any = hideCompanySwitcher(showSwitcher)
}

/** The drawer's entries (DrawerSheetContent), each going to its route through navigateTo. */
internal object `MainActivity$onCreate$2$1$2$11$1` {
    @JvmStatic
    fun `invoke$lambda$1`(navigateTo: (String) -> Unit): Any = navigateTo("dashboard")

    @JvmStatic
    fun `invoke$lambda$3`(navigateTo: (String) -> Unit): Any = navigateTo("surveys")

    @JvmStatic
    fun `invoke$lambda$7`(navigateTo: (String) -> Unit): Any = navigateTo("circolari")

    @JvmStatic
    fun `invoke$lambda$9`(navigateTo: (String) -> Unit): Any = navigateTo("giustificativi")

    @JvmStatic
    fun `invoke$lambda$11`(navigateTo: (String) -> Unit): Any = navigateTo("voc")

    @JvmStatic
    fun `invoke$lambda$13`(navigateTo: (String) -> Unit): Any = navigateTo("campaigns")

    @JvmStatic
    fun `invoke$lambda$15`(navigateTo: (String) -> Unit): Any = navigateTo("resources")

    @JvmStatic
    fun `invoke$lambda$19`(navigateTo: (String) -> Unit): Any = navigateTo("account")

    @JvmStatic
    fun `invoke$openCompanySwitcher`(scope: CoroutineScope, drawerState: DrawerState, showSwitcher: MutableState<Boolean>): Any {
        scope.launch { drawerState.close() }
        showSwitcher.value = true
        return Unit
    }

    /** Change store and logout both leave with the whole back stack cleared: popUpTo(0) { inclusive = true }. */
    @JvmStatic
    fun `invoke$lambda$5`(options: NavOptionsBuilder): Any {
        options.popUpTo(0, LambdaDispatcher(5) as (PopUpToBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun `invoke$lambda$5$lambda$4`(popUpTo: PopUpToBuilder): Any {
        popUpTo.inclusive = true
        return Unit
    }

    @JvmStatic
    fun `invoke$lambda$6`(options: NavOptionsBuilder): Any {
        options.popUpTo(0, LambdaDispatcher(7) as (PopUpToBuilder) -> Unit)
        return Unit
    }

    @JvmStatic
    fun `invoke$lambda$6$lambda$5`(popUpTo: PopUpToBuilder): Any {
        popUpTo.inclusive = true
        return Unit
    }

    /** Logout's callback: the logged-out flag is set before going to login. */
    @JvmStatic
    fun `invoke$lambda$6$logoutAndNavigateToLogin`(navController: NavController, justLoggedOut: MutableState<Boolean>): Any {
        justLoggedOut.value = true
        navController.navigate("login", LambdaDispatcher(6) as (NavOptionsBuilder) -> Unit)
        return Unit
    }
}

/** MainNavGraph's openMenu. */
internal object `MainActivity$onCreate$2$1$2$12` {
    @JvmStatic
    fun `invoke$lambda$61$launchOpenMenu`(scope: CoroutineScope, drawerState: DrawerState): Any =
        scope.launch { drawerState.open() }
}

// The route classes' callbacks, which their companions hold under other names.

internal object `MainActivity$onCreate$2$1$2$12$1$1$1` {
    @JvmStatic
    fun `invoke$lambda$5$goToStoreSelection`(navController: NavController, justLoggedOut: MutableState<Boolean>): Any =
        LoginRoute.goToStoreSelectionLambda(navController, justLoggedOut)

    @JvmStatic
    fun `invoke$lambda$6`(options: NavOptionsBuilder): Any = LoginRoute.popUpToLoginLambda(options)

    @JvmStatic
    fun `invoke$lambda$6$lambda$5`(popUpTo: PopUpToBuilder): Any =
        LoginRoute.setPopUpToInclusiveLambda(popUpTo)
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$2` {
    @JvmStatic
    fun `invoke$lambda$18$lambda$17$lambda$11$$inlined$runOpenMenu$1`(openMenu: () -> Unit): Any =
        StoreSelectionRoute.runOpenMenuLambda(openMenu)

    @JvmStatic
    fun `invoke$lambda$18$lambda$17$navigateToDashboard`(navController: NavController): Any =
        StoreSelectionRoute.navigateToDashboardLambda(navController)

    @JvmStatic
    fun `invoke$lambda$7$lambda$6`(navController: NavController): Any =
        StoreSelectionRoute.navigateToLoginLambda(navController)

    @JvmStatic
    fun `invoke$lambda$7$lambda$2`(popUpTo: PopUpToBuilder): Any =
        StoreSelectionRoute.setPopUpToInclusive2Lambda(popUpTo)

    @JvmStatic
    fun `invoke$lambda$9`(options: NavOptionsBuilder): Any = StoreSelectionRoute.popUpToStartLambda(options)

    @JvmStatic
    fun `invoke$lambda$9$lambda$8`(options: NavOptionsBuilder): Any =
        StoreSelectionRoute.popUpToStoreSelectionLambda(options)

    @JvmStatic
    fun `invoke$lambda$9$lambda$8$lambda$7`(popUpTo: PopUpToBuilder): Any =
        StoreSelectionRoute.setPopUpToInclusiveLambda(popUpTo)
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$3` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1`(openMenu: () -> Unit): Any =
        DashboardRoute.runOpenMenuLambda(openMenu)
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$4` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1`(openMenu: () -> Unit): Any =
        SurveysRoute.runOpenMenuLambda(openMenu)
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$5` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1`(openMenu: () -> Unit): Any =
        GiustificativiRoute.runOpenMenuLambda(openMenu)
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$6` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1`(openMenu: () -> Unit): Any =
        VocRoute.runOpenMenuLambda(openMenu)
}

/** The campaigns, resources and circolari routes' openMenu (MainNavGraph calls those screens directly). */
internal object `MainActivity$onCreate$2$1$2$12$1$1$7` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$openMenu$1`(openMenu: () -> Unit): Any = openMenu()
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$8` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$openMenu$1`(openMenu: () -> Unit): Any = openMenu()
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$9` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$openMenu$1`(openMenu: () -> Unit): Any = openMenu()
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$10` {
    @JvmStatic
    fun `invoke$lambda$14$lambda$13$popBack`(navController: NavController): Any =
        SurveyDetailRoute.popBackLambda(navController)
}

internal object `MainActivity$onCreate$2$1$2$12$1$1$11` {
    @JvmStatic
    fun `invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1`(openMenu: () -> Unit): Any =
        AccountRoute.runOpenMenuLambda(openMenu)
}

internal object MainActivityKt {
    /** A click handed on as it is. */
    @JvmStatic
    fun `runOnClick$lambda$2`(onClick: () -> Unit): Any = onClick()
}

/**
 * The photo-part mappers of VirtusViewModel's VOC and campaign uploads (the compiled names
 * VirtusViewModel$submitVocWithPhotos$1 / $uploadCampaignPhotos$1 are now the compiler's own classes for those
 * methods): each photo becomes a "foto[]" JPEG part.
 */
internal object VirtusViewModelPhotoParts {
    @JvmStatic
    fun `submitVocWithPhotos$lambda$50`(file: File): Any = photoPart(file)

    @JvmStatic
    fun `uploadCampaignPhotos$lambda$48`(file: File): Any = photoPart(file)

    private fun photoPart(file: File) =
        MultipartBody.Part.createFormData("foto[]", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
}
