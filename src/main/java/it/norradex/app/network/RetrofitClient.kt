package it.norradex.app.network

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object RetrofitClient {
    private const val BASE_URL = "https://www.app-backend.example/"

    // Runs and tests point the app at the backend stand-in on this machine with this setting
    const val BASE_URL_PROPERTY = "norradex.backend.url"

    /**
     * The host of the image and download pages (get_image.php, download_file.php) that a screen builds by hand:
     * [defaultHost] unless runs and tests point the app at this machine with the same setting as the API.
     */
    fun serverUrl(defaultHost: String): String = System.getProperty(BASE_URL_PROPERTY) ?: defaultHost

    // Token in memoria: @Volatile per la visibilità immediata tra thread

    @Volatile
    var authToken: String = ""

    // Callback per informare la UI che la sessione è scaduta (Errore 401)
    var onSessionExpired: (() -> Unit)? = null

    private val logging = HttpLoggingInterceptor()

    /**
     * Order matters: headers are added after CryptoInterceptor and before logging, so the logged
     * request carries them.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(CryptoInterceptor())

        .addInterceptor { chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
                .addHeader("User-Agent", "ExampleApp/Android-${Build.VERSION.RELEASE}")
                .addHeader("Accept", "application/json")

            // An empty token sends no Authorization header, so setting it to "" stops
            // authenticated calls.
            if (authToken.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", "Bearer $authToken")
            }

            val response = chain.proceed(requestBuilder.build())
            if (response.code == 401) {
                // Interceptors run off the main thread, so the callback is posted to the main
                // looper; the 401 response still reaches the caller.
                Handler(Looper.getMainLooper()).post { onSessionExpired?.invoke() }
            }
            response
        }
        .addInterceptor(logging)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    val apiService: VirtusApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VirtusApiService::class.java)
    }

    /**
     * Crash Reporter con invio reale al backend.
     * Cattura l'errore, lo salva in remoto e passa il testimone al sistema di default.
     */
    fun setupCrashReporter(userIdProvider: () -> Int?) {
        // Saved before being replaced, so the crash is still handed on to the previous handler.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val stackTrace = Log.getStackTraceString(throwable)
            val message = throwable.message ?: "Unknown Fatal Crash"
            val model = "${Build.MANUFACTURER} ${Build.MODEL}"
            val os = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

            // Recuperiamo l'ID utente dal provider
            val userId = userIdProvider()

            val crashRequest = LogCrashRequest(userId, model, os, message, stackTrace)

            // Esecuzione nel background
            Thread(object : Runnable {
                override fun run() {

                    try {

                        // execute() blocks, so the previous handler runs only after the request
                        // finishes or times out; send failures are ignored.
                        apiService.sendCrashLogSync(crashRequest).execute()
                    } catch (e: Exception) {

                    } finally {
                        // Passiamo l'eccezione al gestore di default
                        defaultHandler?.uncaughtException(thread, throwable)
                    }
                }
            }).start()
        }
    }

    // The Java-style accessors TokenManager, MainActivity and StartupChecks call
    @JvmName("updateAuthToken")
    fun setAuthToken(token: String) { authToken = token }

    @JvmName("currentAuthToken")
    fun getAuthToken(): String = authToken

    @JvmName("currentApiService")
    fun getApiService(): VirtusApiService = apiService
}
