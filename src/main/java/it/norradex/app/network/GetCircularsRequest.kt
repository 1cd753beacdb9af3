/*
 * Request data holding a single integer store_id and nothing else.
 */
package it.norradex.app.network

data class GetCircularsRequest(val store_id: Int)
