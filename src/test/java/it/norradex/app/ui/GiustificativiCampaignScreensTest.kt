/*
 * Each test composes either the giustificativi screen or the campaign screen in a Robolectric
 * activity, backed by the shared BackendServer, and drives it the way a user would. The abstract
 * base logs in through the view model and writes the store and check-in state to TokenManager, so
 * every subclass's showScreen must call logIn before setContent. Its helpers wait for text, write
 * small JPEG files, answer the activity a screen launched for a result, watch toasts and read the
 * app database's pending tasks. Tests that take the backend down count on the @After hook to bring
 * it back up for later tests.
 */
package it.norradex.app.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.data.PendingTask
import it.norradex.app.data.VirtusDatabase
import it.norradex.app.utils.TokenManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The giustificativi and campaign screens as a user drives them, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp-xhdpi")
abstract class ScreenAgainstBackendTest {
    /**
     * Content is composed into a plain ComponentActivity, whose Robolectric shadow is what
     * answerStartedActivity reads launched intents from.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Both are assigned in startApp before each test, so helpers may use them from the first line
     * of a test.
     */
    lateinit var app: Application
    lateinit var vm: VirtusViewModel

    @Before
    fun startApp() {
        // Each test gets its view model from BackendSession.start and only then reads the
        // application context.
        vm = BackendSession.start()
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun backendUp() {
        // BackendServer.shared is one object for every test, so a test that set down = true would
        // otherwise leave the following tests with no backend.
        BackendServer.shared.down = false
    }

    /** Logged in as [email] on [storeId], checked in or not, before the screen is shown. */
    fun logIn(storeId: Int, checkedIn: Boolean, email: String = "anna.rossi@norradex.test") {
        // Login is asynchronous, so the wait until loginState is Success is what guarantees a
        // session exists before the screen starts loading.
        vm.login(email, "Prova123!")
        waitFor("login") { vm.loginState.value is UiState.Success<*> }
        // Store and check-in state are written directly to TokenManager after login and before
        // setContent, so the screen reads them on its first composition; checkedIn = false is how
        // the lock tests reach the locked UI.
        TokenManager(app).saveSelectedStore(storeId, "Negozio $storeId")
        TokenManager(app).setCheckInState(checkedIn)
    }

    fun waitFor(what: String, done: () -> Boolean) = rule.waitFor(what, done)

    fun text(text: String): SemanticsNodeInteraction {
        // Screen data arrives from the backend asynchronously, hence the 30 second wait; the first
        // match is returned because one label can appear on several cards.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text).onFirst()
    }

    /**
     * Formats the app's resource with its arguments, so expected texts match what the screen
     * builds from the same resource.
     */
    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /**
     * Writes a 64x48 bitmap as JPEG at quality 90 into the cache directory and returns a file Uri;
     * reusing a name overwrites the earlier file.
     */
    fun photoFile(name: String): Uri {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Answers the activity the screen started for a result (camera, gallery, photo picker) with [data]. */
    fun answerStartedActivity(data: Intent) {
        // Idling first lets the click record its launch; the launch is taken from the shadow and
        // answered with RESULT_OK, and the second idle lets the screen's result callback run and
        // recompose.
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult
        activity.receiveResult(started.intent, Activity.RESULT_OK, data)
        rule.waitForIdle()
    }

    /**
     * Only the most recent toast is compared, so a toast replaced by a later one before the check
     * cannot satisfy the wait.
     */
    fun toastShown(expected: String) = waitFor("toast $expected") { ShadowToast.getTextOfLatestToast() == expected }

    /**
     * runBlocking lets the test read the app's offline task queue synchronously.
     */
    fun pendingTasks(): List<PendingTask> = runBlocking { VirtusDatabase.getDatabase(app).pendingTaskDao().getAllPendingTasks() }
}

class GiustificativiScreenTest : ScreenAgainstBackendTest() {
    /**
     * checkedIn defaults to true; only the lock test passes false, and the screen's back callback
     * does nothing.
     */
    private fun showScreen(storeId: Int, checkedIn: Boolean = true) {
        logIn(storeId, checkedIn)
        rule.setContent { GiustificativiScreen(vm) {} }
    }

    @Test
    fun listShowsTheStoresRequestsWithStatusDeadlineAndAction() {
        showScreen(101)

        text("Ricevuta parcheggio trasferta").assertIsDisplayed()
        text(string(R.string.status_pending_app)).assertIsDisplayed()
        text(string(R.string.justif_deadline_txt, "2026-01-31")).assertIsDisplayed()
        text(string(R.string.justif_btn_snap_attach)).assertIsDisplayed()
        text("Attestato corso sicurezza").assertIsDisplayed()
    }

    @Test
    fun aPhotoFromTheGalleryIsSentForTheRequestAndItGoesToReview() {
        showScreen(101)

        // Store 101's list has a rejected request, the one whose button reads new photo; choosing
        // the gallery launches an activity that is answered with a file Uri.
        text(string(R.string.justif_btn_new_photo)).performClick() // the rejected request
        text(string(R.string.justif_btn_dialog_gallery)).performClick()
        answerStartedActivity(Intent().setData(photoFile("ricevuta.jpg")))

        toastShown(string(R.string.vm_op_success))
        // After the upload succeeds, the same request shows the review status and its button
        // changes to the add photo label.
        text(string(R.string.status_review_app)).assertIsDisplayed()
        text(string(R.string.justif_btn_add_photo)).assertIsDisplayed()
    }

    @Test
    fun aPhotoTakenWhileTheBackendIsDownIsQueuedForTheRequest() {
        // The camera permission is granted before composing, so choosing the camera launches the
        // capture instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        showScreen(101)
        // The backend goes down only after showScreen, so the list still loads from it and only
        // the upload fails.
        BackendServer.shared.down = true

        text(string(R.string.justif_btn_snap_attach)).performClick()
        text(string(R.string.justif_btn_dialog_camera)).performClick()
        // The camera answer carries a Bitmap under the "data" extra, the form a thumbnail capture
        // result takes.
        answerStartedActivity(Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))

        toastShown(string(R.string.vm_sync_saved_offline))
        // single fails on zero or several GIUSTIFICATIVO tasks; requestId 1 ties the queued upload
        // to the request that was tapped.
        val task = pendingTasks().single { it.taskType == "GIUSTIFICATIVO" }
        assertEquals(1, org.json.JSONObject(task.payloadJson).getInt("requestId"))
    }

    @Test
    fun withoutCheckInTheScreenIsLockedAndTheButtonOpensNothing() {
        showScreen(101, checkedIn = false)

        text(string(R.string.justif_locked_desc)).assertIsDisplayed()
        // The filter on a click action skips any node with the same text that is not a button;
        // after the click no dialog title may appear.
        rule.onAllNodes(hasText(string(R.string.btn_checkin_required)) and hasClickAction()).onFirst().performClick()

        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText(string(R.string.justif_dialog_title)).fetchSemanticsNodes().size)
    }

    @Test
    fun anApprovedRequestHasNoPhotoButton() {
        showScreen(102)

        text(string(R.string.status_approved_app)).assertIsDisplayed()
        // None of the three photo-related buttons may appear for store 102's approved request.
        for (label in listOf(R.string.justif_btn_add_more, R.string.justif_btn_snap_attach, R.string.btn_checkin_required)) {
            assertEquals(0, rule.onAllNodesWithText(string(label)).fetchSemanticsNodes().size)
        }
    }
}

class CampaignScreenTest : ScreenAgainstBackendTest() {
    /**
     * The email parameter lets the supervisor test log in as a different account from the default
     * one.
     */
    private fun showScreen(storeId: Int, checkedIn: Boolean = true, email: String = "anna.rossi@norradex.test") {
        logIn(storeId, checkedIn, email)
        rule.setContent { CampaignScreen(vm) {} }
    }

    @Test
    fun listShowsCampaignsWithExamplePhotosAndOpensOne() {
        showScreen(101)

        text("Vetrina Primavera").assertIsDisplayed()
        text(string(R.string.camp_photos_sent_count, 0)).assertIsDisplayed()
        text("Isola soundbar").assertIsDisplayed()
        // Index 1 picks the second campaign's guide button; the photo viewer's counter then reads
        // "2 / 2" until closed.
        rule.onAllNodesWithContentDescription(string(R.string.content_desc_vm_guide))[1].performClick()
        text("2 / 2").assertIsDisplayed()
        rule.onNodeWithContentDescription(string(R.string.content_desc_close)).performClick()

        // Opening a campaign swaps the list for its upload view, so the gallery button appears and
        // the other campaign's title is gone.
        rule.onAllNodesWithText(string(R.string.btn_upload_your_shots)).onFirst().performClick()

        text(string(R.string.btn_select_gallery_photos)).assertIsDisplayed()
        assertEquals(0, rule.onAllNodesWithText("Isola soundbar").fetchSemanticsNodes().size)
    }

    @Test
    fun aSwipeInThePhotoViewerShowsTheNextPhoto() {
        showScreen(101)
        text("Vetrina Primavera")
        rule.onAllNodesWithContentDescription(string(R.string.content_desc_vm_guide))[0].performClick()
        text("1 / 2")

        // A left swipe on the zoomable image moves the counter from "1 / 2", seen when the first
        // guide opened, to "2 / 2".
        rule.onAllNodesWithContentDescription(string(R.string.content_desc_zoomable_img)).onFirst().performTouchInput { swipeLeft() }

        text("2 / 2").assertIsDisplayed()
    }

    @Test
    fun picturesPickedForACampaignAreSentAndCounted() {
        showScreen(102)
        text(string(R.string.btn_upload_your_shots)).performClick()

        text(string(R.string.btn_select_gallery_photos)).performClick()
        // Several picked pictures come back as ClipData holding two file Uris rather than a single
        // setData Uri.
        val picked = Intent().apply {
            clipData = ClipData.newRawUri(null, photoFile("vetrina1.jpg")).apply { addItem(ClipData.Item(photoFile("vetrina2.jpg"))) }
        }
        answerStartedActivity(picked)
        // Both picks are listed; removing the second one leaves one picture, so the send button's
        // count reads 1.
        text(string(R.string.camp_img_name, 2)).assertIsDisplayed()
        rule.onAllNodesWithContentDescription(string(R.string.content_desc_remove))[1].performClick()
        text(string(R.string.btn_send_photos_hq, 1)).performClick()

        toastShown(string(R.string.vm_photos_sent))
        // After sending, the campaign's sent count shows 1.
        text(string(R.string.camp_photos_sent_count, 1)).assertIsDisplayed()
    }

    @Test
    fun picturesSentWhileTheBackendIsDownAreQueuedForTheCampaign() {
        showScreen(101)
        text(string(R.string.btn_upload_your_shots)).performClick()
        text(string(R.string.btn_select_gallery_photos)).performClick()
        answerStartedActivity(Intent().setData(photoFile("isola.jpg")))
        // The backend goes down after the picture is picked and before it is sent, so only the
        // send fails and is queued with campaignId 1.
        BackendServer.shared.down = true

        text(string(R.string.btn_send_photos_hq, 1)).performClick()

        toastShown(string(R.string.vm_sync_saved_offline))
        val task = pendingTasks().single { it.taskType == "CAMPAIGN" }
        assertEquals(1, org.json.JSONObject(task.payloadJson).getInt("campaignId"))
    }

    @Test
    fun withoutCheckInACampaignCannotBeOpened() {
        showScreen(101, checkedIn = false)
        text("Vetrina Primavera")

        // With check-in off, tapping the check-in required button must not open the campaign, so
        // the gallery button never appears.
        rule.onAllNodes(hasText(string(R.string.btn_checkin_required)) and hasClickAction()).onFirst().performClick()

        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText(string(R.string.btn_select_gallery_photos)).fetchSemanticsNodes().size)
    }

    @Test
    fun aSupervisorCountsAsCheckedIn() {
        // This account is not checked in, yet the campaign opens: its supervisor role is treated
        // as being checked in.
        showScreen(101, checkedIn = false, email = "marco.bianchi@norradex.test")

        text(string(R.string.btn_upload_your_shots)).performClick()

        text(string(R.string.btn_select_gallery_photos)).assertIsDisplayed()
    }
}
