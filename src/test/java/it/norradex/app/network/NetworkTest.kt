/*
 * Calls VirtusApiService through RetrofitClient, whose client includes CryptoInterceptor, against
 * BackendServer. It covers login, the survey list, a VOC upload with a photo, and the 401 path.
 * Authenticated tests first log in and hand the token to RetrofitClient.setAuthToken, which is
 * state shared by all tests. Two tests do not use the server: one round-trips CryptoUtils, and the
 * other places CryptoInterceptor in front of a canned plain-JSON response.
 */
package it.norradex.app.network

import android.os.Looper
import it.norradex.app.utils.CryptoUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The app's network layer (RetrofitClient with CryptoInterceptor) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Reading BackendServer.shared initialises that object before RetrofitClient.apiService is
     * read. let then discards the server value.
     */
    private val api: VirtusApiService get() = BackendServer.shared.let { RetrofitClient.apiService }

    /**
     * Returns the parsed login body. The !! fails the test if the response had no body.
     */
    private fun logIn(password: String = "Prova123!") =
        runBlocking { api.login(LoginRequest("anna.rossi@norradex.test", password)) }.body()!!

    @Test
    fun loginWithTheRightPasswordGivesATokenAndTheUser() {
        val body = logIn()
        assertTrue(body.success)
        assertTrue(!body.token.isNullOrEmpty())
        assertEquals("Anna Rossi", body.user!!.name)
        assertEquals(listOf(101, 102), body.user!!.stores!!.map { it.id })
    }

    @Test
    fun loginWithAWrongPasswordIsRefused() {
        val body = logIn(password = "sbagliata")
        assertFalse(body.success)
        assertNull(body.token)
        assertEquals("Email o password non corretti", body.message)
    }

    @Test
    fun surveysListTheStoresTasks() {
        // The token is held by RetrofitClient, so every later call in this test carries it.
        RetrofitClient.setAuthToken(logIn().token!!)
        val body = runBlocking { api.getSurveys(SurveyRequest(1, 102, "operator", 1)) }.body()!!
        assertTrue(body.success)
        assertEquals(listOf("Rilevazione prezzi TV", "Verifica volantino"), body.surveys!!.map { it.title })
        assertTrue(body.surveys!!.all { it.store_id == 102 })
    }

    @Test
    fun aVocSentWithAPhotoShowsInTheNextList() {
        RetrofitClient.setAuthToken(logIn().token!!)
        val text = "text/plain".toMediaType()
        // The part's file name is expected to come back at the end of the VOC's only attached
        // photo path.
        val photo = MultipartBody.Part.createFormData("foto[]", "voc_1.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
        val sent = runBlocking {
            api.submitVocWithPhotos("101".toRequestBody(text), "Scaffale vuoto".toRequestBody(text), "Corsia 2".toRequestBody(text),
                "Generico".toRequestBody(text), "Stock".toRequestBody(text), "URGENTE".toRequestBody(text), listOf(photo))
        }
        assertTrue(sent.body()!!.success)

        // The VOC just sent is expected at the head of the store's list.
        val voc = runBlocking { api.getVocs(GetVocsRequest(101)) }.body()!!.vocs!!.first()
        assertEquals("Scaffale vuoto", voc.title)
        assertEquals("Anna Rossi", voc.author_name)
        assertEquals(1, voc.attachments_count)
        assertTrue(voc.attached_photos!!.single().endsWith("voc_1.jpg"))
    }

    @Test
    fun aCallWithoutTheTokenGets401AndFiresOnSessionExpired() {
        var expired = false
        // The flag is checked only after the main looper is idled, which is where the callback is
        // expected to run. The finally block clears the callback so it cannot fire during later
        // tests.
        RetrofitClient.onSessionExpired = { expired = true }
        RetrofitClient.setAuthToken("")
        try {
            val response = runBlocking { api.getVocs(GetVocsRequest(101)) }
            assertEquals(401, response.code())
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(expired)
        } finally {
            RetrofitClient.onSessionExpired = null
        }
    }

    @Test
    fun cryptoUtilsRoundTrip() {
        // The accented and euro characters check that multi-byte UTF-8 text survives encryption
        // and decryption unchanged.
        val json = """{"email":"anna.rossi@norradex.test","password":"è€"}"""
        val encrypted = CryptoUtils.encrypt(json)
        assertNotEquals(json, encrypted)
        assertFalse(encrypted.startsWith("{") || encrypted.startsWith("["))
        assertEquals(json, CryptoUtils.decrypt(encrypted))
    }

    @Test
    fun aResponseThatIsAlreadyJsonPassesThroughUntouched() {
        val json = """{"success":true,"message":"in chiaro"}"""
        // OkHttp runs interceptors in the order they were added, so CryptoInterceptor sees the
        // canned response on its way back and no network call is made.
        val client = OkHttpClient.Builder()
            .addInterceptor(CryptoInterceptor())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(json.toResponseBody("application/json".toMediaType())).build()
            }
            .build()
        val request = Request.Builder().url("https://www.app-backend.example/check_update.php").build()
        assertEquals(json, client.newCall(request).execute().body!!.string())
    }
}
