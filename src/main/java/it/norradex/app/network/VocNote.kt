/*
 * One note on a VOC entry, with author and status change.
 */
package it.norradex.app.network

data class VocNote(
    val full_name: String,
    val role: String,
    val note_text: String,
    val old_status: String,
    val new_status: String,
    val created_at: String
)
