/*
 * Pairs a success flag and optional message with a nullable VocItem list.
 */
package it.norradex.app.network

data class VocListResponse(
    val success: Boolean,
    val message: String?,
    val vocs: List<VocItem>?
)
