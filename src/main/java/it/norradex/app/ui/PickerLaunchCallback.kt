package it.norradex.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import c.a

internal class PickerLaunchCallback(
    private val picker: ManagedActivityResultLauncher<*, *>
) : Function0<Any?> {
    /**
     * Opens the picker with a fresh PickVisualMediaRequest (images only) on every press.
     */
    override fun invoke(): Any {
        picker.a(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        return Unit
    }
}
