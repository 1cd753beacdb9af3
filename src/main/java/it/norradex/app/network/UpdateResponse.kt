/*
 * Holds the latest version code and name, a download URL and a force-update flag.
 */
package it.norradex.app.network

data class UpdateResponse(
    val latest_version_code: Int,
    val latest_version_name: String,
    val download_url: String,
    val force_update: Boolean
)
