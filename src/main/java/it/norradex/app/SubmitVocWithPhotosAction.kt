/*
 * Sends a VOC with its photos as a multipart request and falls back to an offline queue when the
 * connection fails. Photos are first compressed into cached files on the IO dispatcher, and those
 * files are deleted only after a confirmed success. On IOException, the text fields become a JSON
 * payload and the file paths are stored in a PendingTask before sync starts, so the files must
 * stay on disk. Outcomes are reported through _actionState.
 */
package it.norradex.app

import android.content.Context
import android.net.Uri
import it.norradex.app.data.PendingTask
import it.norradex.app.utils.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

internal suspend fun VirtusViewModel.submitVocWithPhotos(
    titolo: String,
    descrizione: String,
    vocType: String,
    category: String,
    classification: String,
    photoUris: List<Uri>,
    context: Context
) {
    // Compression runs outside the try, so an exception from it reaches the caller rather than the
    // handlers below.
    val cachedFiles = withContext(Dispatchers.IO) {
        compressPhotos(photoUris, context)
    }

    try {
        // When no store is selected, the id 0 is sent.
        val storeId = tokenManager.getSelectedStoreId() ?: 0
        val plainText = "text/plain".toMediaType()
        val jpegType = "image/jpeg".toMediaType()

        val response = api.submitVocWithPhotos(
            storeId.toString().toRequestBody(plainText),
            titolo.toRequestBody(plainText),
            descrizione.toRequestBody(plainText),
            vocType.toRequestBody(plainText),
            category.toRequestBody(plainText),
            classification.toRequestBody(plainText),
            cachedFiles.map { file ->
                MultipartBody.Part.createFormData("foto[]", file.name, file.asRequestBody(jpegType))
            }
        )

        // A success needs both an HTTP success code and success == true in the body; a null body
        // counts as a failure.
        if (response.isSuccessful && response.body()?.success == true) {
            _actionState.value = UiState.Success(getString(R.string.voc_toast_sent))
            withContext(Dispatchers.IO) { deleteCachedFiles(cachedFiles) }
            fetchVocs(isSilent = true)
        } else {
            _actionState.value = UiState.Error(response.body()?.message ?: getString(R.string.vm_err_generic))
        }
    } catch (e: IOException) {
        // No connection: queue the VOC so it is sent by the next sync
        val payload = JSONObject().apply {
            put("titolo", titolo)
            put("descrizione", descrizione)
            // Only the queued payload replaces a blank type with "Generico"; the online request
            // sends it unchanged.
            put("vocType", vocType.ifBlank { "Generico" })
            put("category", category)
            put("classification", classification)
        }
        // The paths are stored as one comma-separated string, and an empty photo list gives an
        // empty string.
        val pendingPhotos = cachedFiles.joinToString(",") { it.absolutePath }
        pendingTaskDao.insertTask(
            PendingTask(
                taskType = "VOC",
                payloadJson = payload.toString(),
                photoPaths = pendingPhotos
            )
        )
        _actionState.value = UiState.Success(getString(R.string.vm_sync_saved_offline))
        startSync()
    } catch (e: Exception) {
        // This handler follows the IOException one, so only failures that are not I/O errors end
        // up here.
        _actionState.value = UiState.Error(getString(R.string.vm_err_network))
    }
}
