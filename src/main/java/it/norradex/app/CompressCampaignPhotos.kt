/*
 * Turns each photo URI into a compressed file through ImageCompressor, in input order, passing
 * "camp" and the photo's list index.
 */
package it.norradex.app

import android.content.Context
import android.net.Uri
import it.norradex.app.utils.ImageCompressor
import java.io.File

internal fun compressCampaignPhotos(
    photoUris: List<Uri>,
    context: Context
): List<File> = photoUris.mapIndexed { index, uri ->
    ImageCompressor.compressImage(context, uri, "camp", index)
}
