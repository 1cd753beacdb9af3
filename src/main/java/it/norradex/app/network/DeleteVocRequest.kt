/*
 * Request data holding one integer ticket_id and nothing else.
 */
package it.norradex.app.network

data class DeleteVocRequest(val ticket_id: Int)
