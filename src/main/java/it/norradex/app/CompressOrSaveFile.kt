/*
 * Turns either a picked image Uri or an in-memory bitmap into a local JPEG File, and uses the Uri
 * when both are given; any exception, or neither input, yields null.
 */
package it.norradex.app

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import it.norradex.app.utils.ImageCompressor
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses a selected image or persists a captured bitmap to local storage.
 */
internal suspend fun compressOrSaveFile(
    uri: Uri?,
    context: Context,
    bitmap: Bitmap?,
): File? {
    return try {
        if (uri != null) {
            ImageCompressor.compressImage(context, uri, "giust", 0)
        } else if (bitmap != null) {
            val dir = File(context.filesDir, "pending_uploads")
            if (!dir.exists()) dir.mkdirs()
            // The millisecond timestamp in the name separates successive captures in the same
            // folder; quality 85 trades file size for detail.
            val f = File(dir, "giust_${System.currentTimeMillis()}.jpg")
            FileOutputStream(f).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                out.flush()
            }
            f
        } else null
    } catch (e: Exception) {
        null
    }
}
