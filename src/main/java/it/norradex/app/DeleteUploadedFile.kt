package it.norradex.app

import java.io.File

/**
 * Returns false instead of throwing when the file is missing or cannot be removed.
 */
@Suppress("FunctionName")
/**
 * Deletes a local file.
 */
internal suspend fun deleteUploadedFile(file: File): Boolean = file.delete()
