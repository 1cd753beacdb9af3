/*
 * Backs the app's screens with one AndroidViewModel that logs users in and out, loads surveys,
 * justifications, campaigns, resources, circulars and VoC tickets, and sends answers, photos and
 * tickets through the shared Retrofit service. Each list or operation is exposed as a StateFlow,
 * usually of UiState, written from coroutines in viewModelScope. Most write operations report to
 * the shared actionState, so a screen resets it before starting another one. Every request reads
 * the session (company, selected store, role, user id) from TokenManager, so login must have saved
 * it first. Survey answers and justification photos that fail with an IOException become
 * PendingTask rows, and startSync enqueues SyncWorker under a single unique name.
 */
package it.norradex.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.norradex.app.R as AppResources
import it.norradex.app.data.PendingTask
import it.norradex.app.data.ScansionePrezzo
import it.norradex.app.data.VirtusDatabase
import it.norradex.app.network.AnswerItem
import it.norradex.app.network.DeleteVocRequest
import it.norradex.app.network.GetCampaignsRequest
import it.norradex.app.network.GetCircularsRequest
import it.norradex.app.network.GetResourcesRequest
import it.norradex.app.network.GetVocCategoriesRequest
import it.norradex.app.network.GetVocsRequest
import it.norradex.app.network.Giustificativo
import it.norradex.app.network.GiustificativiRequest
import it.norradex.app.network.LoginRequest
import it.norradex.app.network.LoginResponse
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.SaveAnswersRequest
import it.norradex.app.network.SurveyRequest
import it.norradex.app.network.UpdateProfileRequest
import it.norradex.app.network.UpdateResponse
import it.norradex.app.network.UpdateVocRequest
import it.norradex.app.network.VirtusApiService
import it.norradex.app.network.VocParameterItem
import it.norradex.app.utils.TokenManager
import it.norradex.app.worker.SyncWorker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds no session data of its own: apart from the flows and draftAnswers, every value a request
 * needs is read back from TokenManager at call time.
 */
class VirtusViewModel(application: Application) : AndroidViewModel(application) {

    // Risposte del survey in compilazione, salvate come bozza
    val draftAnswers = mutableMapOf<String, String>()

    /**
     * Every request builder below reads from this store; a missing selected store is sent as 0 and
     * a missing role as "operator".
     */
    internal val tokenManager = TokenManager(application)

    /**
     * The same RetrofitClient service object is used for every API call in this class.
     */
    internal val api: VirtusApiService = RetrofitClient.apiService

    /**
     * On an IOException, submitAnswers and uploadFotoGiustificativo insert a PendingTask through
     * this DAO and then call startSync.
     */
    internal val pendingTaskDao = VirtusDatabase.getDatabase(application).pendingTaskDao()

    /**
     * Keys are the misread OCR texts, stored in the ean column, and values are the corrected
     * texts, stored in prezzo; the map stays empty until the first load finishes.
     */
    private val _learningMatrix = MutableStateFlow<Map<String, String>>(emptyMap())
    val learningMatrix: StateFlow<Map<String, String>> = _learningMatrix.asStateFlow()

    /**
     * Runs while the constructor is still running. The launched coroutine touches only
     * _learningMatrix, which is declared above this block, so a property declared further down
     * would still be unset if the coroutine ran early.
     */
    init {
        loadLearningMatrix()
    }

    // --- STATE FLOWS ---
    internal val _loginState = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * For loginWithStore, a Success carries the LoginResponse; failures carry a message that is
     * already localized.
     */
    val loginState: StateFlow<UiState<*>> = _loginState

    private val _surveys = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * Success carries the survey list, which is empty when the server sends none.
     */
    val surveys: StateFlow<UiState<*>> = _surveys

    internal val _actionState = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * Shared by deletes, submissions, uploads and downloads, so only the most recent operation's
     * outcome is visible here.
     */
    val actionState: StateFlow<UiState<*>> = _actionState

    internal val _giustificativi = MutableStateFlow<List<Giustificativo>>(emptyList())
    /**
     * A plain list with no loading or error state; see fetchGiustificativi.
     */
    val giustificativi: StateFlow<List<Giustificativo>> = _giustificativi

    // 🚀 Stati per VoC
    private val _vocList = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * Success carries the tickets for the selected store.
     */
    val vocList: StateFlow<UiState<*>> = _vocList
    private val _vocCategories = MutableStateFlow<List<VocParameterItem>>(emptyList())
    /**
     * Filled only by fetchVocCategories, together with vocClassifications.
     */
    val vocCategories: StateFlow<List<VocParameterItem>> = _vocCategories
    private val _vocClassifications = MutableStateFlow<List<String>>(emptyList())
    val vocClassifications: StateFlow<List<String>> = _vocClassifications

    private val _campaignsList = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * Success carries the campaign list for the selected store and company.
     */
    val campaignsList: StateFlow<UiState<*>> = _campaignsList

    private val _resourcesList = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * Success carries the folders returned for the company.
     */
    val resourcesList: StateFlow<UiState<*>> = _resourcesList

    private val _updateAvailable = MutableStateFlow<UpdateResponse?>(null)
    /**
     * On a 2xx reply the body is published, and it may be null. A server error or an exception is
     * only logged, so updateAvailable keeps whatever it held before.
     */
    fun checkForUpdates() {
        viewModelScope.launch {
            try {
                val response = api.checkUpdate()
                if (response.isSuccessful) {
                    _updateAvailable.value = response.body()
                } else {
                    Log.e("UPDATE_TEST", "Errore Server: ${response.code()}")
                }
            } catch (e: Exception) {
                Log.e("UPDATE_TEST", "Eccezione: ${e.message}")
            }
        }
    }
    /**
     * Stays null until a check succeeds.
     */
    val updateAvailable: StateFlow<UpdateResponse?> = _updateAvailable

    private val _circolariList = MutableStateFlow<UiState<*>>(UiState.Idle)
    /**
     * Success carries the circulars for the selected store.
     */
    val circolariList: StateFlow<UiState<*>> = _circolariList

    private val _profileState = MutableStateFlow<UiState<String>>(UiState.Idle)
    /**
     * Holds only String messages, although it is exposed as UiState<*>.
     */
    val profileState: StateFlow<UiState<*>> = _profileState

    /**
     * Resolves messages through the Application, so no Activity reference is kept, and fills in
     * placeholders such as the error text in vm_err_technical.
     */
    internal fun getString(resId: Int, vararg args: Any): String =
        getApplication<Application>().getString(resId, *args)

    // --- AZIONI BASE ---
    fun resetProfileState() { _profileState.value = UiState.Idle }
    /**
     * The flows keep their last value, so a screen that reacts to Success or Error sees it again
     * until the flow is set back to Idle.
     */
    fun resetActionState() { _actionState.value = UiState.Idle }
    fun resetLoginState() { _loginState.value = UiState.Idle }

    // --- AZIONI DI SINCRONIZZAZIONE ---
    fun startSync() {
        // The worker runs only while a network connection is available.
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED
        )

        // 🛡️ Specifichiamo <SyncWorker> così sa che tipo di lavoratore usare
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
            .build()

        // REPLACE cancels any queued or running job with this name, so repeated calls leave a
        // single pending sync.
        WorkManager.getInstance(getApplication()).enqueueUniqueWork(
            "VirtusDataSync",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun stopSync() {
        // Must use the same unique name as startSync; otherwise nothing would be cancelled.
        WorkManager.getInstance(getApplication()).cancelUniqueWork("VirtusDataSync")
    }

    // --- LOGIN E SESSIONE ---
    /**
     * Login as the screens call it. The push token is read first; if that fails, login goes on without one.
     * performLogin then saves the whole session (stores, companies, permissions) with no store selected yet;
     * targetCompanyId is the company to switch to.
     */
    fun login(email: String, pass: String, targetCompanyId: Int? = null, onLoginComplete: ((Boolean) -> Unit)? = null) {
        // Set before the token request, because the Firebase callback can arrive much later.
        _loginState.value = UiState.Loading
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val fcmToken = if (task.isSuccessful) task.result else null
            // The token callback is not a coroutine, so the network call is started in
            // viewModelScope from inside it.
            viewModelScope.launch { performLogin(email, pass, fcmToken, targetCompanyId, onLoginComplete) }
        }
    }

    /** The older login: it saves part of the session and, with a single store, selects it. */
    fun loginWithStore(email: String, pass: String, storeId: Int? = null, callback: ((LoginResponse) -> Unit)? = null) {
        // Set before the token lookup, so the screen shows progress during both steps.
        _loginState.value = UiState.Loading
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val myToken = if (task.isSuccessful) task.result else null
            viewModelScope.launch {
                try {
                    val request = LoginRequest(email, pass, myToken, storeId)
                    val response = api.login(request)
                    if (response.isSuccessful && response.body()?.success == true) {
                        val data = response.body()!!
                        // Example: with no storeId and 3 assigned stores, nothing is saved, the
                        // state goes back to Idle, and the callback receives the list so the
                        // screen can call again with a chosen storeId.
                        if (storeId == null && data.assigned_stores.size > 1) {
                            _loginState.value = UiState.Idle
                            callback?.invoke(data)
                        } else {
                            // The callback runs before the session is saved, so code inside it
                            // that reads TokenManager still sees the previous values.
                            callback?.invoke(data)
                            // A missing token is saved as "" and a missing role as "operator".
                            tokenManager.saveUserSession(token = data.token ?: "", role = data.role ?: "operator", userId = data.user_id, companyId = data.company_id, availableModules = data.available_modules ?: emptyList())
                            // Keeps the current biometric setting instead of resetting it on each
                            // login.
                            tokenManager.saveCredentials(email, pass, tokenManager.isBiometricEnabled())
                            if (!data.assigned_stores.isNullOrEmpty()) tokenManager.saveAssignedStores(data.assigned_stores)
                            if (storeId == null) {
                                // Without a chosen store, and with 0 or 1 assigned stores, the
                                // server's own store_id and store_name become the selected store.
                                tokenManager.saveSelectedStore(data.store_id, data.store_name)
                            } else {
                                val stazione = data.assigned_stores.find { it.id == storeId }
                                // A storeId that is not in the list is still saved, but with a
                                // null display name.
                                tokenManager.saveSelectedStore(storeId, stazione?.displayName)
                            }
                            _loginState.value = UiState.Success(data)
                            val normalizedRole = (data.role ?: "operator").lowercase()
                            // Example: role "Manager" is lowercased to "manager" and maps to
                            // "management"; only "external", "vendor" and "operator" keep their
                            // own tag.
                            val secureGroupTag = when (normalizedRole) { "external" -> "external"; "vendor" -> "vendor"; "operator" -> "operator"; else -> "management" }
                            if (!data.assigned_stores.isNullOrEmpty()) {
                                for (storeInfo in data.assigned_stores) {
                                    // For store 12 and an operator, the topics are "store_12" and
                                    // "store_12_operator".
                                    FirebaseMessaging.getInstance().subscribeToTopic("store_${storeInfo.id}")
                                    FirebaseMessaging.getInstance().subscribeToTopic("store_${storeInfo.id}_${secureGroupTag}")
                                }
                            } else {
                                val finalStoreId = storeId ?: data.store_id
                                // With no store list, topics are subscribed only for a positive
                                // id, so an id of 0 subscribes to nothing.
                                if (finalStoreId > 0) {
                                    FirebaseMessaging.getInstance().subscribeToTopic("store_$finalStoreId")
                                    FirebaseMessaging.getInstance().subscribeToTopic("store_${finalStoreId}_${secureGroupTag}")
                                }
                            }
                        }
                    } else {
                        // A non-2xx reply has no parsed body, so it also falls back to the
                        // wrong-credentials message.
                        _loginState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_wrong_creds))
                    }
                } catch (e: Exception) { _loginState.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
            }
        }
    }

    /**
     * Uses the same role-to-tag mapping as login, so the unsubscribed topic names match the ones
     * subscribed at login. The finally block clears the session and runs the callback even if any
     * Firebase step throws.
     */
    fun performLogout(onLogoutComplete: () -> Unit) {
        viewModelScope.launch {
            try {
                val userRole = tokenManager.getUserRole()
                val normalizedRole = (userRole ?: "operator").lowercase()
                val secureGroupTag = when (normalizedRole) { "external" -> "external"; "vendor" -> "vendor"; "operator" -> "operator"; else -> "management" }
                val stores = tokenManager.getAssignedStores()
                for (store in stores) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("store_${store.id}")
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("store_${store.id}_${secureGroupTag}")
                }
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: Exception) { e.printStackTrace() } finally {
                tokenManager.clearSession()
                onLogoutComplete()
            }
        }
    }

    // Carica dal database le correzioni OCR apprese (EAN -> prezzo)
    private fun loadLearningMatrix() {
        // Reads every stored scan and keeps only the "AI_LEARN" rows. associate keeps the last
        // value for a repeated key, so when two corrections share the same OCR text, the later row
        // in the list wins.
        viewModelScope.launch(Dispatchers.IO) {
            val scanDao = VirtusDatabase.getDatabase(getApplication()).scansioneDao()
            val learnings = scanDao.ottieniDatiInDiretta().filter { it.tipoDato == "AI_LEARN" }
            _learningMatrix.value = learnings.associate { it.ean to it.prezzo }
        }
    }

    // Salva una correzione OCR appresa e ricarica la matrice
    fun imparaCorrezione(ocrErrato: String, prodottoCorretto: String) {
        // The insert finishes before the reload is launched, so the reload always includes the new
        // correction.
        viewModelScope.launch(Dispatchers.IO) {
            val scanDao = VirtusDatabase.getDatabase(getApplication()).scansioneDao()
            scanDao.inserisciScansione(ScansionePrezzo(ean = ocrErrato, prezzo = prodottoCorretto, tipoDato = "AI_LEARN"))
            loadLearningMatrix()
        }
    }

    /**
     * Reports through actionState. A successful delete triggers a non-silent refresh, so vocList
     * passes through Loading again.
     */
    fun deleteVoc(ticketId: Int) {
        viewModelScope.launch {
            _actionState.value = UiState.Loading
            try {
                val response = api.deleteVoc(DeleteVocRequest(ticketId))
                if (response.isSuccessful && response.body()?.success == true) {
                    _actionState.value = UiState.Success(getString(AppResources.string.voc_msg_deleted))
                    fetchVocs()
                } else {
                    _actionState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
                }
            } catch (e: Exception) { _actionState.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    // Carica la bozza salvata in draftAnswers
    fun caricaBozzaSurvey(surveyId: Int) {
        // With no saved draft, draftAnswers is left as it is, not cleared.
        val json = tokenManager.getSurveyDraft(surveyId)
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            // Gson throws on malformed JSON before the map is touched, so the old answers remain
            // in that case.
            val map = Gson().fromJson<Map<String, String>>(json, type)
            draftAnswers.clear()
            draftAnswers.putAll(map)
        }
    }

    // Salva draftAnswers come bozza del survey
    fun salvaBozzaSurvey(surveyId: Int) {
        // Saves the whole current map, including answers that were set and then left blank.
        val json = Gson().toJson(draftAnswers)
        tokenManager.saveSurveyDraft(surveyId, json)
    }

    /**
     * Reports through profileState, not actionState.
     */
    fun updateProfile(email: String, oldPass: String, newPass: String) {
        _profileState.value = UiState.Loading
        viewModelScope.launch {
            try {
                val request = UpdateProfileRequest(tokenManager.getUserId(), email, oldPass, newPass)
                val response = api.updateProfile(request)
                if (response.isSuccessful && response.body()?.success == true) {
                    _profileState.value = UiState.Success(response.body()?.message ?: getString(AppResources.string.vm_profile_updated))
                    // Example: a blank newPass keeps the stored password, and "" is saved when
                    // none is stored; the new email is always saved.
                    tokenManager.saveCredentials(email, if (newPass.isNotBlank()) newPass else tokenManager.getSavedPass() ?: "", tokenManager.isBiometricEnabled())
                } else { _profileState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic)) }
            } catch (e: Exception) {
                e.printStackTrace()
                _profileState.value = UiState.Error(getString(AppResources.string.vm_err_technical, e.message ?: ""))
            }
        }
    }

    fun downloadResourceFile(context: Context, relativePath: String, forceDownload: Boolean = false) {
        try {
            val rawToken = tokenManager.getToken() ?: ""
            // URLEncoder turns spaces into "+", so they are rewritten as "%20". Example:
            // "Manuali/Guida 1.pdf" becomes "Manuali%2FGuida%201.pdf".
            val encodedPath = URLEncoder.encode(relativePath, "UTF-8").replace("+", "%20")
            var finalUrl = "${RetrofitClient.serverUrl("https://portal.example/")}download_file.php?file=$encodedPath&token=$rawToken"
            // Appends download=1 only when forceDownload is true.
            if (forceDownload) finalUrl += "&download=1"

            // The URL carries the session token, so it stays in the app: the file is fetched here into
            // cache/downloads under its own name, and the viewer gets only a content:// URI of that copy.
            viewModelScope.launch {
                try {
                    val file = withContext(Dispatchers.IO) {
                        OkHttpClient().newCall(Request.Builder().url(finalUrl).build()).execute().use { response ->
                            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                            // The copy is named after the last path segment only, so two resources
                            // with the same file name in different folders overwrite each other's
                            // copy.
                            File(File(context.cacheDir, "downloads").apply { mkdirs() }, File(relativePath).name)
                                .apply { outputStream().use { response.body!!.byteStream().copyTo(it) } }
                        }
                    }
                    // The authority must match the FileProvider declared for packageName +
                    // ".provider"; the MIME type comes from the resolver for that file.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                    // The read grant lets the chosen viewer open a file in private cache storage.
                    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.contentResolver.getType(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(intent)
                } catch (e: Exception) { _actionState.value = UiState.Error(getString(AppResources.string.vm_err_technical, e.message ?: "")) }
            }
        } catch (e: Exception) { _actionState.value = UiState.Error(getString(AppResources.string.vm_err_technical, e.message ?: "")) }
    }

    // --- CARICAMENTO DATI ---
    fun fetchSurveys(isSilent: Boolean = false) {
        // A silent call skips Loading and keeps the previous state when it fails; only a
        // successful reply replaces it. fetchCampaigns, fetchResources, fetchCircolari and
        // fetchVocs follow the same rule.
        if (!isSilent) _surveys.value = UiState.Loading
        viewModelScope.launch {
            try {
                // Sends store 0 when none is selected and role "operator" when none is saved.
                val request = SurveyRequest(tokenManager.getCompanyId(), tokenManager.getSelectedStoreId() ?: 0, tokenManager.getUserRole() ?: "operator", tokenManager.getUserId())
                val response = api.getSurveys(request)
                if (response.isSuccessful && response.body()?.success == true) _surveys.value = UiState.Success(response.body()!!.surveys ?: emptyList())
                else if (!isSilent) _surveys.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { if (!isSilent) _surveys.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    /**
     * isSilent has no effect here: this list is never set to Loading or Error. A non-2xx reply or
     * an exception leaves it unchanged, and a missing list becomes empty.
     */
    fun fetchGiustificativi(isSilent: Boolean = false) {
        viewModelScope.launch {
            try {
                val request = GiustificativiRequest(tokenManager.getCompanyId(), tokenManager.getSelectedStoreId() ?: 0)
                val response = api.getGiustificativi(request)
                if (response.isSuccessful) _giustificativi.value = response.body()?.giustificativi ?: emptyList()
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * The request takes the store id first and the company id second.
     */
    fun fetchCampaigns(isSilent: Boolean = false) {
        if (!isSilent) _campaignsList.value = UiState.Loading
        viewModelScope.launch {
            try {
                val request = GetCampaignsRequest(tokenManager.getSelectedStoreId() ?: 0, tokenManager.getCompanyId())
                val response = api.getCampaigns(request)
                if (response.isSuccessful && response.body()?.success == true) _campaignsList.value = UiState.Success(response.body()!!.campaigns ?: emptyList())
                else if (!isSilent) _campaignsList.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { if (!isSilent) _campaignsList.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    /**
     * Filtered by company only; the selected store is not sent.
     */
    fun fetchResources(isSilent: Boolean = false) {
        if (!isSilent) _resourcesList.value = UiState.Loading
        viewModelScope.launch {
            try {
                val request = GetResourcesRequest(tokenManager.getCompanyId())
                val response = api.getResources(request)
                if (response.isSuccessful && response.body()?.success == true) _resourcesList.value = UiState.Success(response.body()!!.folders ?: emptyList())
                else if (!isSilent) _resourcesList.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { if (!isSilent) _resourcesList.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    /**
     * Filtered by the selected store only.
     */
    fun fetchCircolari(isSilent: Boolean = false) {
        if (!isSilent) _circolariList.value = UiState.Loading
        viewModelScope.launch {
            try {
                val request = GetCircularsRequest(tokenManager.getSelectedStoreId() ?: 0)
                val response = api.getCircolari(request)
                if (response.isSuccessful && response.body()?.success == true) _circolariList.value = UiState.Success(response.body()!!.circolari ?: emptyList())
                else if (!isSilent) _circolariList.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { if (!isSilent) _circolariList.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    /**
     * deleteVoc, submitVocWithPhotosOnline and updateVoc also call this after a success.
     */
    fun fetchVocs(isSilent: Boolean = false) {
        if (!isSilent) _vocList.value = UiState.Loading
        viewModelScope.launch {
            try {
                val request = GetVocsRequest(tokenManager.getSelectedStoreId() ?: 0)
                val response = api.getVocs(request)
                if (response.isSuccessful && response.body()?.success == true) _vocList.value = UiState.Success(response.body()!!.vocs ?: emptyList())
                else if (!isSilent) _vocList.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { if (!isSilent) _vocList.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    /**
     * Both lists change together, and only when success is true; any other outcome leaves both as
     * they were.
     */
    fun fetchVocCategories() {
        viewModelScope.launch {
            try {
                val request = GetVocCategoriesRequest(tokenManager.getCompanyId())
                val response = api.getVocCategories(request)
                if (response.isSuccessful && response.body()?.success == true) {
                    _vocCategories.value = response.body()!!.categories ?: emptyList()
                    _vocClassifications.value = response.body()!!.classifications ?: emptyList()
                }
            } catch (e: Exception) {
                // Gli errori vengono ignorati: le liste restano invariate
            }
        }
    }

    // --- INVIO DATI ---
    @SuppressLint("MissingPermission")
    internal suspend fun getDeviceLocation(): Pair<Double, Double> = suspendCancellableCoroutine { continuation ->
        try {
            // Uses the last known fix, with no new location request. A null location, a failed
            // task or a thrown exception (for example when permission is missing) all give (0.0,
            // 0.0). The isActive checks keep a cancelled caller from being resumed.
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplication<Application>())
            fusedLocationClient.lastLocation
                .addOnSuccessListener { if (continuation.isActive) continuation.resume(Pair(it?.latitude ?: 0.0, it?.longitude ?: 0.0)) }
                .addOnFailureListener { if (continuation.isActive) continuation.resume(Pair(0.0, 0.0)) }
        } catch (e: Exception) { if (continuation.isActive) continuation.resume(Pair(0.0, 0.0)) }
    }

    /**
     * The location is read before the try block, so a location problem leads to (0.0, 0.0) and
     * never to an error.
     */
    fun submitAnswers(surveyId: Int, storeId: Int, answers: List<AnswerItem>) {
        _actionState.value = UiState.Loading
        viewModelScope.launch {
            val (lat, lng) = getDeviceLocation()
            try {
                val request = SaveAnswersRequest(survey_id = surveyId, store_id = storeId, user_id = tokenManager.getUserId(), answers = answers, lat = lat, lng = lng)
                val response = api.saveAnswers(request)
                if (response.isSuccessful && response.body()?.success == true) {
                    _actionState.value = UiState.Success(getString(AppResources.string.vm_op_success))
                    // Refreshes non-silently after a save, so the survey list shows Loading again.
                    fetchSurveys()
                } else {
                    _actionState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
                }
            } catch (e: IOException) {
                // The answers list is stored as a JSON string inside the payload JSON, so anything
                // that reads the payload must parse it twice.
                val payload = JSONObject().apply { put("surveyId", surveyId); put("storeId", storeId); put("answers", Gson().toJson(answers)); put("lat", lat); put("lng", lng) }.toString()
                pendingTaskDao.insertTask(PendingTask(taskType = "SURVEY", payloadJson = payload, photoPaths = ""))
                // A queued survey reports Success, with the offline message rather than an error.
                _actionState.value = UiState.Success(getString(AppResources.string.vm_sync_saved_offline))
                startSync()
            } catch (e: Exception) {
                // Errors other than IOException are reported and not queued.
                _actionState.value = UiState.Error(getString(AppResources.string.vm_err_network))
            }
        }
    }

    fun uploadFotoGiustificativo(context: Context, requestId: Int, bitmap: Bitmap?, fileUri: Uri?) {
        viewModelScope.launch {
            _actionState.value = UiState.Loading
            // The location is taken first, so it is ready for both the upload and a queued task.
            val (lat, lng) = getDeviceLocation()

            // Copia l'allegato in un file locale (compresso); null se la copia non è riuscita
            val file = withContext(Dispatchers.IO) { compressOrSaveFile(fileUri, context, bitmap) }

            if (file == null) {
                _actionState.value = UiState.Error(getString(AppResources.string.justif_det_err_upload))
                return@launch
            }

            try {
                // Always labeled image/jpeg, whatever the source of the attachment.
                val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

                // The server receives the file in the "foto" field.
                val body = MultipartBody.Part.createFormData("foto", file.name, requestFile)
                // The store, request id and coordinates travel as plain-text multipart fields.
                val rStoreId = (tokenManager.getSelectedStoreId() ?: 0).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rReqId = requestId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rLat = lat.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rLng = lng.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val response = api.uploadGiustificativo(rStoreId, rReqId, rLat, rLng, body)
                if (response.isSuccessful && response.body()?.success == true) {
                    _actionState.value = UiState.Success(getString(AppResources.string.vm_op_success))

                    // Rimuove il file locale dopo l'invio
                    withContext(Dispatchers.IO) {
                        // The local file is deleted only after the server confirms. On an
                        // IOException it is kept, because the queued task stores its absolute
                        // path.
                        deleteUploadedFile(file)
                    }

                    fetchGiustificativi() // Eseguito solo ora che il server ha confermato l'upload
                }
                else _actionState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: IOException) {
                // The photo path goes in photoPaths; the JSON payload holds only requestId, lat
                // and lng.
                pendingTaskDao.insertTask(PendingTask(taskType = "GIUSTIFICATIVO", payloadJson = JSONObject().apply { put("requestId", requestId); put("lat", lat); put("lng", lng) }.toString(), photoPaths = file.absolutePath))
                _actionState.value = UiState.Success(getString(AppResources.string.vm_sync_saved_offline))
                startSync()
            } catch (e: Exception) { _actionState.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    // 🚀 UPLOAD MULTIPLO
    /** The VOC as the screen sends it: compressed photos, queued for SyncWorker when there is no connection. */
    fun submitVocWithPhotos(context: Context, titolo: String, descrizione: String, vocType: String, category: String, classification: String, photoUris: List<Uri>) {
        // Called with the context last, this resolves to a different overload, not to this
        // function. Exceptions from it end up here as "Errore Upload".
        _actionState.value = UiState.Loading
        viewModelScope.launch {
            try {
                submitVocWithPhotos(titolo, descrizione, vocType, category, classification, photoUris, context)
            } catch (e: Exception) { _actionState.value = UiState.Error("Errore Upload: ${e.message}") }
        }
    }

    /** The older VOC upload: photos copied as they are, no offline queue. */
    fun submitVocWithPhotosOnline(context: Context, titolo: String, descrizione: String, vocType: String, category: String, classification: String, photoUris: List<Uri>) {
        _actionState.value = UiState.Loading
        viewModelScope.launch {
            // Read outside the try block, so a missing store is sent as "0".
            val storeId = tokenManager.getSelectedStoreId() ?: 0

            try {
                val textType = "text/plain".toMediaTypeOrNull()
                val rStoreId = storeId.toString().toRequestBody(textType)
                val rTitolo = titolo.toRequestBody(textType)
                val rDescrizione = descrizione.toRequestBody(textType)
                val rVocType = vocType.toRequestBody(textType)
                val rCategory = category.toRequestBody(textType)
                val rClassification = classification.toRequestBody(textType)

                val fotoArray = mutableListOf<java.io.File>()

                withContext(Dispatchers.IO) {
                    for (uri in photoUris) {
                        // The timestamp and UUID keep names unique even when several photos are
                        // copied in the same millisecond.
                        val tempFile = java.io.File(context.cacheDir, "voc_${System.currentTimeMillis()}_${java.util.UUID.randomUUID()}.jpg")

                        context.contentResolver.openInputStream(uri)?.use { input ->
                            FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                        }

                        try {
                            // Only 90, 180 and 270 degree orientations are rotated; any other
                            // value, such as a mirrored one, is sent unchanged.
                            val exif = ExifInterface(tempFile.absolutePath)
                            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_180 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                val options = BitmapFactory.Options().apply { inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888 }
                                val bitmap = BitmapFactory.decodeFile(tempFile.absolutePath, options)
                                val matrix = android.graphics.Matrix()
                                when (orientation) {
                                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                                }
                                val rotatedBitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                                // The rotated pixels are rewritten as JPEG at quality 85; the new
                                // file carries no orientation tag, so viewers do not rotate it a
                                // second time.
                                FileOutputStream(tempFile).use { out -> rotatedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out) }
                                bitmap.recycle()
                            }
                        } catch (e: Exception) { e.printStackTrace() }

                        fotoArray.add(tempFile)
                    }
                }

                val fotoParts = fotoArray.map { file ->
                    val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // The same "foto[]" field name is repeated once per photo.
                    MultipartBody.Part.createFormData("foto[]", file.name, requestFile)
                }

                // Nothing is queued here, so the copies go once the call is over, whatever its outcome.
                val response = try {
                    api.submitVocWithPhotos(rStoreId, rTitolo, rDescrizione, rVocType, rCategory, rClassification, fotoParts)
                } finally { withContext(Dispatchers.IO) { deleteCachedFiles(fotoArray) } }

                if (response.isSuccessful && response.body()?.success == true) {
                    _actionState.value = UiState.Success(getString(AppResources.string.voc_toast_sent))
                    // A silent refresh, so the list keeps showing its items instead of Loading.
                    fetchVocs(isSilent = true)
                } else _actionState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { _actionState.value = UiState.Error("Errore Upload: ${e.message}") }
        }
    }

    /** The VOC update as the edit screen names it: the same call as [updateVoc]. */
    fun updateVocWithPhotos(context: Context, ticketId: Int, title: String, description: String, category: String, classification: String, status: String, note: String, photoUris: List<Uri>) =
        updateVoc(context, ticketId, title, description, category, classification, status, note, photoUris)

    // 🚀 AGGIORNAMENTO DI UN TICKET VoC CON NUOVE FOTO
    fun updateVoc(context: Context, ticketId: Int, title: String, description: String, category: String, classification: String, status: String, note: String, photoUris: List<Uri>) {
        // Unlike the multipart uploads, this sends the photos inside the request body itself.
        _actionState.value = UiState.Loading
        viewModelScope.launch {
            try {
                val storeId = tokenManager.getSelectedStoreId() ?: 0
                val userId = tokenManager.getUserId()

                val base64Photos = withContext(Dispatchers.IO) {
                    // Every photo is compressed first (files named "voc_upd_"), then sent as Base64
                    // text, which grows it by about a third.
                    base64Photos(photoUris, context)
                }

                // The arguments are positional, so their order must match the UpdateVocRequest
                // constructor.
                val request = UpdateVocRequest(
                    ticketId, storeId, userId,
                    title, description,
                    category, classification,
                    status, note,
                    base64Photos
                )

                val response = api.updateVoc(request)
                // Refreshes silently after a success, like the VoC upload.
                if (response.isSuccessful && response.body()?.success == true) { _actionState.value = UiState.Success(getString(AppResources.string.vm_op_success)); fetchVocs(isSilent = true) }
                else _actionState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
            } catch (e: Exception) { _actionState.value = UiState.Error(getString(AppResources.string.vm_err_network)) }
        }
    }

    // --- CARICAMENTO FOTO CAMPAGNA ---
    /** The campaign photos as the screen sends them: with the position, queued for SyncWorker when offline. */
    fun uploadCampaignPhotos(context: Context, campaignId: Int, photoUris: List<Uri>) {
        // Called with the context last, this resolves to a different overload. Any exception
        // becomes a technical error that carries its message.
        _actionState.value = UiState.Loading
        viewModelScope.launch {
            try {
                uploadCampaignPhotos(campaignId, photoUris, context)
            } catch (e: Exception) {
                _actionState.value = UiState.Error(getString(AppResources.string.vm_err_technical, e.message ?: ""))
            }
        }
    }

    /** The older campaign upload: no position (0.0 sent), no offline queue. */
    fun uploadCampaignPhotosOnline(context: Context, campaignId: Int, photoUris: List<Uri>) {
        _actionState.value = UiState.Loading
        viewModelScope.launch {
            try {
                // Temporary files go in the cache directory and are named "camp_" plus a timestamp
                // and a UUID; nothing is queued here, so they go once the call is over.
                val tempFiles = mutableListOf<File>()
                // Each file is added to tempFiles before it is written, so the finally block also
                // removes a copy that was only partly written.
                val fotoArray = withContext(Dispatchers.IO) { photoUris.mapNotNull { uri ->
                    val tempFile = File(context.cacheDir, "camp_${System.currentTimeMillis()}_${UUID.randomUUID()}.jpg")
                    tempFiles.add(tempFile)

                    context.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                    }

                    try {
                        // Same rotation rule as the VoC upload: only 90, 180 and 270 degrees are
                        // rotated, and the file is rewritten at quality 85.
                        val exif = ExifInterface(tempFile.absolutePath)
                        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_180 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            val options = android.graphics.BitmapFactory.Options().apply { inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888 }
                            val bitmap = android.graphics.BitmapFactory.decodeFile(tempFile.absolutePath, options)
                            val matrix = android.graphics.Matrix()

                            when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                            }

                            val rotatedBitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            FileOutputStream(tempFile).use { out -> rotatedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out) }
                            bitmap.recycle()
                        }
                    } catch (e: Exception) {
                        // On any failure, the unrotated copy is still sent.
                        e.printStackTrace()
                    }

                    tempFile
                } }.map { file ->
                    val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // Each photo is sent under the repeated field name "foto[]".
                    MultipartBody.Part.createFormData("foto[]", file.name, requestFile)
                }

                val textType = "text/plain".toMediaTypeOrNull()
                val rStoreId = (tokenManager.getSelectedStoreId() ?: 0).toString().toRequestBody(textType)
                val rCampId = campaignId.toString().toRequestBody(textType)

                val response = try {
                    // The coordinates are sent as the literal text "0.0"; the copies are deleted
                    // whether the call succeeds or throws.
                    api.uploadCampaignPhotos(rStoreId, rCampId, "0.0".toRequestBody(textType), "0.0".toRequestBody(textType), fotoArray)
                } finally { withContext(Dispatchers.IO) { deleteCachedFiles(tempFiles) } }

                if (response.isSuccessful && response.body()?.success == true) {
                    _actionState.value = UiState.Success(getString(AppResources.string.vm_op_success))
                    // A silent refresh, so the campaign list is not set to Loading.
                    fetchCampaigns(true)
                } else {
                    _actionState.value = UiState.Error(response.body()?.message ?: getString(AppResources.string.vm_err_generic))
                }
            } catch (e: Exception) {
                _actionState.value = UiState.Error(getString(AppResources.string.vm_err_technical, e.message ?: ""))
            }
        }
    }
}
