/*
 * Wraps each OkHttp call so JSON travels encrypted. A request body whose content type has subtype
 * json is read as UTF-8, passed through CryptoUtils.encrypt, and sent as text/plain. For a
 * successful response, the whole body is read and passed through CryptoUtils.decrypt unless it is
 * empty or, after trimming, starts with { or [. The result is rebuilt with the original media
 * type. Unsuccessful responses are returned untouched.
 */
package it.norradex.app.network

import it.norradex.app.utils.CryptoUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class CryptoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val originalRequestBody = request.body
        if (originalRequestBody != null && originalRequestBody.contentType()?.subtype == "json") {
            val buffer = Buffer()
            originalRequestBody.writeTo(buffer)
            val jsonBody = buffer.readUtf8()

            val encryptedPayloadString = CryptoUtils.encrypt(jsonBody)

            val newRequestBody = encryptedPayloadString.toRequestBody("text/plain".toMediaType())

            // Keeps the original HTTP method, so only the body changes.
            request = request.newBuilder().method(
                request.method,
                newRequestBody
            ).build()
        }

        val response = chain.proceed(request)

        if (response.isSuccessful) {
            val originalResponseBody = response.body
            val mediaType = originalResponseBody?.contentType()
            // string() consumes the body, so a replacement must be built before returning; a null
            // body becomes an empty string.
            val responseBodyString = originalResponseBody?.string() ?: ""

            // Bodies that do not already start as JSON are treated as encrypted
            val responseJson = if (responseBodyString.isNotEmpty() && !responseBodyString.trim().startsWith("{") && !responseBodyString.trim().startsWith("[")) {
                CryptoUtils.decrypt(responseBodyString)
            } else {
                responseBodyString
            }

            val newResponseBody = responseJson.toResponseBody(mediaType)

            return response.newBuilder().body(newResponseBody).build()
        }

        return response
    }
}
