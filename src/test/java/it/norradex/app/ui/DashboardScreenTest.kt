/*
 * Renders DashboardScreen for a user whose selected store is 102 and checks the greeting, the
 * survey count, and the shift check-in and check-out. The device position is set as the shadow
 * LocationManager's last known GPS fix after fine location is granted. Results are read from the
 * latest toast, the on-screen status, TokenManager's check-in flag and the last vibration pattern.
 * Unlike the other screen tests, start builds the ViewModel directly from startApp and installs no
 * test WorkManager.
 */
package it.norradex.app.ui

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.VibratorManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.AssignedStore
import it.norradex.app.utils.TokenManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The dashboard (jobs 19-21, 50 and the check-in state of 22) for a user logged in with the Torino store selected
 * (45.0319, 7.6654 in the backend's data); the device's position comes from LocationManager.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp") // a phone on which the whole dashboard fits
class DashboardScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: Application
    private lateinit var vm: VirtusViewModel
    private lateinit var session: TokenManager

    @Before
    fun start() {
        app = startApp()
        vm = VirtusViewModel(app)
        session = TokenManager(app)
    }

    private fun logInAtTorino(email: String = ANNA) {
        rule.logIn(vm, email)
        // The store is saved with its city, which the dashboard shows in parentheses after the
        // store name, as the first test checks.
        session.saveSelectedStore(102, "Norra Torino Lingotto", "Torino")
    }

    private fun showDashboard() = rule.setContent { DashboardScreen(vm) {} }

    private fun standAt(latitude: Double, longitude: Double, mock: Boolean = false) {
        // The screen can only read the position once fine location is granted. The fix is stamped
        // with the current time, and its mock flag drives the fake-GPS test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            isMock = mock
        }
        // Enabling GPS and setting its last known location is how the screen receives this fix.
        shadowOf(app.getSystemService(LocationManager::class.java)!!).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        }
    }

    /**
     * waitForIdle lets the click handling, the toast and the recomposition finish before the
     * assertions run.
     */
    private fun tapShiftButton(label: Int) {
        rule.onNodeWithText(app.getString(label)).performClick()
        rule.waitForIdle()
    }

    /**
     * Returns the timing pattern of the last vibrate call on the default vibrator, in
     * milliseconds.
     */
    private fun lastVibration() =
        shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator).pattern

    @Test
    fun overviewGreetsTheUserAndCountsTheStoresTasks() {
        logInAtTorino()
        showDashboard()

        rule.onNodeWithText(app.getString(R.string.dash_hello_user, "Anna Rossi")).assertExists()
        rule.onNodeWithText("Norra Torino Lingotto (Torino)").assertExists()
        // Torino has the company-wide survey and its own one
        val tasks = hasText("2") and hasAnySibling(hasText(app.getString(R.string.dash_stat_surveys)))
        // The survey count loads after the screen appears, so the test polls for a node reading 2
        // next to the surveys label.
        rule.waitFor("the task count") { rule.onAllNodes(tasks).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun checkInInsideTheStoresPerimeterStartsTheShift() {
        logInAtTorino()
        // This point lies about 11 m north and 16 m east of the store's coordinates, roughly 19 m
        // away, which is inside the perimeter.
        standAt(45.0320, 7.6656)
        showDashboard()

        tapShiftButton(R.string.btn_start_shift)

        assertEquals(app.getString(R.string.toast_checkin_validated), ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText(app.getString(R.string.dash_status_in_shift)).assertExists()
        assertTrue(session.isCheckedIn())
    }

    @Test
    fun checkInFarFromTheStoreIsRefusedWithTheDistance() {
        logInAtTorino()
        standAt(45.4642, 9.19) // Milano
        showDashboard()

        tapShiftButton(R.string.btn_start_shift)

        // The expected distance is computed the same way as the screen's message, from the device
        // fix to the store, truncated to whole metres, so the toast text must match exactly.
        val metres = FloatArray(1).also { Location.distanceBetween(45.4642, 9.19, 45.0319, 7.6654, it) }[0].toInt()
        assertEquals(app.getString(R.string.toast_checkin_too_far, metres), ShadowToast.getTextOfLatestToast())
        assertFalse(session.isCheckedIn())
        // A refused check-in gives a single 400 ms vibration with no initial delay.
        assertArrayEquals(longArrayOf(0, 400), lastVibration())
    }

    @Test
    fun aMockLocationIsRefused() {
        logInAtTorino()
        // This is the same point used for the valid check-in, so the refusal comes from the mock
        // flag and not from the distance.
        standAt(45.0320, 7.6656, mock = true)
        showDashboard()

        tapShiftButton(R.string.btn_start_shift)

        assertEquals(app.getString(R.string.toast_fake_gps), ShadowToast.getTextOfLatestToast())
        assertFalse(session.isCheckedIn())
    }

    @Test
    fun aStoreWithoutCoordinatesCannotBeCheckedInto() {
        logInAtTorino()
        // The assigned stores are replaced by a single store built without coordinates and then
        // selected, so check-in is refused even though a position is available.
        session.saveAssignedStores(listOf(AssignedStore(301, "Norra Pop-up", "Genova", "Norra")))
        session.saveSelectedStore(301, "Norra Pop-up", "Genova")
        standAt(44.4056, 8.9463)
        showDashboard()

        tapShiftButton(R.string.btn_start_shift)

        assertEquals(app.getString(R.string.toast_err_no_coords), ShadowToast.getTextOfLatestToast())
        assertFalse(session.isCheckedIn())
    }

    @Test
    fun checkOutEndsTheShiftWithASuccessVibration() {
        logInAtTorino()
        // The check-in flag is set directly, so the dashboard opens already in shift without any
        // location check.
        session.setCheckInState(true)
        showDashboard()
        rule.onNodeWithText(app.getString(R.string.dash_status_in_shift)).assertExists()

        tapShiftButton(R.string.btn_end_shift)

        assertEquals(app.getString(R.string.toast_checkout_registered), ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText(app.getString(R.string.dash_status_off_shift)).assertExists()
        assertFalse(session.isCheckedIn())
        // A registered check-out gives two 60 ms pulses, 80 ms apart, with no initial delay.
        assertArrayEquals(longArrayOf(0, 60, 80, 60), lastVibration())
    }

    @Test
    fun vendorsHaveNoShiftToManage() {
        logInAtTorino("luca.verdi@norradex.test")
        showDashboard()

        rule.onNodeWithText(app.getString(R.string.dash_hello_user, "Luca Verdi")).assertExists()
        rule.onNodeWithText(app.getString(R.string.btn_start_shift)).assertDoesNotExist()
        // isCheckedIn reports true for this account even though no check-in was made during the
        // test.
        assertTrue(session.isCheckedIn())
    }
}
