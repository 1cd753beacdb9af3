// The state accessors and the remote log of ScannerView under the compiled names the decompiled pieces call
// (ScannerCardContent, ScannerViewContent, SaveButtonLabelContent, SuccessFlasherContent, NotFoundFlasherTextContent).
// They live outside ScannerView.kt, whose own compiled lambdas take the names ScannerView$lambda$N.
package it.norradex.app.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import it.norradex.app.network.LogCrashRequest
import it.norradex.app.network.RetrofitClient
import it.norradex.app.utils.TokenManager

internal fun `ScannerView$lambda$11`(isFrozen: MutableState<Boolean>, value: Boolean) {
    isFrozen.value = value
}

internal fun `ScannerView$lambda$14`(pauseAnalyzer: MutableState<Boolean>, value: Boolean) {
    pauseAnalyzer.value = value
}

internal fun `ScannerView$lambda$19`(matchedIndex: MutableState<Int?>): Int? = matchedIndex.value

internal fun `ScannerView$lambda$22`(detectedPrice: MutableState<String>): String = detectedPrice.value

internal fun `ScannerView$lambda$25`(detectedProduct: MutableState<String>): String = detectedProduct.value

internal fun `ScannerView$lambda$28`(existingSavedPrice: MutableState<String?>): String? = existingSavedPrice.value

internal fun `ScannerView$lambda$29`(existingSavedPrice: MutableState<String?>, value: String?) {
    existingSavedPrice.value = value
}

internal fun `ScannerView$lambda$31`(rawOcrText: MutableState<String>): String = rawOcrText.value

internal fun `ScannerView$lambda$44`(successFlasherText: MutableState<String?>): String? = successFlasherText.value

internal fun `ScannerView$lambda$45`(successFlasherText: MutableState<String?>, value: String?) {
    successFlasherText.value = value
}

internal fun `ScannerView$lambda$47`(notFoundFlasherText: MutableState<String?>): String? = notFoundFlasherText.value

/**
 * Reports a correction the user made to the scanner's match (the tag's text, the product it was given, the price,
 * the match score, and [tag]: USER_VARIANT_CHOSEN or USER_MANUAL_OVERWRITE) to the backend's log endpoint
 * (api_log_crash.php), the one the app's other event log, the automatic check-out at start-up, uses the same way:
 * the event in error_message, its tag in stack_trace. Sent in the background; a failure is ignored.
 */
internal fun sendRemoteLog(context: Context, rawOcr: String, product: String, price: Any, score: Double, tag: String) {
    val appContext = context.applicationContext
    Thread {
        try {
            val message = "$product: $price € (score $score) OCR: $rawOcr"
            val log = LogCrashRequest(TokenManager(appContext).getUserId(), Build.MANUFACTURER + " " + Build.MODEL,
                "Android ${Build.VERSION.RELEASE}", message, tag)
            RetrofitClient.getApiService().sendCrashLogSync(log).execute()
        } catch (e: Exception) {
            // Sending the log is best-effort; failures are ignored.
        }
    }.start()
}

internal fun `ScannerView$sendRemoteLog`(context: Context, rawOcr: String, product: String, price: String, score: Double, tag: String) =
    sendRemoteLog(context, rawOcr, product, price, score, tag)
