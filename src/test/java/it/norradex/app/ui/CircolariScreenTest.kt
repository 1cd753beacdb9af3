/*
 * Renders CircolariScreen for a store saved in TokenManager and checks what the server returns for
 * it. That is either a list with priority labels, sender and an attachment viewer, or the
 * empty-list message. Each test logs in and saves the selected store before setContent, so the
 * store is in place before the screen's first composition.
 */
package it.norradex.app.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import it.norradex.app.utils.TokenManager
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The circulars of the selected store. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CircolariScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var vm: VirtusViewModel

    @Before
    fun start() {
        vm = BackendSession.start()
    }

    private fun string(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    /**
     * The circulars arrive asynchronously, so this polls until at least one node with the text
     * exists. onAllNodesWithText is used because a single-node lookup fails while no node, or more
     * than one, matches.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun circularsShowPrioritySenderAndOpenTheirPhotos() {
        BackendSession.logIn(vm, "anna.rossi@norradex.test")
        TokenManager(rule.activity).saveSelectedStore(101, "Norra Milano Centro")
        rule.setContent { CircolariScreen(vm) {} }

        waitForText("Promo TV: esposizione obbligatoria")
        // Once the first title has appeared, the rest of the list, with both priority labels and
        // the sender line, is expected on screen too.
        rule.onNodeWithText("Nuovi orari di apertura").assertIsDisplayed()
        rule.onNodeWithText(string(R.string.pri_urgent)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.pri_normal)).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.circ_sender, "Marketing")).assertIsDisplayed()

        // Tapping the attachment opens a zoomable viewer whose counter reads 1 / 1, meaning this
        // circular has one photo.
        rule.onNodeWithContentDescription(string(R.string.content_desc_attachment)).performClick()
        rule.onNodeWithContentDescription(string(R.string.content_desc_zoomable_img)).assertExists()
        rule.onNodeWithText("1 / 1").assertIsDisplayed()

        rule.onNodeWithContentDescription(string(R.string.content_desc_close)).performClick()
        // Closing the viewer must remove the image from the composition, not just hide it.
        rule.onNodeWithContentDescription(string(R.string.content_desc_zoomable_img)).assertDoesNotExist()
    }

    @Test
    fun aStoreWithoutCircularsSaysThereAreNone() {
        // This account logs in with companyId 2 and selects store 201, for which the server
        // returns no circulars.
        BackendSession.logIn(vm, "marco.bianchi@norradex.test", companyId = 2)
        TokenManager(rule.activity).saveSelectedStore(201, "Norra Outlet Roma Est")
        rule.setContent { CircolariScreen(vm) {} }

        waitForText(string(R.string.circ_empty_list))
    }
}
