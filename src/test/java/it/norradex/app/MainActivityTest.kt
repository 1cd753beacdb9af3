package it.norradex.app

import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import android.view.WindowManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import coil.Coil
import coil.request.ImageRequest
import it.norradex.app.network.RetrofitClient
import it.norradex.app.ui.ANNA
import it.norradex.app.ui.BackendSession
import it.norradex.app.ui.PASSWORD
import it.norradex.app.ui.startApp
import it.norradex.app.ui.waitFor
import it.norradex.app.utils.TokenManager
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The app as it starts (MainActivity under Robolectric) against the backend stand-in: the start route, the window and
 * notification setup, the crash reporter and image loader it installs, the startup checks, and the session and
 * navigation jobs a user reaches through the screens and the drawer.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var app: Application
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun start() {
        app = startApp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        forgetEarlierApps()
    }

    /** Each start installs its crash reporter in front of the one before; this test's are taken out again. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** A session as the login leaves it, optionally with a store chosen. */
    private fun session(email: String = ANNA, storeId: Int? = null): TokenManager {
        check(BackendSession.logIn(VirtusViewModel(app), email) == UiState.Success(true))
        val session = TokenManager(app)
        storeId?.let { id -> session.getAssignedStores().first { it.id == id }.let { session.saveSelectedStore(it.id, it.store_name, it.city) } }
        return session
    }

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    private fun launchOnDashboard(name: String = "Anna Rossi"): ActivityScenario<MainActivity> = launch().also {
        rule.waitFor("the dashboard") { shows(text(R.string.dash_hello_user, name)) }
    }

    private fun openMenu() {
        rule.onNodeWithContentDescription(text(R.string.content_desc_menu)).performClick()
        rule.waitFor("the drawer") { drawerEntry(text(R.string.menu_account)).isDisplayed() }
    }

    private fun drawerEntry(label: String): SemanticsNodeInteraction = rule.onNodeWithText(label)

    private fun inMenu(icon: String, label: Int) =
        rule.onAllNodes(hasText(icon) and hasText(text(label))).fetchSemanticsNodes().isNotEmpty()

    private fun chooseInMenu(label: String) {
        openMenu()
        drawerEntry(label).performClick()
    }

    @Test
    fun theStartRouteFollowsTheSavedSession() {
        val session = session()
        val first = launch()
        rule.waitFor("the store selection") { shows(text(R.string.store_sel_title)) }
        first.close()

        session.saveSelectedStore(101, "Norra Milano Centro", "Milano")
        launchOnDashboard()
        assertFalse(shows(text(R.string.store_sel_title)))
    }

    @Test
    fun theWindowCannotBeCaptured() {
        launch().onActivity { activity ->
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        }
    }

    @Test
    fun notificationsHaveTheirHighImportanceChannel() {
        launch()
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("virtus_plus_notifications")
        assertEquals(text(R.string.notification_channel_name), channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    @Test
    fun theAppAsksForTheNotificationPermission() {
        val scenario = launch()
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val asked = shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList()
            assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked)
        }
    }

    @Test
    fun aCrashIsReportedToTheBackendWithTheUser() {
        session(storeId = 101)
        launchOnDashboard()

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("Prova crash"))

        rule.waitFor("the crash report") { BackendServer.shared.crashLogs.any { it.error_message == "Prova crash" } }
        val report = BackendServer.shared.crashLogs.last { it.error_message == "Prova crash" }
        assertEquals(1, report.user_id)
        assertTrue(report.stack_trace.contains("IllegalStateException"))
    }

    /** The backend serves images only to a session: the token must travel in the loader's Authorization header. */
    @Test
    fun imagesAreLoadedWithTheSessionToken() {
        session(storeId = 101)
        launchOnDashboard()
        var result: String? = null
        val request = ImageRequest.Builder(app)
            .data(RetrofitClient.serverUrl("") + "get_image.php?file=espositore_tv.png")
            .listener(onSuccess = { _, _ -> result = "loaded" }, onError = { _, error -> result = "${error.throwable}" })
            .build()

        Coil.imageLoader(app).enqueue(request)

        rule.waitFor("the image") { result != null }
        assertEquals("loaded", result)
    }

    /**
     * A check-in left from a past day is reported once at the next start, and a newer version on the backend opens the
     * update dialog; both are effects MainActivityContent starts through q0.p_2.e.
     */
    @Test
    fun startupChecksReportAForgottenCheckOutAndOfferTheUpdate() {
        val session = session(storeId = 101)
        session.setCheckInState(true)
        val prefs = TokenManager::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(session) as SharedPreferences
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.get(Calendar.DAY_OF_YEAR)
        prefs.edit().putInt("check_in_day", yesterday).commit()
        assertFalse(session.isCheckedIn())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 56

        launch()

        rule.waitFor("the update dialog") { shows(text(R.string.update_title)) }
        rule.onNodeWithText(text(R.string.update_desc, "1.5.7")).assertExists()
        rule.waitFor("the check-out report") { BackendServer.shared.crashLogs.any { it.stack_trace == "AUTO_CHECKOUT_SYSTEM" } }
        assertEquals(text(R.string.crash_auto_checkout), BackendServer.shared.crashLogs.last { it.stack_trace == "AUTO_CHECKOUT_SYSTEM" }.error_message)

        rule.onNodeWithText(text(R.string.btn_later)).performClick()
        rule.waitFor("the dialog to close") { !shows(text(R.string.update_title)) }
    }

    @Test
    fun anUpToDateAppOffersNoUpdate() {
        session(storeId = 101)
        launchOnDashboard()
        assertFalse(shows(text(R.string.update_title)))
    }

    /** Each step is a navigation call of the route classes reaching its route. */
    @Test
    fun logInPickAStoreAndReachTheDashboard() {
        launch()
        rule.waitFor("the login") { shows(text(R.string.btn_login_access)) }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(ANNA)
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(PASSWORD)
        rule.onNodeWithText(text(R.string.btn_login_access)).performClick()

        rule.waitFor("the store selection") { shows("Norra Torino Lingotto") }
        rule.onNodeWithText("Norra Torino Lingotto").performClick()

        rule.waitFor("the dashboard") { shows(text(R.string.dash_hello_user, "Anna Rossi")) }
        assertEquals(102, TokenManager(app).getSelectedStoreId())
    }

    @Test
    fun changingStoreGoesBackToTheStoreList() {
        session(storeId = 101)
        launchOnDashboard()

        chooseInMenu(text(R.string.menu_change_store))

        rule.waitFor("the store selection") { shows(text(R.string.store_sel_title)) }
        assertNull(TokenManager(app).getSelectedStoreId())
    }

    /** Marco Bianchi, on the dashboard of a store of his first company, switches to his second through the drawer. */
    private fun switchToTheOtherCompany() {
        val session = session("marco.bianchi@norradex.test", storeId = 101)
        session.saveCredentials("marco.bianchi@norradex.test", PASSWORD, false)
        launchOnDashboard("Marco Bianchi")

        chooseInMenu(text(R.string.menu_change_company))
        rule.waitFor("the company list") { shows(text(R.string.company_select_title)) }
        rule.onNodeWithText("Norra Outlet").performClick()

        rule.waitFor("the other company's stores") { shows("Norra Outlet Roma Est") }
    }

    @Test
    fun switchingCompanyLogsInAgainForTheOtherCompany() {
        switchToTheOtherCompany()
        assertEquals(2, TokenManager(app).getCompanyId())
    }

    /** The switch's login is handled where it ends: a later login screen finds no login of its own to go on from. */
    @Test
    fun logoutAfterACompanySwitchShowsTheLogin() {
        switchToTheOtherCompany()
        rule.onNodeWithText("Norra Outlet Roma Est").performClick()
        rule.waitFor("the dashboard") { shows(text(R.string.dash_hello_user, "Marco Bianchi")) }

        chooseInMenu(text(R.string.menu_logout))

        rule.waitFor("the login") { shows(text(R.string.btn_login_access)) }
        rule.waitForIdle()
        assertTrue(shows(text(R.string.btn_login_access)))
        assertFalse(shows(text(R.string.store_sel_title)))
    }

    @Test
    fun logoutEndsTheSessionAndShowsTheLogin() {
        session(storeId = 101)
        launchOnDashboard()

        chooseInMenu(text(R.string.menu_logout))

        rule.waitFor("the login") { shows(text(R.string.btn_login_access)) }
        assertNull(TokenManager(app).getToken())
    }

    /** A token the backend no longer knows: the first request answered 401 ends the session. */
    @Test
    fun anExpiredSessionLeadsBackToTheLogin() {
        val session = session(storeId = 101)
        session.saveSession("scaduto", 1, 1, "operator", "Anna Rossi", session.getAssignedStores())
        launch()

        rule.waitFor("the login") { shows(text(R.string.btn_login_access)) }
        assertNull(TokenManager(app).getToken())
    }

    /** The vendor account may open VOC only: the drawer offers that and the ungated entries, no other module. */
    @Test
    fun theDrawerOffersTheModulesTheAccountMayOpen() {
        session("luca.verdi@norradex.test", storeId = 101)
        launchOnDashboard("Luca Verdi")
        openMenu()

        val offered = mapOf("🏠" to R.string.menu_home, "📢" to R.string.menu_circulars, "⚠️" to R.string.menu_voc,
            "📁" to R.string.menu_resources, "⚙️" to R.string.menu_account)
        val withheld = mapOf("📋" to R.string.menu_tasks, "📷" to R.string.menu_justifications, "📸" to R.string.menu_vm)
        offered.forEach { (icon, label) -> assertTrue(text(label), inMenu(icon, label)) }
        withheld.forEach { (icon, label) -> assertFalse(text(label), inMenu(icon, label)) }

        drawerEntry(text(R.string.menu_voc)).performClick()
        rule.waitFor("the VOC list") { shows("Cartellino prezzi mancante") }
    }
}

/**
 * The factory the activity's ViewModel comes from keeps the first Application it is given in a static, which outlives
 * a test; each test's app is a new one (with its own key store), so the factory is made to start afresh.
 */
internal fun forgetEarlierApps() =
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").run {
        isAccessible = true
        set(null, null)
    }
