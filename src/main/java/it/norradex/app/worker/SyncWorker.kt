/*
 * Uploads queued offline submissions from the local database to the server in a background
 * WorkManager job. doWork reads every pending task and sends each one to the API call that matches
 * its taskType. It deletes the task row, and for photo tasks the local image files, only after the
 * server accepts the request. Payload fields come from the task's JSON, while the user and store
 * ids come from TokenManager. A 401 ends the run at once with a retry, and any other failure or
 * exception leaves the task queued and makes the run finish with a retry.
 */
package it.norradex.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.norradex.app.data.VirtusDatabase
import it.norradex.app.network.AnswerItem
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.SaveAnswersRequest
import it.norradex.app.utils.TokenManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Runs on the IO dispatcher so the DAO reads, file checks and file deletions happen off the
     * main thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val db = VirtusDatabase.getDatabase(applicationContext)
        val pendingTaskDao = db.pendingTaskDao()
        val tasks = pendingTaskDao.getAllPendingTasks()

        // An empty queue reports success without creating the API client or the token manager.
        if (tasks.isEmpty()) return@withContext Result.success()

        val apiService = RetrofitClient.apiService
        val tokenManager = TokenManager(applicationContext)
        
        // Starts true and can only turn false, so one failed task makes the final result a retry
        // even when other tasks were uploaded and deleted in this run.
        var allSuccessful = true

        for (task in tasks) {
            try {
                // A taskType that matches no branch is skipped silently: it stays in the table and
                // does not change allSuccessful.
                when (task.taskType) {
                    "SURVEY" -> {
                        val payload = JSONObject(task.payloadJson)
                        // The answers are stored as a JSON string inside the payload, so they are
                        // parsed a second time with Gson into AnswerItem objects; the TypeToken
                        // keeps the generic List type for Gson.
                        val answersList = Gson().fromJson<List<AnswerItem>>(
                            payload.getString("answers"),
                            object : TypeToken<List<AnswerItem>>() {}.type
                        )

                        val request = SaveAnswersRequest(
                            user_id = tokenManager.getUserId(),
                            survey_id = payload.getInt("surveyId"),
                            store_id = payload.getInt("storeId"),
                            answers = answersList,
                            lat = payload.getDouble("lat"),
                            lng = payload.getDouble("lng")
                        )

                        val response = apiService.saveAnswers(request)
                        if (response.isSuccessful) {
                            pendingTaskDao.deleteTask(task)
                        } else if (response.code() == 401) {
                            // Returning here stops the loop, so tasks after this one wait for the
                            // next run, while tasks already deleted in this run stay deleted.
                            return@withContext Result.retry()
                        } else {
                            allSuccessful = false
                        }
                    }
                    "GIUSTIFICATIVO" -> {
                        val payload = JSONObject(task.payloadJson)
                        // The store id comes from the currently selected store, not from the
                        // payload; with no store selected the field sent is "0".
                        val storeIdBody = (tokenManager.getSelectedStoreId() ?: 0).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val requestIdBody = payload.getInt("requestId").toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val latBody = payload.getDouble("lat").toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val lngBody = payload.getDouble("lng").toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        
                        // For this task type, photoPaths is treated as a single path, not a
                        // comma-separated list.
                        val file = File(task.photoPaths)
                        // A missing photo means the task can never be sent, so it is dropped
                        // instead of retried, and allSuccessful stays unchanged.
                        if (!file.exists()) {
                            pendingTaskDao.deleteTask(task)
                            continue
                        }

                        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        val fotoPart = MultipartBody.Part.createFormData("foto", file.name, requestFile)
                        
                        val response = apiService.uploadGiustificativo(storeIdBody, requestIdBody, latBody, lngBody, fotoPart)
                        if (response.isSuccessful) {
                            pendingTaskDao.deleteTask(task)
                            // The photo is removed only after the server accepts the upload and
                            // the row is deleted.
                            file.delete()
                        } else if (response.code() == 401) {
                            return@withContext Result.retry()
                        } else {
                            allSuccessful = false
                        }
                    }
                    "VOC" -> {
                        val payload = JSONObject(task.payloadJson)
                        
                        val storeIdBody = (tokenManager.getSelectedStoreId() ?: 0).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val titoloBody = payload.getString("titolo").toRequestBody("text/plain".toMediaTypeOrNull())
                        val descrizioneBody = payload.getString("descrizione").toRequestBody("text/plain".toMediaTypeOrNull())
                        val vocTypeBody = payload.getString("vocType").toRequestBody("text/plain".toMediaTypeOrNull())
                        val categoryBody = payload.getString("category").toRequestBody("text/plain".toMediaTypeOrNull())
                        // classification is optional in the payload; if the key is absent,
                        // "STANDARD" is sent.
                        val classificationBody = payload.optString("classification", "STANDARD").toRequestBody("text/plain".toMediaTypeOrNull())
                        
                        // Example: "a.jpg,,b.jpg" with b.jpg gone from disk gives ["a.jpg"]. An
                        // empty photoPaths splits to [""] and filters to an empty list, so the
                        // request carries no photo parts. Missing files are not counted as
                        // failures.
                        val photoPathsList = task.photoPaths.split(",").filter { !it.isBlank() && File(it).exists() }
                        val fotoParts = mutableListOf<MultipartBody.Part>()

                        for (path in photoPathsList) {
                            val file = File(path)
                            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                            // Every photo part uses the same field name "foto[]", one part per
                            // file.
                            val part = MultipartBody.Part.createFormData("foto[]", file.name, requestFile)
                            fotoParts.add(part)
                        }

                        val response = apiService.submitVocWithPhotos(
                            storeIdBody,
                            titoloBody,
                            descrizioneBody,
                            vocTypeBody,
                            categoryBody,
                            classificationBody,
                            fotoParts
                        )

                        if (response.isSuccessful) {
                            pendingTaskDao.deleteTask(task)
                            // Pulizia file locali solo se l'invio è andato a buon fine
                            for (path in photoPathsList) {
                                // Runs only after a successful response, and only over files that
                                // existed when the list was built.
                                File(path).delete()
                            }
                        } else if (response.code() == 401) {
                            return@withContext Result.retry()
                        } else {
                            allSuccessful = false
                        }
                    }
                    "CAMPAIGN" -> {
                        val payload = JSONObject(task.payloadJson)
                        
                        val storeIdBody = (tokenManager.getSelectedStoreId() ?: 0).toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val campaignIdBody = payload.getInt("campaignId").toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val latBody = payload.getDouble("lat").toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        val lngBody = payload.getDouble("lng").toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        
                        // Same filtering as in the VOC branch: blank entries and files missing
                        // from disk are left out without failing the task.
                        val photoPathsList = task.photoPaths.split(",").filter { !it.isBlank() && File(it).exists() }
                        val fotoParts = mutableListOf<MultipartBody.Part>()

                        for (path in photoPathsList) {
                            val file = File(path)
                            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                            val part = MultipartBody.Part.createFormData("foto[]", file.name, requestFile)
                            fotoParts.add(part)
                        }

                        val response = apiService.uploadCampaignPhotos(
                            storeIdBody, campaignIdBody, latBody, lngBody, fotoParts
                        )
                        if (response.isSuccessful) {
                            pendingTaskDao.deleteTask(task)
                            for (path in photoPathsList) {
                                File(path).delete()
                            }
                        } else if (response.code() == 401) {
                            // As in the other branches, a 401 returns at once and leaves this task
                            // and all later ones queued.
                            return@withContext Result.retry()
                        } else {
                            allSuccessful = false
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a missing JSON key or a network error, leaves the task
                // queued and moves on to the next task. A task whose payload lacks a required key
                // fails the same way on every run.
                allSuccessful = false
            }
        }

        // A retry result asks WorkManager to run the job again later, and that run reads the whole
        // remaining queue afresh.
        if (allSuccessful) Result.success() else Result.retry()
    }
}
