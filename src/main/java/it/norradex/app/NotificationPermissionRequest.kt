/*
 * Asks for POST_NOTIFICATIONS at runtime on Android 13 (API 33) and later, where posting
 * notifications needs this permission. The system dialog opens only when the permission is not yet
 * granted. Callers call the object like a function through its invoke operator.
 */
package it.norradex.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

internal class NotificationPermissionRequest(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    suspend operator fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}
