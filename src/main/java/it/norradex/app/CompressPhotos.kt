/*
 * Compresses each photo URI through ImageCompressor, passing "voc" and the photo's list position,
 * and returns the files in input order.
 */
package it.norradex.app

import android.content.Context
import android.net.Uri
import it.norradex.app.utils.ImageCompressor
import java.io.File

internal fun compressPhotos(photoUris: List<Uri>, context: Context): List<File> {
    return photoUris.mapIndexed { index, uri ->
        ImageCompressor.compressImage(context, uri, "voc", index)
    }
}
