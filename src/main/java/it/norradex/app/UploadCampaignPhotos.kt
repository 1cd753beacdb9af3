/*
 * Sends a campaign's photos, the device location and the selected store as one multipart request,
 * then reports the outcome through _actionState. Photos are compressed to files first. Those files
 * are deleted only after a successful response, which is followed by a campaign refresh. An
 * IOException instead queues the same data as a PendingTask and starts a sync, so the files must
 * stay on disk for that later upload.
 */
package it.norradex.app

import android.content.Context
import android.net.Uri
import it.norradex.app.data.PendingTask
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Uploads one or more photos attached to a campaign.
 */
internal suspend fun VirtusViewModel.uploadCampaignPhotos(
    campaignId: Int,
    photoUris: List<Uri>,
    context: Context
) {
    val location = getDeviceLocation()

    val campLat = location.first
    val campLng = location.second

    val cacheFiles = withContext(Dispatchers.IO) {
        compressCampaignPhotos(photoUris, context)
    }

    try {
        // A missing store selection is sent as 0.
        val storeId = tokenManager.getSelectedStoreId() ?: 0

        val storeBody = storeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val campIdBody = campaignId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val campLatBody = campLat.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val campLngBody = campLng.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val fotoParts = cacheFiles.map { f ->
            val req = f.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // Each file goes under the repeated field name foto[], one part per photo, in the same
            // order as cacheFiles.
            MultipartBody.Part.createFormData("foto[]", f.name, req)
        }

        val response = api.uploadCampaignPhotos(storeBody, campIdBody, campLatBody, campLngBody, fotoParts)
        val resBody = response.body()
        if (response.isSuccessful && resBody != null && resBody.success) {
            _actionState.value = UiState.Success(getString(R.string.vm_photos_sent))
            
            withContext(Dispatchers.IO) {
                // runCatching keeps one failed delete from stopping the rest, and the results are
                // ignored.
                cacheFiles.forEach { runCatching { deleteUploadedFile(it) } }
            }
            fetchCampaigns(true)
            return
        } else {
            val errorMsg = resBody?.message ?: getString(R.string.vm_err_generic)
            _actionState.value = UiState.Error(errorMsg)
            return
        }
    } catch (e: IOException) {
    } catch (e: Exception) {
        // Any non-I/O failure is shown as a network error and nothing is queued, so the compressed
        // files remain on disk.
        _actionState.value = UiState.Error(getString(R.string.vm_err_network))
        return
    }

    // Offline Fallback path reached only on IOException
    val payload = JSONObject().apply {
        put("campaignId", campaignId)
        put("lat", campLat)
        put("lng", campLng)
    }.toString()
    // The comma-joined absolute paths let the queued task find the same compressed files later.
    val filePath = cacheFiles.joinToString(",") { it.absolutePath }
    
    pendingTaskDao.insertTask(
        PendingTask(
            taskType = "CAMPAIGN",
            payloadJson = payload,
            photoPaths = filePath
        )
    )
    _actionState.value = UiState.Success(getString(R.string.vm_sync_saved_offline))
    startSync()
}
