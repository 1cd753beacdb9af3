/*
 * Logs in through BackendSession before each test, composes ResourcesScreen and waits until a
 * known file is listed before checking folders, search filtering, the no-results state, size
 * labels, opening a file and the network error. Opening a file is checked through the ACTION_VIEW
 * intent the app starts, and its bytes are read back through the app's FileProvider; fileSizeMb is
 * also called directly with byte counts.
 */
package it.norradex.app.ui

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import it.norradex.app.utils.TokenManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The shared files (jobs 43, 44) as a user of the first company sees them. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ResourcesScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var vm: VirtusViewModel

    @Before
    fun logIn() {
        vm = BackendSession.start()
        // Login runs before any content is set, so the screen's first load already has a session.
        BackendSession.logIn(vm, "anna.rossi@norradex.test")
    }

    @After
    fun backendUp() {
        // The backend server is shared across tests, so a test that took it down must not leave it
        // down for the next.
        BackendServer.shared.down = false
    }

    private fun string(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    private fun showScreen() {
        rule.setContent { ResourcesScreen(vm) {} }
        // The listing of "Guida rapida.pdf" is the sign that loading has finished.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Guida rapida.pdf").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun foldersListTheirFilesAndTheSearchKeepsTheMatchingOnes() {
        showScreen()
        rule.onNodeWithText(string(R.string.res_folder_name, "Manuali")).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.res_folder_name, "Listini")).assertIsDisplayed()
        rule.onNodeWithText("Listino TV gennaio.csv").assertIsDisplayed()

        // The lowercase "listino" still keeps "Listino TV gennaio.csv", while folders and files
        // without a match disappear.
        rule.onNode(hasSetTextAction()).performTextInput("listino")

        rule.onNodeWithText("Listino TV gennaio.csv").assertIsDisplayed()
        rule.onNodeWithText(string(R.string.res_folder_name, "Manuali")).assertDoesNotExist()
        rule.onNodeWithText("Guida rapida.pdf").assertDoesNotExist()
    }

    @Test
    fun aTappedFileIsDownloadedAndOpenedFromTheAppWithoutTheSessionToken() {
        // The app's FileProvider as its manifest declares it, which Robolectric doesn't create by itself
        val provider = rule.activity.packageManager.resolveContentProvider("it.norradex.app.provider", PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        showScreen()

        rule.onNodeWithText("Guida rapida.pdf").performClick()

        val app = shadowOf(rule.activity.application)
        // Peeking leaves the intent in place; nextStartedActivity then takes it.
        rule.waitFor("the viewer") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content", intent.data!!.scheme)
        // The session token, read from TokenManager after login, must not appear anywhere in the
        // Uri handed to the viewer.
        assertFalse(intent.dataString!!.contains(TokenManager(rule.activity).getToken()!!))
        assertEquals("application/pdf", intent.type)
        val copy = rule.activity.contentResolver.openInputStream(intent.data!!)!!.use { it.readBytes() }
        // The path is relative to the test's working directory; the bytes opened through the
        // provider must equal the file the backend serves.
        assertArrayEquals(File("stubs/backend/files/manuali/Guida rapida.pdf").readBytes(), copy)
    }

    @Test
    fun aSearchWithoutMatchesSaysSo() {
        showScreen()

        rule.onNode(hasSetTextAction()).performTextInput("fattura")

        rule.onNodeWithText(string(R.string.res_no_results_title)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.res_no_results_desc)).assertIsDisplayed()
    }

    @Test
    fun smallFilesShowTheLessThanLabelAndTheOthersTheirSizeInMegabytes() {
        showScreen()
        // Exactly two listed files are small enough to show the less-than label.
        rule.onAllNodesWithText(string(R.string.res_file_size_label, string(R.string.res_file_size_less)))
            .fetchSemanticsNodes().let { assertEquals(2, it.size) }

        // One MiB is 1_048_576 bytes, so a tenth is 104_857.6: 100_000 gives null, 104_858 gives
        // "0,1", and 1_572_864, which is 1.5 MiB, gives "1,5", with a comma as the decimal
        // separator.
        assertNull(fileSizeMb(100_000))
        assertEquals("0,1", fileSizeMb(104_858))
        assertEquals("1,5", fileSizeMb(1_572_864))
    }

    @Test
    fun anUnreachableBackendShowsTheLoadingError() {
        // The backend is down before the screen first loads, and the wait is 90 s instead of the
        // 30 s used elsewhere.
        BackendServer.shared.down = true
        rule.setContent { ResourcesScreen(vm) {} }

        rule.waitUntil(90_000) { rule.onAllNodesWithText(string(R.string.err_loading_data)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(string(R.string.vm_err_network)).assertIsDisplayed()
    }
}
