/*
 * Composes the activity's screen: MainActivityContent lays a full-size Surface in a fixed
 * background colour and runs MainActivityBody inside it. The other declarations are small parts
 * the body hands to Compose. The effect factories return suspend blocks for startup checks, the
 * update check, closing the drawer and the notification permission. The slot classes are
 * (Composer, Int) function objects that keep their inputs in fields and emit one button, text,
 * dialog body, nav host or drawer sheet when invoked. Shared MutableState flags such as
 * isDownloading, showUpdateDialog, isSwitching and showSwitcher pass through these constructors to
 * the composables that read and write them.
 */
package it.norradex.app

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.norradex.app.network.AuthorizedCompany
import it.norradex.app.network.Survey
import it.norradex.app.network.UpdateResponse
import it.norradex.app.utils.TokenManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState
import q0.runComposable
import kotlin.coroutines.Continuation

/**
 * The activity's content under the theme: the light background Surface and in it the body
 * (MainActivityBody: view model, navigation, session expiry, update and company dialogs, drawer).
 */
@Composable
fun MainActivityContent(tokenManager: TokenManager, activity: MainActivity, startDestination: String) {
    // The colour literal is opaque ARGB, and fillMaxSize makes the surface cover the whole window
    // behind the body.
    Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFFF1F5F9)) {
        // The body is a function object rebuilt on every recomposition from the current
        // LocalContext and called directly with changed = 0, so it gets no hint that its inputs
        // are unchanged.
        MainActivityBody(tokenManager, activity, LocalContext.current, startDestination)
            .invoke(currentComposer, 0)
    }
}

// The effects and slots MainActivityBody and MainActivitySurface build, joined to the source-level parts.
// The effects' trailing continuation argument is not used.

/** MainActivitySurface's effect: asks for the notification permission. */
@Suppress("UNCHECKED_CAST")
internal fun NotificationPermissionEffect(
    context: Context,
    launcher: ManagedActivityResultLauncher<*, *>,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    NotificationPermissionRequest(context, launcher as ManagedActivityResultLauncher<String, Boolean>)()
}

/**
 * Nothing runs when this is called: runStartupChecks only runs once the returned block is launched
 * as an effect.
 */
internal fun StartupChecksEffect(
    model: VirtusViewModel,
    tokenManager: TokenManager,
    activity: MainActivity,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { runStartupChecks(model, tokenManager, activity) }

/**
 * The block passes the dialog flag itself, not its value, so checkUpdateVersion works on the same
 * state the update dialog reads.
 */
internal fun UpdateCheckEffect(
    updateState: State<UpdateResponse?>,
    context: Context,
    showUpdateDialog: MutableState<Boolean>,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { checkUpdateVersion(context, updateState, showUpdateDialog) }

/**
 * The launched block suspends until closeDrawer returns.
 */
internal fun CloseDrawerEffect(
    drawerState: DrawerState,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { drawerState.closeDrawer() }

/**
 * The states are held as MutableState and State objects, not values, so the button sees changes to
 * them without a new slot.
 */
internal class UpdateConfirmSlot(
    private val context: Context,
    private val updateState: State<UpdateResponse?>,
    private val isDownloading: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * changed is ignored; the slot always emits UpdateButtonSection.
     */
    override fun invoke(composer: Composer, changed: Int) =
        runComposable(composer) { UpdateButtonSection(context, updateState, isDownloading) }
}

internal class UpdateDismissSlot(
    private val updateState: State<UpdateResponse?>,
    private val isDownloading: MutableState<Boolean>,
    private val showUpdateDialog: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * The label composable is a trailing lambda, so the text resource is resolved inside the
     * button's own composition.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        UpdateDismissButton(updateState, isDownloading, showUpdateDialog) { Text(stringResource(R.string.btn_later)) }
    }
}

internal class UpdateTextSlot(
    private val isDownloading: MutableState<Boolean>,
    private val updateState: State<UpdateResponse?>
) : (Composer, Int) -> Unit {
    /**
     * Shows the download text from the same isDownloading and update state that the confirm and
     * dismiss buttons use.
     */
    override fun invoke(composer: Composer, changed: Int) =
        runComposable(composer) { UpdateDownloadText(isDownloading, updateState) }
}

internal class CompanyCloseSlot(
    private val isSwitching: MutableState<Boolean>,
    private val showSwitcher: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * Same pattern as the update dismiss button, using the close label.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        CompanySwitcherCloseButton(isSwitching, showSwitcher) { Text(stringResource(R.string.btn_close)) }
    }
}

internal class CompanyListSlot(
    private val companies: List<AuthorizedCompany>,
    private val tokenManager: TokenManager,
    private val model: VirtusViewModel,
    private val navController: NavController,
    private val isSwitching: MutableState<Boolean>,
    private val showSwitcher: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * CompanySwitcherContent returns a composable that is invoked at once, within the same
     * runComposable call.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        CompanySwitcherContent(companies, tokenManager, model, navController, isSwitching, showSwitcher)()
    }
}

/** The NavHost; rememberNavController() made it a NavHostController. */
internal class NavHostSlot(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavController,
    private val startDestination: String,
    private val model: VirtusViewModel,
    private val sessionExpired: MutableState<Boolean>,
    private val survey: MutableState<Survey?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The cast throws ClassCastException if a controller that is not a NavHostController is
        // passed in.
        MainNavGraph(scope, drawerState, navController as NavHostController, startDestination, model, sessionExpired, survey)
    }
}

/** The drawer sheet's content (AppDrawerSheet puts it in a ModalDrawerSheet). */
internal class DrawerSheetSlot(
    private val userName: String,
    private val userRole: String,
    private val storeName: String,
    private val hasStore: Boolean,
    private val currentRoute: String?,
    private val navigateTo: (String) -> Unit,
    private val tokenManager: TokenManager,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavController,
    private val viewModel: VirtusViewModel,
    private val showCompanySwitcher: MutableState<Boolean>,
    private val justLoggedOut: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        // DrawerSheetContent is called with the sheet's ColumnScope as its receiver, and it needs
        // the same NavHostController cast as the nav host.
        columnScope.DrawerSheetContent(
            userName, userRole, storeName, hasStore, currentRoute, navigateTo, tokenManager, scope, drawerState,
            navController as NavHostController, viewModel, showCompanySwitcher, justLoggedOut
        )
    }
}

/** The update and company dialogs' titles. */
internal object DialogTitles {
    /**
     * Both titles are built once, when the object is first used, and the same instances are shared
     * by every composition.
     */
    val updateDialogTitle: (Composer, Int) -> Unit = DialogTitle(R.string.update_title)
    val companyDialogTitle: (Composer, Int) -> Unit = DialogTitle(R.string.company_select_title)
}

/**
 * text is a string resource id, resolved with stringResource on each composition.
 */
private class DialogTitle(private val text: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { Text(stringResource(text)) }
}

/** The delegate accessors of the body's remembered states (the selected survey, the logged-out flag). */
internal object MainStateAccessors {
    /**
     * Reads the snapshot state, so a composable that calls this recomposes when the survey
     * changes.
     */
    fun selectedSurvey(selectedSurvey: MutableState<Survey?>): Survey? = selectedSurvey.value

    fun setSelectedSurvey(selectedSurvey: MutableState<Survey?>, survey: Survey?) {
        // A write is seen by every reader of this state, including the NavHostSlot that receives
        // it as survey.
        selectedSurvey.value = survey
    }

    fun justLoggedOut(justLoggedOut: MutableState<Boolean>): Boolean = justLoggedOut.value

    fun setJustLoggedOut(justLoggedOut: MutableState<Boolean>, value: Boolean) {
        // Setting this before navigating lets the login route read it once it is composed.
        justLoggedOut.value = value
    }
}

/**
 * Only an alias: it has the same type and behaviour as ArgCallDispatcher.
 */
internal typealias NavStateCallDispatcher = ArgCallDispatcher

internal typealias NavBuilderCallDispatcher = LambdaDispatcher
