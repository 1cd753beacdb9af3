/*
 * Drives StoreSelectionScreen under Robolectric after a real login through VirtusViewModel, then
 * checks what lands in TokenManager and in the two counting callbacks. Each test gets a fresh app
 * from startApp and a new ViewModel, so no session carries over between tests.
 */
package it.norradex.app.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import it.norradex.app.utils.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The store-selection screen after a login, as the app shows it next. */
@RunWith(AndroidJUnit4::class)
class StoreSelectionScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: Application
    private lateinit var vm: VirtusViewModel
    /**
     * These count the calls to onStoreSelected and onLogout, and the tests assert exact counts, so
     * a double call would show up.
     */
    private var selected = 0
    private var loggedOut = 0

    @Before
    fun start() {
        app = startApp()
        vm = VirtusViewModel(app)
    }

    private fun showStores() =
        rule.setContent { StoreSelectionScreen(vm, onOpenMenu = {}, onStoreSelected = { selected++ }, onLogout = { loggedOut++ }) }

    @Test
    fun pickingAStoreSelectsItForTheSession() {
        rule.logIn(vm)
        showStores()
        rule.onNodeWithText("Norra Milano Centro").assertExists()

        rule.onNodeWithText("Norra Torino Lingotto").performClick()

        assertEquals(1, selected)
        val session = TokenManager(app)
        // These must match what the backend returns for the tapped store. The stored name joins
        // the store name and the city in parentheses.
        assertEquals(102, session.getSelectedStoreId())
        assertEquals("Norra Torino Lingotto (Torino)", session.getSelectedStoreName())
        assertEquals(45.0319, session.getSelectedStoreLat()!!, 1e-9)
    }

    @Test
    fun logoutEndsTheSession() {
        rule.logIn(vm)
        showStores()

        rule.onNodeWithContentDescription(app.getString(R.string.content_desc_logout)).performClick()

        // Logout finishes asynchronously, so the test waits for the callback before it checks that
        // the token was cleared.
        rule.waitFor("the logout") { loggedOut == 1 }
        assertNull(TokenManager(app).getToken())
        assertEquals(0, selected)
    }

    @Test
    fun withNoStoresTheUserIsToldToAskTheAdministrator() {
        // This test skips the login, and the screen then shows its empty state.
        rule.mainClock.autoAdvance = false // the empty state's animation never settles
        showStores()
        // With the clock paused, advancing 100 ms and draining the main looper lets the empty
        // state compose without waiting for an idle that never comes.
        rule.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()

        rule.onNodeWithText(app.getString(R.string.store_sel_empty)).assertExists()
        rule.onNodeWithText(app.getString(R.string.store_sel_contact_admin)).assertExists()
    }
}
