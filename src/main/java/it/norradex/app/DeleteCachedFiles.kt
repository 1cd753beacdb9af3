/*
 * Deletes each given file and ignores the boolean result of every delete call.
 */
package it.norradex.app

import java.io.File

internal fun deleteCachedFiles(cachedFiles: List<File>) {
    cachedFiles.forEach { it.delete() }
}
