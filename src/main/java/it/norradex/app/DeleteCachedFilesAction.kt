/*
 * Deletes each given file and ignores whether each deletion succeeded.
 */
package it.norradex.app

import java.io.File

internal fun deleteCachedFilesAction(cachedFiles: List<File>) {
    cachedFiles.forEach { it.delete() }
}
