/*
 * Exercises VirtusLoginScreen hosted in a FragmentActivity: password login, server errors, the
 * fingerprint prompt through Robolectric's ShadowBiometricPrompt, and the saved-credentials
 * switch. A rule chain registers FragmentActivity with the package manager before the compose rule
 * launches it. Results are read from TokenManager and from a counter of the screen's success
 * callback, with the backend started by startApp.
 */
package it.norradex.app.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import it.norradex.app.utils.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

/** The login screen (jobs 9-11) in a FragmentActivity, as MainActivity hosts it, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp") // a phone on which the whole form fits
class VirtusLoginScreenTest {
    private val rule = createAndroidComposeRule<FragmentActivity>()

    /** The manifest declares only MainActivity, which sets its own content: a plain FragmentActivity is added. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val activity = ComponentName(app, FragmentActivity::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(activity)
            // The MAIN and LAUNCHER filter lets the package manager resolve the activity the way
            // it resolves a declared one.
            shadowOf(app.packageManager).addIntentFilterForActivity(
                activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }).around(rule)

    private lateinit var app: Application
    private lateinit var vm: VirtusViewModel
    /**
     * This counts calls to the screen's success callback.
     */
    private var loggedIn = 0

    @Before
    fun start() {
        app = startApp()
        vm = VirtusViewModel(app)
    }

    private fun showLogin(autoTriggerBiometric: Boolean) =
        rule.setContent { VirtusLoginScreen(vm, autoTriggerBiometric) { loggedIn++ } }

    /**
     * The fields are picked by order among the editable nodes: email first, password second.
     */
    private val emailField get() = rule.onAllNodes(hasSetTextAction())[0]
    private val passwordField get() = rule.onAllNodes(hasSetTextAction())[1]
    private val accessButton get() = rule.onNodeWithText(app.getString(R.string.btn_login_access))
    /**
     * The fingerprint button must be the only Button-role node besides the access button. onNode
     * fails if another such button appears.
     */
    private val fingerprintButton
        get() = rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            !hasText(app.getString(R.string.btn_login_access)))

    @Test
    fun emailAndPasswordLogInWithNoStoreSelected() {
        showLogin(autoTriggerBiometric = true)
        emailField.performTextInput(ANNA)
        passwordField.performTextInput(PASSWORD)
        accessButton.performClick()

        rule.waitFor("the login") { loggedIn == 1 }
        val session = TokenManager(app)
        assertNotNull(session.getToken())
        assertEquals("Anna Rossi", session.getUserName())
        // Logging in does not select a store.
        assertNull(session.getSelectedStoreId())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        showLogin(autoTriggerBiometric = true)
        emailField.performTextInput(ANNA)
        passwordField.performTextInput("sbagliata")
        accessButton.performClick()

        // The message shown is the server's own text, matched literally.
        rule.waitFor("the error") { rule.onAllNodes(hasText("Email o password non corretti")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, loggedIn)
        assertNull(TokenManager(app).getToken())
    }

    @Test
    fun theFingerprintPromptLogsInWithTheSavedCredentials() {
        // Saved credentials with biometrics enabled make the screen open the prompt on start when
        // autoTriggerBiometric is true. A successful fingerprint then logs in with the stored
        // email and password.
        TokenManager(app).saveCredentials(ANNA, PASSWORD, true)
        showLogin(autoTriggerBiometric = true)
        rule.waitForIdle()

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        rule.waitFor("the login") { loggedIn == 1 }
        assertNotNull(TokenManager(app).getToken())
    }

    @Test
    fun rightAfterLogoutThePromptWaitsForTheFingerprintButton() {
        TokenManager(app).saveCredentials(ANNA, PASSWORD, true)
        showLogin(autoTriggerBiometric = false)
        rule.waitForIdle()
        // With autoTriggerBiometric false, no prompt exists until the button is pressed.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())

        fingerprintButton.performClick()
        rule.waitForIdle()

        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun aFingerprintWithNoSavedPasswordAsksForThePassword() {
        // An empty saved password leaves a successful fingerprint with nothing to submit. The
        // screen shows a toast and does not call back.
        TokenManager(app).saveCredentials(ANNA, "", true)
        showLogin(autoTriggerBiometric = true)
        rule.waitForIdle()

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        rule.waitForIdle()

        assertEquals(app.getString(R.string.login_toast_no_password_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(0, loggedIn)
    }

    @Test
    fun savedCredentialsFillTheFormAndTheSwitchIsSavedAtLogin() {
        // Saved credentials fill in the email and turn the switch on.
        TokenManager(app).saveCredentials(ANNA, PASSWORD, true)
        showLogin(autoTriggerBiometric = false)
        rule.onNodeWithText(ANNA).assertExists()
        rule.onNode(isToggleable()).assertIsOn()

        // Turning the switch off before logging in still saves the email and password, but records
        // biometrics as disabled.
        rule.onNode(isToggleable()).performClick()
        rule.onNode(isToggleable()).assertIsOff()
        accessButton.performClick()

        rule.waitFor("the login") { loggedIn == 1 }
        val session = TokenManager(app)
        assertEquals(ANNA, session.getSavedEmail())
        assertEquals(PASSWORD, session.getSavedPass())
        assertFalse(session.isBiometricEnabled())
    }
}
