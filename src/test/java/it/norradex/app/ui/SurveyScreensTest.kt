/*
 * Exercises the surveys list and the survey detail screens inside a ComponentActivity. Each test
 * logs in through VirtusViewModel against BackendServer, then taps, types and scrolls as a user
 * would. Answers are checked in the "virtus_drafts" shared preferences, whose keys join the survey
 * id and the question position with a dash. Sent answers are read back from the backend through
 * fetchSurveys. A test that takes the backend down relies on the @After hook to bring it up again.
 */
package it.norradex.app.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.content.FileProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.data.VirtusDatabase
import it.norradex.app.network.Survey
import it.norradex.app.utils.TokenManager
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * The surveys list (MainScreen) and the survey detail (SurveyDetailScreen) in the forms their routes call, in a real
 * activity, against the backend stand-in, driven as a user drives them.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SurveyScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: Application
    private lateinit var vm: VirtusViewModel
    /**
     * This is read again on each access, so it always reaches the preference file of the current
     * test's app. The screens write drafts here as the user answers.
     */
    private val drafts get() = app.getSharedPreferences("virtus_drafts", Context.MODE_PRIVATE)

    @Before
    fun startApp() {
        // FileProvider keeps its roots (the cache directory of the test that first asked) in a static map, which outlives
        // Robolectric's per-test app directories.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        vm = BackendSession.start()
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun backendUp() {
        // This runs even when a test fails, so BackendServer.shared, which all tests share, is
        // never left failing for the next test.
        BackendServer.shared.down = false
    }

    private fun waitFor(what: String, done: () -> Boolean) = rule.waitFor(what, done)

    /**
     * It polls all matching nodes instead of a single one. Zero matches keep it waiting rather
     * than throwing, and several matches count as found.
     */
    private fun waitForText(text: String) = waitFor("\"$text\"") { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /** Logs in and picks the store; an operator is checked in unless told otherwise. */
    private fun logIn(storeId: Int, email: String = "anna.rossi@norradex.test", checkedIn: Boolean = true) {
        vm.login(email, "Prova123!")
        waitFor("login") { vm.loginState.value != UiState.Loading }
        // The store and the check-in state are written straight into TokenManager after the login
        // wait, without going through the store selection screen.
        TokenManager(app).apply {
            saveSelectedStore(storeId, "Negozio $storeId", "Milano")
            setCheckInState(checkedIn)
        }
    }

    private fun survey(id: Int): Survey {
        vm.fetchSurveys()
        // fetchSurveys answers asynchronously. single throws unless exactly one survey has the id,
        // so a missing survey fails here and not later in the test.
        waitFor("the surveys") { vm.surveys.value is UiState.Success<*> }
        return ((vm.surveys.value as UiState.Success<*>).data as List<*>).filterIsInstance<Survey>().single { it.id == id }
    }

    /** The list and the detail joined as the routes join them: a tap on a survey opens it, back returns to the list. */
    private fun showSurveys() = rule.setContent {
        // Remembered state plays the part of navigation: a non-null survey shows the detail, and
        // the detail's back callback sets it to null, which recomposes into the list.
        var selected by remember { mutableStateOf<Survey?>(null) }
        val open = selected
        if (open == null) MainScreen(vm, {}, { selected = it }, currentComposer, 0)
        else SurveyDetailScreen(vm, open, { selected = null }, currentComposer, 0)
    }

    private fun showDetail(survey: Survey, onBack: () -> Unit = {}) = rule.setContent {
        SurveyDetailScreen(vm, survey, onBack, currentComposer, 0)
    }

    /** Survey 1: q1, q2 (prices, required) and q3 on page 1 (positions 1-3); q4 (photo, 6) and q5 (display zone, 8) on page 2. */
    private fun answerFirstPageOfSurvey1() {
        // This prefills the two required price answers as drafts, so the detail opens with them
        // and forward passes the page 1 check. apply writes to disk later, but it updates the
        // in-memory preferences at once.
        drafts.edit().putString("1-1", "999").putString("1-2", "1299").apply()
    }

    private fun forward() = rule.onNodeWithText(string(R.string.survey_btn_forward)).performClick()

    @Test
    fun theListShowsTheStoresSurveysAndOpensTheTappedOne() {
        logIn(102)
        showSurveys()
        waitForText("Rilevazione prezzi TV")
        rule.onNodeWithText(string(R.string.main_task_ref, "2")).assertIsDisplayed()

        // onNode demands exactly one editable node, so the search box must be the only text field
        // on the list. Typing in it drops the surveys whose title lacks the text.
        rule.onNode(hasSetTextAction()).performTextInput("volantino")
        assertTrue(rule.onAllNodesWithText("Rilevazione prezzi TV").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Verifica volantino").performClick()

        // Opening is confirmed by the detail's app bar title and by the first question of the
        // tapped survey.
        waitForText(string(R.string.survey_appbar_title))
        rule.onNodeWithText("Il volantino è esposto all'ingresso? *").assertIsDisplayed()
    }

    @Test
    fun untilTheShiftIsCheckedInTheSurveysDontOpen() {
        logIn(101, checkedIn = false)
        showSurveys()
        waitForText("Rilevazione prezzi TV")
        rule.onNodeWithText(string(R.string.main_banner_locked_title)).assertIsDisplayed()

        // With check-in false the list still loads and shows the locked banner, but a tap leaves
        // the detail closed. waitForIdle gives the tap time to act before the absence check.
        rule.onNodeWithText("Rilevazione prezzi TV").performClick()
        rule.waitForIdle()

        assertTrue(rule.onAllNodesWithText(string(R.string.survey_appbar_title)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aListThatFailedToLoadIsLoadedAgainByRetry() {
        logIn(101)
        // The backend goes down before the list composes, so the first fetch fails and shows the
        // error with its retry button. It comes back up before the retry, so the second fetch
        // succeeds.
        BackendServer.shared.down = true
        showSurveys()
        waitForText(string(R.string.err_conn_title))

        BackendServer.shared.down = false
        rule.onNodeWithText(string(R.string.btn_retry)).performClick()

        waitForText("Rilevazione prezzi TV")
    }

    @Test
    fun requiredAnswersMissingKeepThePageAndGivenOnesTurnIt() {
        logIn(101)
        showDetail(survey(1))
        // Waiting for the page 1 of 2 indicator makes sure the detail has laid out its pages
        // before forward is pressed.
        waitForText(string(R.string.survey_page_indicator, 1, 2, "1"))

        // Pressing forward with both required prices empty keeps page 1 and shows the
        // mandatory-fields toast instead.
        forward()
        rule.waitForIdle()
        rule.onNodeWithText(string(R.string.survey_page_indicator, 1, 2, "1")).assertIsDisplayed()
        assertEquals(string(R.string.survey_err_mandatory_fields), ShadowToast.getTextOfLatestToast())

        // The first two text fields on page 1 are taken in order as the two required price
        // questions.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("999")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("1299")
        forward()

        waitForText(string(R.string.survey_page_indicator, 2, 2, "1"))
        rule.onNodeWithText("ESPOSIZIONE").assertIsDisplayed()
    }

    @Test
    fun aLinkedQuestionShowsOnlyForTheAnswerItIsLinkedTo() {
        logIn(102)
        showDetail(survey(2))
        waitForText("Il volantino è esposto all'ingresso? *")

        // "Yes" keeps the linked follow-up hidden, and only "No" shows it. The answer is stored as
        // the plain label "No" under position 0.
        rule.onNodeWithText(string(R.string.survey_bool_yes)).performClick()
        rule.waitForIdle()
        assertTrue(rule.onAllNodesWithText("Perché non è esposto? *").fetchSemanticsNodes().isEmpty())

        rule.onNodeWithText(string(R.string.survey_bool_no)).performClick()
        waitForText("Perché non è esposto? *")
        assertEquals("No", drafts.getString("2-0", null))
    }

    @Test
    fun aMultipleChoiceAnswerListsTheTickedOptions() {
        logIn(102)
        showDetail(survey(2))
        waitForText("Totem")

        // Ticked options are saved in tick order, joined by a comma and a space. Unticking Totem
        // then removes only that one, leaving "Locandina".
        rule.onNodeWithText("Totem").performClick()
        rule.onNodeWithText("Locandina").performClick()
        rule.waitForIdle()
        assertEquals("Totem, Locandina", drafts.getString("2-2", null))

        rule.onNodeWithText("Totem").performClick()
        rule.waitForIdle()
        assertEquals("Locandina", drafts.getString("2-2", null))
    }

    @Test
    fun draftsComeBackOnReopeningAndWinOverPreviousAnswers() {
        logIn(101)
        // Previous answers are given for q1 and q3. After editing, the q3 draft must win on
        // reopening, while q1, which has no draft, keeps its previous value.
        val survey = survey(1).copy(previous_answers = mapOf("q1" to "1500", "q3" to "Nota inviata"))
        var shown by mutableStateOf(true)
        rule.setContent { if (shown) SurveyDetailScreen(vm, survey, {}, currentComposer, 0) }
        waitForText("Nota inviata")
        rule.onNodeWithText("1500").assertIsDisplayed()

        rule.onNodeWithText("Nota inviata").performTextReplacement("Reparto in ordine")
        // Turning shown off and on removes the detail from composition and adds it again. Its
        // remembered state is lost, so the values shown must come from the drafts.
        shown = false
        rule.waitForIdle()
        shown = true

        waitForText("Reparto in ordine")
        rule.onNodeWithText("1500").assertIsDisplayed()
        assertEquals("Reparto in ordine", drafts.getString("1-3", null))
    }

    @Test
    fun aPhotoTakenWithTheCameraBecomesTheAnswer() {
        logIn(101)
        answerFirstPageOfSurvey1()
        // The permission is granted beforehand, so the tap goes straight to the capture intent
        // instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        showDetail(survey(1))
        // Seeing the prefilled "999" shows that the detail read the drafts before forward is
        // pressed.
        waitForText("999")
        forward()
        waitForText("Foto della parete TV *")

        rule.onNodeWithText(string(R.string.btn_take_photo)).performScrollTo().performClick()
        // Robolectric records the started intent instead of running a camera. The test writes the
        // bytes to the EXTRA_OUTPUT uri itself and then delivers RESULT_OK, as a camera app does
        // after saving.
        val camera = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // These bytes are not a real JPEG. The draft must equal the data URI prefix plus the
        // NO_WRAP Base64 of exactly these 2048 bytes, so the screen has to store the file
        // unchanged.
        val photo = ByteArray(2048) { it.toByte() }
        @Suppress("DEPRECATION")
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(photo) }
        shadowOf(rule.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        waitForText(string(R.string.survey_photo_acquired_dim))
        rule.onNodeWithText(string(R.string.survey_btn_change_photo)).assertIsDisplayed()
        assertEquals("data:image/jpeg;base64," + android.util.Base64.encodeToString(photo, android.util.Base64.NO_WRAP), drafts.getString("1-6", null))
    }

    @Test
    fun aCancelledShotLeavesThePhotoUnanswered() {
        logIn(101)
        answerFirstPageOfSurvey1()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        showDetail(survey(1))
        waitForText("999")
        forward()
        waitForText("Foto della parete TV *")

        rule.onNodeWithText(string(R.string.btn_take_photo)).performScrollTo().performClick()
        val camera = shadowOf(rule.activity).nextStartedActivityForResult
        // A cancelled result with no data intent must leave key 1-6 unset and show the
        // cancellation toast.
        shadowOf(rule.activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()

        assertEquals(string(R.string.survey_toast_cam_cancelled), ShadowToast.getTextOfLatestToast())
        assertNull(drafts.getString("1-6", null))
    }

    @Test
    fun theDisplayZoneSteppersCountEachBrand() {
        logIn(101)
        answerFirstPageOfSurvey1()
        showDetail(survey(1))
        waitForText("999")
        forward()
        waitForText("ESPOSITORI PER MARCA")

        // Tapping the header expands one stepper per brand, and the buttons are addressed by
        // order. The first brand gets +, + and -, the second gets +, so the counts are 1 and 1 and
        // the total is 2.
        rule.onNodeWithText("ESPOSITORE TV").performScrollTo().performClick()
        waitForText("Altri marchi")
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("+")[1].performClick()
        rule.onAllNodesWithText("-")[0].performClick()

        waitForText("Totale inseriti: 2")
        val saved = JSONArray(drafts.getString("1-8", null)!!)
        // The draft at position 8 is a JSON array of brand and qty objects. Comparing it as a map
        // ignores the order of the array.
        val byBrand = (0 until saved.length()).map { saved.getJSONObject(it) }.associate { it.getString("brand") to it.getInt("qty") }
        assertEquals(mapOf("Norra" to 1, "Altri marchi" to 1), byBrand)
    }

    @Test
    fun theSentSurveyReachesTheBackendAndTheListComesBack() {
        logIn(102)
        answerFirstPageOfSurvey1()
        // The draft is the data URI prefix plus 120 A's. The backend must receive only the 120 A's
        // as q4.
        val photo = "A".repeat(120)
        drafts.edit().putString("1-6", "data:image/jpeg;base64,$photo").apply()
        showSurveys()
        waitForText("Rilevazione prezzi TV")
        rule.onNodeWithText("Rilevazione prezzi TV").performClick()
        waitForText("999")
        // With page 1 and the photo prefilled, forward reaches page 2, where the send button is.
        forward()

        waitForText(string(R.string.btn_send_report_survey))
        rule.onNodeWithText(string(R.string.btn_send_report_survey)).performClick()

        waitForText(string(R.string.main_appbar_title))
        assertEquals(string(R.string.survey_toast_sent), ShadowToast.getTextOfLatestToast())
        // A fresh fetch reads back previous_answers, showing that the backend stored the sent
        // answers. The unanswered q3 arrives as the survey_nd string.
        val sent = survey(1).previous_answers!!
        assertEquals("999", sent["q1"])
        assertEquals(photo, sent["q4"])
        assertEquals(string(R.string.survey_nd), sent["q3"])
    }

    @Test
    fun aSurveySentWithoutTheBackendIsQueued() {
        logIn(102)
        // The pending task table is emptied first so that single() sees only the task this test
        // queues.
        runBlocking { VirtusDatabase.getDatabase(app).pendingTaskDao().clearAll() }
        answerFirstPageOfSurvey1()
        drafts.edit().putString("1-6", "data:image/jpeg;base64," + "B".repeat(120)).apply()
        val survey = survey(1)
        var closed = false
        showDetail(survey) { closed = true }
        waitForText("999")
        forward()
        // The backend goes down only after page 2 is shown, so only the send fails. The screen
        // then closes and queues a SURVEY task whose payload holds surveyId 1.
        BackendServer.shared.down = true

        rule.onNodeWithText(string(R.string.btn_send_report_survey)).performClick()

        waitFor("the survey to close") { closed }
        val task = runBlocking { VirtusDatabase.getDatabase(app).pendingTaskDao().getAllPendingTasks() }.single()
        assertEquals("SURVEY", task.taskType)
        assertEquals(1, JSONObject(task.payloadJson).getInt("surveyId"))
    }

    @Test
    fun aVendorSeesTheSurveyReadOnly() {
        // For this account, forward still turns the page, but page 2 shows neither the photo
        // button nor the send button.
        logIn(101, email = "luca.verdi@norradex.test")
        showDetail(survey(1))
        waitForText(string(R.string.survey_page_indicator, 1, 2, "1"))

        forward()

        waitForText(string(R.string.survey_page_indicator, 2, 2, "1"))
        assertTrue(rule.onAllNodesWithText(string(R.string.btn_take_photo)).fetchSemanticsNodes().isEmpty())
        assertTrue(rule.onAllNodesWithText(string(R.string.btn_send_report_survey)).fetchSemanticsNodes().isEmpty())
    }
}
