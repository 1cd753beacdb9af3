package it.norradex.app.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.keystore.AndroidKeyStoreProvider

/** The app as the screens find it: a ViewModel against the backend stand-in, its user logged in through it. */
internal object BackendSession {
    const val PASSWORD = "Prova123!"

    fun start(): VirtusViewModel {
        BackendServer.shared // before anything reads RetrofitClient's base URL
        AndroidKeyStoreProvider.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        return VirtusViewModel(app)
    }

    fun logIn(vm: VirtusViewModel, email: String, password: String = PASSWORD, companyId: Int? = null): UiState<*> {
        vm.login(email, password, companyId)
        waitFor("login") { vm.loginState.value != UiState.Loading }
        return vm.loginState.value
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
