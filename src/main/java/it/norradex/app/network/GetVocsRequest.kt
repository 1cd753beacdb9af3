/*
 * Request data holding one integer store_id, same shape as GetCircularsRequest.
 */
package it.norradex.app.network

data class GetVocsRequest(val store_id: Int)
