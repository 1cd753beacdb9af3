/*
 * Drives VirtusViewModel as the screens do, against BackendServer, and checks its UiState flows
 * and what it leaves in TokenManager, the Room pending-task table and RetrofitClient. Each test
 * begins with BackendSession.start, which also installs a test WorkManager. The helpers call a
 * ViewModel method and then poll its state flow until it leaves Loading. The offline test sets
 * BackendServer.shared.down, so the @After hook brings the server back up for the tests that
 * follow.
 */
package it.norradex.app

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import it.norradex.app.data.VirtusDatabase
import it.norradex.app.network.AnswerItem
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.Survey
import it.norradex.app.network.VocItem
import it.norradex.app.ui.BackendSession
import it.norradex.app.utils.TokenManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The logic layer as the screens drive it: VirtusViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VirtusViewModelTest {
    private lateinit var app: Application
    private lateinit var vm: VirtusViewModel

    @Before
    fun startApp() {
        // What the device and the system give the app, and (work-testing) a WorkManager whose constraints the test
        // meets by hand.
        vm = BackendSession.start()
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * BackendServer.shared is one object for the whole run, so a test that ended with the server
     * down would break every later test.
     */
    @After
    fun backendUp() {
        BackendServer.shared.down = false
    }

    private fun waitFor(what: String, done: () -> Boolean) = BackendSession.waitFor(what, done)

    /**
     * Returns the first login state that is not Loading, either Success or an Error carrying the
     * server's message.
     */
    private fun logIn(password: String = "Prova123!"): UiState<*> {
        vm.login("anna.rossi@norradex.test", password)
        waitFor("login") { vm.loginState.value != UiState.Loading }
        return vm.loginState.value
    }

    /**
     * This is only meaningful right after a call that puts actionState into Loading. If the state
     * has already left Loading, the helper returns the previous result at once.
     */
    private fun actionResult(): UiState<*> {
        waitFor("the action") { vm.actionState.value != UiState.Loading }
        return vm.actionState.value
    }

    @Test
    fun loginSavesTheSession() {
        assertEquals(UiState.Success(true), logIn())
        val session = TokenManager(app)
        assertEquals("operator", session.getUserRole())
        // The stores, companies and permissions come from the login response as TokenManager
        // stored them. No store is selected until saveSelectedStore is called.
        assertEquals(listOf(101, 102), session.getAssignedStores().map { it.id })
        assertEquals(listOf("Norra Retail Italia"), session.getAuthorizedCompanies().map { it.name })
        assertTrue(session.hasPermission("voc"))
        assertFalse(session.hasPermission("resources"))
        assertNull(session.getSelectedStoreId())
    }

    @Test
    fun aWrongPasswordGivesAnError() {
        assertEquals(UiState.Error("Email o password non corretti"), logIn(password = "sbagliata"))
        assertNull(TokenManager(app).getToken())
    }

    @Test
    fun answersSentWhileTheBackendIsDownAreQueuedAndSyncWorkerDeliversThem() {
        logIn()
        TokenManager(app).saveSelectedStore(102, "Norra Milano")
        BackendServer.shared.down = true
        // With the server down, the ViewModel reports the offline-saved message as a Success, not
        // as an Error.
        vm.submitAnswers(2, 102, listOf(AnswerItem("v1", "TEXT", "No"), AnswerItem("v2", "TEXT", "Vetrina in allestimento")))
        assertEquals(UiState.Success(app.getString(R.string.vm_sync_saved_offline)), actionResult())

        BackendServer.shared.down = false
        val workManager = WorkManager.getInstance(app)
        // single() asserts that exactly one unique work named VirtusDataSync was enqueued. The
        // test WorkManager holds it back until the driver marks its constraints as met, so the
        // worker only runs after the server is back up.
        val sync = workManager.getWorkInfosForUniqueWork("VirtusDataSync").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(sync.id)
        waitFor("the sync") { workManager.getWorkInfoById(sync.id).get()!!.state.isFinished }
        // SUCCEEDED together with an empty pending-task table shows that the worker delivered the
        // queued answers and removed the queued task.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(sync.id).get()!!.state)
        assertTrue(runBlocking { VirtusDatabase.getDatabase(app).pendingTaskDao().getAllPendingTasks() }.isEmpty())

        // Fetching the surveys again checks the delivery from the server's side: survey 2 now
        // carries both answers as previous_answers, keyed by question id.
        vm.fetchSurveys()
        waitFor("the surveys") { vm.surveys.value is UiState.Success<*> }
        val survey = ((vm.surveys.value as UiState.Success<*>).data as List<*>).filterIsInstance<Survey>().single { it.id == 2 }
        assertEquals(mapOf("v1" to "No", "v2" to "Vetrina in allestimento"), survey.previous_answers)
    }

    @Test
    fun aVocWithAPhotoReachesTheBackendAndShowsInTheList() {
        logIn()
        TokenManager(app).saveSelectedStore(101, "Norra Torino")
        val photo = File(app.cacheDir, "scaffale.jpg")
        // A small, real JPEG is written to the cache, so the upload has a readable file behind the
        // Uri.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The nanoTime suffix keeps the title unique, so single() below finds exactly this VOC
        // even if VOCs sent earlier in the run share the base title.
        val title = "Scaffale vuoto ${System.nanoTime()}"
        vm.submitVocWithPhotos(app, title, "Corsia 3", "Generico", "Stock", "URGENTE", listOf(Uri.fromFile(photo)))
        assertEquals(UiState.Success(app.getString(R.string.voc_toast_sent)), actionResult())

        vm.fetchVocs()
        waitFor("the VOC list") { vm.vocList.value is UiState.Success<*> }
        val voc = ((vm.vocList.value as UiState.Success<*>).data as List<*>).filterIsInstance<VocItem>().single { it.title == title }
        assertEquals("Anna Rossi", voc.author_name)
        assertEquals(1, voc.attachments_count)
    }

    @Test
    fun logoutClearsTheSession() {
        logIn()
        var loggedOut = false
        // performLogout reports completion only through its callback, so the test polls a flag
        // instead of a state flow.
        vm.performLogout { loggedOut = true }
        waitFor("logout") { loggedOut }
        val session = TokenManager(app)
        assertNull(session.getToken())
        assertTrue(session.getAssignedStores().isEmpty())
        assertEquals("", RetrofitClient.authToken)
    }
}
