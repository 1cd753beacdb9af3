package it.norradex.app

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import it.norradex.app.network.RetrofitClient
import it.norradex.app.utils.TokenManager
import java.io.File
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
 * Not a test: the app's run (README, "Start"), started alone with -Dtest=AppRun. MainActivity starts under Robolectric
 * against the backend that -Dnorradex.backend.url names (without it, a stand-in of its own), as the user
 * -Dnorradex.run.user of the stand-in's data (anna.rossi@norradex.test by default); it logs in, picks the first store and
 * opens the dashboard and every entry of the drawer in turn. Each screen it reaches is saved as NN-name.png (the window)
 * and NN-name.txt (the texts on the screen) in -Dnorradex.run.dir (target/app-run by default).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class AppRun {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var app: Application
    private lateinit var activity: Activity
    private val dir = File(System.getProperty("norradex.run.dir") ?: "target/app-run")
    private var saved = 0

    @Test
    fun run() {
        if (System.getProperty(RetrofitClient.BASE_URL_PROPERTY) == null) BackendServer.shared
        println("[run] backend ${System.getProperty(RetrofitClient.BASE_URL_PROPERTY)}, screens to ${dir.absolutePath}")
        dir.mkdirs()
        // What the device and the system give the app: the key store, FirebaseApp and WorkManager from their providers.
        AndroidKeyStoreProvider.install()
        app = ApplicationProvider.getApplicationContext()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Empty-state animations never end: the run moves the clock itself.
        rule.mainClock.autoAdvance = false

        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        until("the login") { shows(text(R.string.btn_login_access)) }
        save("login")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(System.getProperty("norradex.run.user") ?: "anna.rossi@norradex.test")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Prova123!")
        rule.onAllNodes(hasText(text(R.string.btn_login_access))).onFirst().performClick()

        until("the store selection") { shows(text(R.string.store_select_title)) }
        save("store-selection")
        pickFirstStore()
        save("dashboard")

        val entries = listOf(
            R.string.menu_tasks to "tasks", R.string.menu_circulars to "circulars",
            R.string.menu_justifications to "justifications", R.string.menu_voc to "voc", R.string.menu_vm to "campaigns",
            R.string.menu_resources to "resources", R.string.menu_account to "account", R.string.menu_home to "home",
            R.string.menu_change_store to "change-store", R.string.menu_logout to "logout",
        )
        for ((label, name) in entries) {
            openMenu()
            if (label == entries.first().first) save("menu")
            if (!fullyShown(text(label))) { println("[run] no drawer entry ${text(label)} for this user"); closeMenu(); continue }
            rule.onAllNodes(hasText(text(label))).onLast().performClick() // the drawer comes after the screen
            until("the drawer to close") { !shows(text(R.string.menu_account)) }
            save(name)
            if (name == "change-store") pickFirstStore()
        }
        println("[run] $saved screens saved in ${dir.absolutePath}")
    }

    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun pickFirstStore() {
        val store = TokenManager(app).getAssignedStores().first().store_name
        rule.onAllNodes(hasText(store, substring = true)).onFirst().performClick()
        until("the dashboard") { shows(text(R.string.content_desc_menu)) && !shows(text(R.string.store_select_title)) }
    }

    private fun openMenu() {
        rule.onAllNodes(hasContentDescription(text(R.string.content_desc_menu))).onFirst().performClick()
        until("the drawer") { fullyShown(text(R.string.menu_account)) }
    }

    /** The Home entry closes the drawer (and shows the dashboard). */
    private fun closeMenu() {
        rule.onAllNodes(hasText(text(R.string.menu_home))).onLast().performClick()
        until("the drawer to close") { !shows(text(R.string.menu_account)) }
    }

    private fun pump() {
        rule.mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen:\n${screenText()}" }
            pump()
        }
    }

    /** Whether a text (or a content description) is on the screen, not only in the tree (a closed drawer is off it). */
    private fun shows(value: String) = visibleNodes().any { value in it.texts() }

    /** On the screen and still (an opening drawer slides in from the left). */
    private fun fullyShown(value: String): Boolean {
        val left = visibleNodes().filter { value in it.texts() }.map { it.boundsInWindow.left }.minOrNull() ?: return false
        repeat(3) { pump() }
        return left >= 0 && visibleNodes().filter { value in it.texts() }.map { it.boundsInWindow.left }.minOrNull() == left
    }

    private fun visibleNodes(): List<SemanticsNode> {
        val window = activity.window.decorView.let { Rect(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
        return rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        }.filter { it.boundsInWindow.overlaps(window) && !it.boundsInWindow.isEmpty }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun screenText() = visibleNodes().flatMap { it.texts() }.filter { it.isNotBlank() }.joinToString("\n")

    /** Waits until the screen's text has stopped changing (its data arrived), then saves its picture and its text. */
    private fun save(name: String) {
        var last = ""
        var stable = 0
        val end = System.currentTimeMillis() + 15_000
        while (stable < 25 && System.currentTimeMillis() < end) {
            pump()
            val now = screenText()
            if (now == last) stable++ else { stable = 0; last = now }
        }
        val base = "%02d-%s".format(++saved, name)
        File(dir, "$base.txt").writeText(last + "\n")
        val window = activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        check(result == PixelCopy.SUCCESS) { "PixelCopy failed ($result)" }
        File(dir, "$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[run] $base: ${last.lines().take(3).joinToString(" | ")}")
    }
}
