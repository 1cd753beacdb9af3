/*
 * Carries a ticket id, store and user ids and the ticket's text fields; photos, a list of strings,
 * default to null.
 */
package it.norradex.app.network

data class UpdateVocRequest(
    val ticket_id: Int,
    val store_id: Int,
    val user_id: Int,
    val title: String,
    val description: String,
    val category: String,
    val classification: String,
    val status: String,
    val note: String,
    val photos: List<String>? = null
)
