/*
 * Renders AccountScreen for a logged-in vendor account and drives it through Compose semantics. It
 * covers saving new credentials, a refused current password, the biometric switch, the version
 * row, and the support, privacy and terms links. Each test gets a new ViewModel from
 * BackendSession.start and logs in before the content is set. Rows are reached by first scrolling
 * the screen's scrollable container to them. Outcomes are read from toasts, TokenManager and the
 * activities Robolectric records as started.
 */
package it.norradex.app.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.BuildConfig
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.utils.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The account screen (jobs 46, 47) of the vendor user. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var vm: VirtusViewModel

    @Before
    fun start() {
        vm = BackendSession.start()
        BackendSession.logIn(vm, "luca.verdi@norradex.test")
        rule.setContent { AccountScreen(vm) {} }
    }

    private fun string(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    /** The node the matcher names, scrolled into the screen's list first. */
    private fun shown(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // This assumes exactly one node has a scroll-to-node action. onNode fails if none or
        // several do.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(matcher)
        return rule.onNode(matcher)
    }

    /**
     * The label text is matched on the editable node itself, so plain text elsewhere with the same
     * words is not picked.
     */
    private fun type(label: Int, text: String) = shown(hasSetTextAction() and hasText(string(label))).performTextInput(text)

    /**
     * profileState is already Idle before the request starts, so the toast condition keeps the
     * loop from ending before the server has answered. The helper returns the text of the latest
     * toast.
     */
    private fun toastAfterSaving(): String? {
        shown(hasText(string(R.string.btn_save_credentials))).performClick()
        BackendSession.waitFor("the server's answer") {
            // Idling the Compose rule inside the condition lets recomposition and the toast happen
            // between polls.
            rule.waitForIdle()
            vm.profileState.value == UiState.Idle && ShadowToast.getLatestToast() != null
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun newEmailAndPasswordAreSavedOnTheServerAndLogInFromThenOn() {
        val newEmail = "luca.verdi.nuovo@norradex.test"
        type(R.string.account_label_email, newEmail)
        type(R.string.account_label_current_pwd, BackendSession.PASSWORD)
        type(R.string.account_label_new_pwd, "Nuova456!")

        try {
            assertEquals("Profilo aggiornato", toastAfterSaving())
            val session = TokenManager(rule.activity)
            // A successful update also rewrites the email and password that TokenManager keeps for
            // this device.
            assertEquals(newEmail, session.getSavedEmail())
            assertEquals("Nuova456!", session.getSavedPass())
            // Logging in again with the new pair shows that the server kept the change, not only
            // the device.
            assertEquals(UiState.Success(true), BackendSession.logIn(vm, newEmail, "Nuova456!"))
        } finally {
            // The stand-in keeps the change for the other tests of this run: put the seed's credentials back.
            vm.updateProfile("luca.verdi@norradex.test", "Nuova456!", BackendSession.PASSWORD)
            BackendSession.waitFor("the credentials back") { vm.profileState.value !is UiState.Loading }
        }
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndNothingIsSaved() {
        type(R.string.account_label_email, "luca.verdi@norradex.test")
        type(R.string.account_label_current_pwd, "sbagliata")
        type(R.string.account_label_new_pwd, "Nuova456!")

        assertEquals("La password attuale non è corretta", toastAfterSaving())
        // The refused update must not write the new password into TokenManager, so the stored
        // value stays null.
        assertEquals(null, TokenManager(rule.activity).getSavedPass())
    }

    @Test
    fun biometricLoginIsSwitchedOnAndSavedAndTheVersionIsShown() {
        assertFalse(TokenManager(rule.activity).isBiometricEnabled())

        // The only toggleable node is the biometric switch. Its state is stored as soon as it is
        // tapped, with no save button.
        shown(isToggleable()).performClick()

        assertTrue(TokenManager(rule.activity).isBiometricEnabled())
        assertEquals(string(R.string.account_toast_settings_saved), ShadowToast.getTextOfLatestToast())
        // The version row is built from BuildConfig.VERSION_NAME, so it is checked against that
        // same value.
        shown(hasText(string(R.string.account_version, BuildConfig.VERSION_NAME))).assertIsDisplayed()
    }

    @Test
    fun supportOpensANewMailWithItsSubject() {
        shown(hasText(string(R.string.account_support))).performClick()

        // nextStartedActivity removes and returns the oldest recorded launch, so each call reads
        // one intent.
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data?.scheme)
        assertEquals(string(R.string.account_email_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun privacyAndTermsOpenTheirPagesOnTheSite() {
        // Each row is expected to open the server's base URL followed by its page name, for
        // example privacy.php.
        for ((row, page) in listOf(R.string.account_privacy to "privacy.php", R.string.account_terms to "terms.php")) {
            shown(hasText(string(row))).performClick()

            val intent = shadowOf(rule.activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("${BackendServer.shared.url}$page", intent.dataString)
        }
    }

    @Test
    fun withoutAMailAppSupportSaysSo() {
        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // resolves the intent, as happens with no mail app installed. The screen answers this with
        // a toast.
        shadowOf(rule.activity.application).checkActivities(true)

        shown(hasText(string(R.string.account_support))).performClick()

        assertEquals(string(R.string.account_toast_no_email_client), ShadowToast.getTextOfLatestToast())
    }
}
