/*
 * One file inside a ResourceFolder, with its path, size and creation time.
 */
package it.norradex.app.network

data class ResourceFile(val id: Int, val file_name: String, val file_path: String, val file_size: Long, val created_at: String)
