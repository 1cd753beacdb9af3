/*
 * Does the same as LaunchCameraAction: it stores the question index, then launches the camera with
 * a fresh cache file URI if the permission is granted, or otherwise requests it.
 */
package it.norradex.app.ui

import android.Manifest
import android.widget.Toast

internal class LaunchCameraRetryAction(
    private val idx: Int,
    private val context: android.content.Context,
    private val cameraLauncher: androidx.activity.result.ActivityResultLauncher<android.net.Uri>,
    private val cameraPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
    private val currentPhotoIndex: androidx.compose.runtime.MutableState<Int>,
    private val tempPhotoUriString: androidx.compose.runtime.MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        currentPhotoIndex.value = idx
        val permissionCheckResult = androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )
        if (permissionCheckResult == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            try {
                // Each retry creates a new file and does not reuse the earlier one.
                val photoFile = java.io.File(context.cacheDir, "survey_temp_${System.currentTimeMillis()}.jpg")
                photoFile.createNewFile()
                val photoUri = androidx.core.content.FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    photoFile
                )
                // The URI is stored before launching because the camera result callback has no
                // other way to find the file it wrote.
                tempPhotoUriString.value = photoUri.toString()
                cameraLauncher.launch(photoUri)
            } catch (e: Exception) {
                // An exception from file creation, URI lookup or launch only shows a long toast
                // with its message.
                Toast.makeText(context, "Errore: ${e.message}", Toast.LENGTH_LONG).show()
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
