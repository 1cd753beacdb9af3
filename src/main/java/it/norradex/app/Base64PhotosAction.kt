/*
 * Compresses each photo into a temporary file, reads its bytes, deletes the file and collects the
 * bytes as single-line Base64 strings in input order.
 */
package it.norradex.app

import android.content.Context
import android.net.Uri
import android.util.Base64
import it.norradex.app.utils.ImageCompressor

internal fun base64Photos(
    photoUris: List<Uri>,
    context: Context
): MutableList<String> = mutableListOf<String>().apply {
    photoUris.forEachIndexed { index, uri ->
        val compressedFile = ImageCompressor.compressImage(context, uri, "voc_upd", index)
        val bytes = compressedFile.readBytes()
        compressedFile.delete()
        Base64.encodeToString(bytes, Base64.NO_WRAP)?.let { add(it) }
    }
}
