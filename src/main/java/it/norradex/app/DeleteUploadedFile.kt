package it.norradex.app

import java.io.File

/**
 * Deletes a local file.
 * Returns false instead of throwing when the file is missing or cannot be removed.
 */
internal suspend fun deleteUploadedFile(file: File): Boolean = file.delete()
