/*
 * Shared setup for the ViewModel and screen tests. start builds the app with startApp, installs a
 * test WorkManager and returns a new VirtusViewModel. logIn and waitFor poll a condition while
 * pumping the main looper.
 */
package it.norradex.app.ui

import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import org.robolectric.Shadows.shadowOf

/** The app as the screens find it: a ViewModel against the backend stand-in, its user logged in through it. */
internal object BackendSession {
    const val PASSWORD = "Prova123!"

    fun start(): VirtusViewModel {
        val app = startApp()
        // SynchronousExecutor runs the work that WorkManager starts on the thread that triggers
        // it, not on a background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        return VirtusViewModel(app)
    }

    fun logIn(vm: VirtusViewModel, email: String, password: String = PASSWORD, companyId: Int? = null): UiState<*> {
        vm.login(email, password, companyId)
        waitFor("login") { vm.loginState.value != UiState.Loading }
        return vm.loginState.value
    }

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper on each pass so that posted
     * callbacks and state updates can run. On timeout, check throws IllegalStateException naming
     * what was awaited.
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
