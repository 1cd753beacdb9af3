package it.norradex.app.ui

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.keystore.AndroidKeyStoreProvider

/** What the device and the system give the app before a screen test: backend stand-in, key store, FirebaseApp. */
internal fun startApp(): Application {
    BackendServer.shared // before anything reads RetrofitClient's base URL
    AndroidKeyStoreProvider.install()
    val app = ApplicationProvider.getApplicationContext<Application>()
    FirebaseApp.clearInstancesForTest()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    return app
}

internal const val ANNA = "anna.rossi@norradex.test"
internal const val PASSWORD = "Prova123!"

/** Runs the main looper and the composition until [done] holds (network answers arrive on other threads). */
internal fun ComposeTestRule.waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        waitForIdle()
        Thread.sleep(20)
    }
}

/** A session as the login screen leaves it: logged in through the ViewModel, no store selected yet. */
internal fun ComposeTestRule.logIn(vm: VirtusViewModel, email: String = ANNA) {
    vm.login(email, PASSWORD)
    waitFor("login") { vm.loginState.value != UiState.Loading }
    check(vm.loginState.value == UiState.Success(true)) { "login failed: ${vm.loginState.value}" }
    vm.resetLoginState()
}
