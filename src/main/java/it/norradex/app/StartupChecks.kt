/*
 * Runs work at app start. It asks the view model to check for updates. If the token manager
 * reports a pending forgotten-checkout log, it sends a crash-style log entry describing an
 * automatic checkout, on a separate thread.
 */
package it.norradex.app

import android.os.Build
import it.norradex.app.network.LogCrashRequest
import it.norradex.app.network.RetrofitClient
import it.norradex.app.utils.TokenManager

fun runStartupChecks(viewModel: VirtusViewModel, tokenManager: TokenManager, activity: MainActivity) {
    viewModel.checkForUpdates()

    // The log is sent only when this call returns true.
    if (tokenManager.consumeForgottenCheckoutLog()) {
        // A plain background thread is needed because execute() makes a blocking network call,
        // which Android rejects on the main thread.
        Thread {
            try {
                val userId = tokenManager.getUserId()
                val device = Build.MANUFACTURER + " " + Build.MODEL
                val osVer = "Android ${Build.VERSION.RELEASE}"
                val stackTrace = activity.getString(R.string.crash_auto_checkout)

                // Uses the crash-log request shape: a localized message goes in the stack-trace
                // field, with a fixed tag identifying the automatic checkout.
                val log = LogCrashRequest(userId, device, osVer, stackTrace, "AUTO_CHECKOUT_SYSTEM")
                RetrofitClient.getApiService().sendCrashLogSync(log).execute()
            } catch (e: Exception) {
                // Sending the log is best-effort; failures are ignored.
            }
        }.start()
    }
}
