/*
 * Sets up the app's single activity: it blocks screenshots, registers a high-importance
 * notification channel, links a crash reporter to the stored user id, and picks the first screen
 * from saved session state. It also installs a Coil image loader whose OkHttp client adds a bearer
 * token, then composes the UI. The TokenManager is created first because the crash reporter lambda
 * and the start screen both read it. The image loader is set before setContent, so composed images
 * use it. The notification permission is asked for when the content first enters composition.
 */
package it.norradex.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.ImageLoader
import it.norradex.app.network.RetrofitClient
import it.norradex.app.ui.theme.NorraDexTheme
import it.norradex.app.utils.TokenManager
import okhttp3.OkHttpClient

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and out of recent-apps previews.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        val channelName = getString(R.string.notification_channel_name) // Ottieni il nome dal file XML
        val notificationManager = getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            "virtus_plus_notifications",
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        // Creating a channel whose id already exists does not reset the importance the user chose,
        // so running this on each launch is harmless.
        notificationManager?.createNotificationChannel(channel)

        val tokenManager = TokenManager(this)

        // Passing a lambda rather than the id means the user id is read each time the lambda runs,
        // not fixed at startup.
        RetrofitClient.setupCrashReporter { userIdOf(tokenManager) }

        // A missing token gives "login" whatever the store id is; a token without a store id gives
        // "store_selection".
        val startDestination = when {
            tokenManager.getToken() == null -> "login"
            tokenManager.getSelectedStoreId() == null -> "store_selection"
            else -> "dashboard"
        }

        // Inizializza Coil con un client OkHttp che aggiunge il token di autorizzazione
        val imageLoader = ImageLoader.Builder(this)
            .callFactory {
                createHttpClient()
            }
            .build()
        Coil.setImageLoader(imageLoader)

        setContent {
            NorraDexTheme {
                val notificationPermissionLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestPermission()
                ) { }

                LaunchedEffect(Unit) {
                    NotificationPermissionRequest(
                        context = this@MainActivity,
                        permissionLauncher = notificationPermissionLauncher
                    )()
                }

                MainActivityContent(tokenManager, this, startDestination)
            }
        }
    }

    // The two lambdas of onCreate above, under the names the lambda holders call (MainActivityProvider,
    // ValueCallDispatcher).
    companion object {
        /** Coil's HTTP client: every image request carries the session token. */
        @JvmStatic
        fun createHttpClient(): OkHttpClient =
                OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        var request = chain.request()
                        // The token is read on every request, so a token that changes after
                        // startup is still used.
                        val token = RetrofitClient.getAuthToken()

                        // With an empty token the request goes out without an Authorization
                        // header.
                        if (token.isNotEmpty()) {
                            request = request.newBuilder()
                                .addHeader("Authorization", "Bearer $token")
                                .build()
                        }
                        chain.proceed(request)
                    }
                    .build()

        /** The crash reporter's user id. */
        @JvmStatic
        fun userIdOf(tokenManager: TokenManager): Int = tokenManager.getUserId()
    }
}
