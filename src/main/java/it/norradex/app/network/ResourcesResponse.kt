/*
 * Carries a success flag, an optional message and a nullable list of resource folders.
 */
package it.norradex.app.network

data class ResourcesResponse(val success: Boolean, val message: String?, val folders: List<ResourceFolder>?)
