// The state accessors and the remote log of ScannerView that its pieces call (ScannerCardContent,
// ScannerViewContent, SaveButtonLabelContent, SuccessFlasherContent, NotFoundFlasherTextContent).
package it.norradex.app.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import it.norradex.app.network.LogCrashRequest
import it.norradex.app.network.RetrofitClient
import it.norradex.app.utils.TokenManager

internal fun setFrozen(isFrozen: MutableState<Boolean>, value: Boolean) {
    isFrozen.value = value
}

internal fun setAnalyzerPaused(pauseAnalyzer: MutableState<Boolean>, value: Boolean) {
    pauseAnalyzer.value = value
}

internal fun getMatchedIndex(matchedIndex: MutableState<Int?>): Int? = matchedIndex.value

internal fun getDetectedPrice(detectedPrice: MutableState<String>): String = detectedPrice.value

internal fun getDetectedProduct(detectedProduct: MutableState<String>): String = detectedProduct.value

internal fun getExistingSavedPrice(existingSavedPrice: MutableState<String?>): String? = existingSavedPrice.value

internal fun setExistingSavedPrice(existingSavedPrice: MutableState<String?>, value: String?) {
    existingSavedPrice.value = value
}

internal fun getRawOcrText(rawOcrText: MutableState<String>): String = rawOcrText.value

internal fun getSuccessFlasherText(successFlasherText: MutableState<String?>): String? = successFlasherText.value

internal fun setSuccessFlasherText(successFlasherText: MutableState<String?>, value: String?) {
    successFlasherText.value = value
}

internal fun getNotFoundFlasherText(notFoundFlasherText: MutableState<String?>): String? = notFoundFlasherText.value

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
