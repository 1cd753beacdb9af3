/*
 * Camera button handler for one question. It remembers which question the photo is for, then
 * either starts a capture into a new cache file shared through a FileProvider URI, or asks for the
 * camera permission if it is not granted. The URI string goes into shared Compose state so the
 * capture result handler can find the file.
 */
package it.norradex.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat

internal class LaunchCameraAction(
    private val idx: Int,
    private val context: android.content.Context,
    private val cameraLauncher: androidx.activity.result.ActivityResultLauncher<android.net.Uri>,
    private val cameraPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
    private val currentPhotoIndex: androidx.compose.runtime.MutableState<Int>,
    private val tempPhotoUriString: androidx.compose.runtime.MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // This is set before the permission check, so the index is already stored whichever
        // launcher reports back next.
        currentPhotoIndex.value = idx
        val permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
            try {
                // The millisecond timestamp gives each attempt its own file, such as
                // survey_temp_<millis>.jpg.
                val photoFile = java.io.File(context.cacheDir, "survey_temp_${System.currentTimeMillis()}.jpg")
                photoFile.createNewFile()
                val photoUri = androidx.core.content.FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    photoFile
                )
                tempPhotoUriString.value = photoUri.toString()
                cameraLauncher.launch(photoUri)
            } catch (e: Exception) {
                Toast.makeText(context, "Errore: ${e.message}", Toast.LENGTH_LONG).show()
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
