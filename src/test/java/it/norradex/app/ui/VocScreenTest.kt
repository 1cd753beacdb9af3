/*
 * Drives VocScreen, the ticket list with its add and edit views, after logging in through
 * VirtusViewModel against BackendServer. Tickets are made either through the UI or directly with
 * submitVocWithPhotos. A registry owner provided through LocalActivityResultRegistryOwner answers
 * every launch at once with pickedPhotos, so no photo picker runs. Setup repeats the startApp
 * steps and also installs a WorkManager with a synchronous executor. New tickets get a nanoTime
 * suffix, so each test finds its own ticket in store 102's shared list, and results are checked
 * both on screen and in the ViewModel's state.
 */
package it.norradex.app.ui

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem
import it.norradex.app.utils.TokenManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.keystore.AndroidKeyStoreProvider

/**
 * The VOC screen as its route shows it, used as a person would, against the backend stand-in (its store 101 holds
 * one ticket, "Cartellino prezzi mancante" by Anna Rossi, with a supervisor's note; the tests' own tickets go to
 * store 102).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp-xhdpi")
class VocScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: Application
    private lateinit var vm: VirtusViewModel

    /** What the system's photo picker hands back. */
    private var pickedPhotos = emptyList<Uri>()
    private val picker = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(
                requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?,
            ) {
                // dispatchResult runs the registered callback during the launch call itself,
                // passing pickedPhotos as the contract's output. Input and options are ignored, so
                // any contract launched under this owner gets the list.
                dispatchResult(requestCode, pickedPhotos)
            }
        }
    }

    @Before
    fun startApp() {
        BackendServer.shared
        AndroidKeyStoreProvider.install()
        app = ApplicationProvider.getApplicationContext()
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        // The synchronous executor runs any work enqueued through WorkManager on the calling
        // thread, right away.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        vm = VirtusViewModel(app)
    }

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * Unlike ComposeTestRule.waitFor, this only drains the main looper and does not wait for
     * composition, so it also works before any content is set. It gives up after 30 seconds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun logIn(email: String, store: Int) {
        vm.login(email, "Prova123!")
        // It waits for success, so a failed login ends only at the timeout check.
        waitFor("login") { vm.loginState.value is UiState.Success<*> }
        // The selected store decides where tickets are sent and listed. A second call switches the
        // user or store without logging out.
        TokenManager(app).saveSelectedStore(store, "Norra $store")
    }

    private fun photo(name: String): Uri {
        val file = File(app.cacheDir, name)
        // This writes a real 64x48 JPEG, so the attachment can be decoded and uploaded.
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** A ticket of the logged-in user in the selected store, sent the way the add view sends it. */
    private fun newTicket(title: String, photos: List<Uri> = emptyList()) {
        vm.submitVocWithPhotos(app, title, "Segnalato dal test", "Generico", "Stock", "STANDARD", photos)
        // The success is awaited and then reset, so the next action's state starts fresh.
        waitFor("the ticket") { vm.actionState.value is UiState.Success<*> }
        vm.resetActionState()
    }

    private fun listedTicket(title: String): VocItem {
        // This reloads the list from the backend and throws unless exactly one ticket has the
        // title.
        vm.fetchVocs(isSilent = true)
        waitFor("the list") { vm.vocList.value is UiState.Success<*> }
        return ((vm.vocList.value as UiState.Success<*>).data as List<*>).filterIsInstance<VocItem>().single { it.title == title }
    }

    private fun showScreen() {
        rule.setContent {
            // Every activity-result launcher inside VocScreen registers with the picker above
            // instead of the activity's registry.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) {
                VocScreen(vm, {}, currentComposer, 0)
            }
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openTicket(title: String) {
        waitForText(title)
        rule.onNodeWithText(title).performClick()
        // The voc_report_data text shows once the ticket's edit view is open.
        waitForText(string(R.string.voc_report_data))
    }

    @Test
    fun theListFiltersByStatusAndRoleAndSearches() {
        logIn(ANNA, 101)
        showScreen()
        waitForText(SEED)

        // The resolved filter hides the seed ticket, and the in-progress filter shows it again.
        rule.onNodeWithText(string(R.string.filter_voc_resolved)).performClick()
        rule.onNodeWithText(SEED).assertDoesNotExist()
        rule.onNodeWithText(string(R.string.filter_voc_progress)).performClick()
        rule.onNodeWithText(SEED).assertIsDisplayed()

        // The management role filter hides the seed ticket, and team shows it. onFirst is needed
        // because the team label appears more than once.
        rule.onNodeWithText(string(R.string.filter_voc_role_mgmt)).performClick()
        rule.onNodeWithText(SEED).assertDoesNotExist()
        rule.onAllNodesWithText(string(R.string.filter_voc_role_team)).onFirst().performClick()
        rule.onNodeWithText(SEED).assertIsDisplayed()

        // The search matches "rossi" against the author "Anna Rossi" despite the case. A term with
        // no match shows the filtered empty message.
        rule.onNode(hasSetTextAction()).performTextInput("rossi")
        rule.onNodeWithText(SEED).assertIsDisplayed()
        rule.onNode(hasSetTextAction()).performTextReplacement("ferramenta")
        rule.onNodeWithText(SEED).assertDoesNotExist()
        rule.onNodeWithText(string(R.string.voc_empty_filtered)).assertIsDisplayed()
    }

    @Test
    fun aNewTicketWithAPhotoIsSentAndListed() {
        logIn(ANNA, 102)
        pickedPhotos = listOf(photo("corsia.jpg"))
        val title = "Espositore rotto ${System.nanoTime()}"
        showScreen()
        waitForText(string(R.string.btn_new_ticket))
        rule.onNodeWithText(string(R.string.btn_new_ticket)).performClick()

        rule.onNodeWithText(string(R.string.voc_label_short_title)).performTextInput(title)
        rule.onNodeWithText(string(R.string.voc_label_detailed_desc)).performTextInput("Il ripiano basso è crollato.")
        // The picker answers at once with one file, so the first image label appears as soon as
        // the tap is handled.
        rule.onNodeWithText(string(R.string.btn_add_photos)).performClick()
        rule.onNodeWithText(string(R.string.voc_img_name, 1)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.btn_send_report)).performClick()

        waitForText(string(R.string.voc_title_list))
        waitForText(title)
        // attachments_count from the backend confirms that the photo was uploaded with the ticket.
        assertEquals(1, listedTicket(title).attachments_count)
    }

    @Test
    fun theTopBarButtonLeavesANewTicketForTheListThenOpensTheMenu() {
        logIn(ANNA, 102)
        var menuOpened = 0
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) {
                VocScreen(vm, { menuOpened++ }, currentComposer, 0)
            }
        }
        waitForText(string(R.string.btn_new_ticket))
        rule.onNodeWithText(string(R.string.btn_new_ticket)).performClick()
        rule.onNodeWithText(string(R.string.voc_title_add)).assertIsDisplayed()

        // On the add view, the menu button goes back to the list without calling onOpenMenu. Only
        // on the list does it open the menu, so the counter reads 0 and then 1.
        rule.onNodeWithContentDescription(string(R.string.content_desc_menu)).performClick()
        rule.onNodeWithText(string(R.string.voc_title_list)).assertIsDisplayed()
        assertEquals(0, menuOpened)
        rule.onNodeWithContentDescription(string(R.string.content_desc_menu)).performClick()
        assertEquals(1, menuOpened)
    }

    @Test
    fun theCategoriesAndPrioritiesAreTheCompanys() {
        logIn(ANNA, 102)
        showScreen()
        waitForText(string(R.string.btn_new_ticket))
        rule.onNodeWithText(string(R.string.btn_new_ticket)).performClick()

        // Opening the category field lists both Pulizia and Prezzi. Picking one closes the menu,
        // leaving only the chosen value on screen.
        rule.onNodeWithText(string(R.string.voc_label_category)).performClick()
        waitForText("Pulizia")
        rule.onNodeWithText("Prezzi").assertIsDisplayed()
        rule.onNodeWithText("Pulizia").performClick()
        rule.onNodeWithText("Pulizia").assertIsDisplayed()
        rule.onNodeWithText("Prezzi").assertDoesNotExist()

        rule.onNodeWithText("Priorità").performClick()
        waitForText("URGENTE")
        rule.onNodeWithText("URGENTE").performClick()
        rule.onNodeWithText("URGENTE").assertIsDisplayed()
    }

    @Test
    fun aSupervisorSetsTheStatusAndLeavesANote() {
        logIn(ANNA, 102)
        val title = "Prezzo errato ${System.nanoTime()}"
        newTicket(title)
        // Logging in again as MARCO in the same store switches the user. The status options are
        // labels prefixed with an emoji.
        logIn(MARCO, 102)
        showScreen()
        openTicket(title)

        rule.onNodeWithText("🔴 " + string(R.string.status_new_app)).performClick()
        rule.onNodeWithText("🟢 " + string(R.string.status_resolved_app)).performClick()
        rule.onNodeWithText(string(R.string.voc_label_add_note)).performTextInput("Cartellino sostituito")
        rule.onNodeWithText(string(R.string.btn_save_changes_caps)).performClick()

        waitForText(string(R.string.voc_title_list))
        val ticket = listedTicket(title)
        // The backend keeps the lowercase status key, while the history entry shows the names in
        // upper case.
        assertEquals("resolved", ticket.status)
        assertEquals(listOf("Cartellino sostituito"), ticket.notes!!.map { it.note_text })
        openTicket(title)
        rule.onNodeWithText("Cartellino sostituito").assertIsDisplayed()
        rule.onNodeWithText(string(R.string.voc_history_status_change, "NEW", "RESOLVED")).assertIsDisplayed()
    }

    @Test
    fun theAuthorDeletesATicket() {
        logIn(ANNA, 102)
        val title = "Doppione ${System.nanoTime()}"
        newTicket(title)
        showScreen()
        openTicket(title)

        rule.onNodeWithText(string(R.string.btn_delete_ticket)).performClick()
        rule.onNodeWithText(string(R.string.voc_delete_confirm_desc)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.btn_delete_confirm)).performClick()

        waitForText(string(R.string.voc_title_list))
        // The list title can appear before the reloaded data drops the ticket, so this waits on
        // the ViewModel's list. Null or non-list data keeps it waiting.
        waitFor("the list without the ticket") {
            (vm.vocList.value as? UiState.Success<*>)?.data.let { it is List<*> && it.none { voc -> (voc as VocItem).title == title } }
        }
        rule.waitForIdle()
        rule.onNodeWithText(title).assertDoesNotExist()
    }

    @Test
    fun aTicketShowsItsNotesHistory() {
        logIn(ANNA, 101)
        showScreen()
        openTicket(SEED)

        rule.onNodeWithText(string(R.string.voc_history_title)).assertIsDisplayed()
        // The seed ticket's note shows with its author's name and role, next to a status change
        // from NEW to IN_PROGRESS.
        rule.onNodeWithText("Marco Bianchi (SUPERVISOR)").assertIsDisplayed()
        rule.onNodeWithText("Segnalato al fornitore, arriva domani.").assertIsDisplayed()
        rule.onNodeWithText(string(R.string.voc_history_status_change, "NEW", "IN_PROGRESS")).assertIsDisplayed()
    }

    @Test
    fun aThumbnailOpensThePhotoViewer() {
        logIn(ANNA, 102)
        val title = "Vetrina ${System.nanoTime()}"
        newTicket(title, listOf(photo("vetrina.jpg")))
        showScreen()
        waitForText(title)

        // Thumbnails carry the attachment description. The first one opens a zoomable viewer,
        // which the close button removes.
        rule.onAllNodesWithContentDescription(string(R.string.content_desc_attachment)).onFirst().performClick()

        rule.onNodeWithContentDescription(string(R.string.content_desc_zoomable_img)).assertIsDisplayed()
        rule.onNodeWithContentDescription(string(R.string.content_desc_close)).performClick()
        rule.onNodeWithContentDescription(string(R.string.content_desc_zoomable_img)).assertDoesNotExist()
    }

    @Test
    fun theAuthorsTicketTurnsReadOnlyOnceManagementHasNotedIt() {
        logIn(ANNA, 101)
        showScreen()
        openTicket(SEED)

        // Once management has noted the ticket, its author sees the read-only badge and no delete
        // button, though the save button still shows.
        rule.onNodeWithText(string(R.string.voc_readonly_badge)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.btn_save_changes_caps)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.btn_delete_ticket)).assertDoesNotExist()
    }

    @Test
    fun managementMayEditAndDeleteAnyTicket() {
        logIn(MARCO, 101)
        showScreen()
        openTicket(SEED)

        // On the same ticket, MARCO sees no badge and gets the delete button.
        rule.onNodeWithText(string(R.string.voc_readonly_badge)).assertDoesNotExist()
        rule.onNodeWithText(string(R.string.btn_delete_ticket)).assertIsDisplayed()
    }

    @Test
    fun aVendorGetsNoNewTicketButtonNorNotes() {
        logIn(LUCA, 101)
        showScreen()
        // The list must have loaded before the missing new-ticket button means anything.
        waitForText(SEED)
        rule.onNodeWithText(string(R.string.btn_new_ticket)).assertDoesNotExist()

        openTicket(SEED)
        rule.onNodeWithText(string(R.string.btn_save_changes_caps)).assertDoesNotExist()
        rule.onNodeWithText(string(R.string.voc_label_add_note)).assertDoesNotExist()
    }

    /** A label the status map doesn't know is kept on screen, and the status it stands for falls back to "new". */
    @Test
    fun anUnknownStatusLabelFallsBackToNew() {
        val labels = mapOf("new" to "Nuovo", "closed" to "Chiuso")
        val shown = mutableStateOf("Chiuso")
        val status = mutableStateOf("closed")
        rule.setContent {
            androidx.compose.foundation.lazy.LazyColumn {
                // The call returns a composable lambda, which is invoked with the LazyColumn's
                // item scope. shown and status are the states it writes back.
                item { EditVocViewStatusItem(listOf("Nuovo", "Chiuso", "Sospeso"), true, labels, false, shown, status).invoke(this, currentComposer, 0) }
            }
        }
        // Opening the menu from the current label and picking "Sospeso", which has no key in
        // labels, exercises the fallback.
        rule.onNodeWithText("Chiuso").performClick()
        rule.onNodeWithText("Sospeso").performClick()

        assertEquals("Sospeso", shown.value)
        assertEquals("new", status.value)
    }

    private companion object {
        /**
         * These logins are used across the tests. SEED is the title of the ticket that store 101
         * already holds.
         */
        const val ANNA = "anna.rossi@norradex.test"
        const val MARCO = "marco.bianchi@norradex.test"
        const val LUCA = "luca.verdi@norradex.test"
        const val SEED = "Cartellino prezzi mancante"
    }
}
