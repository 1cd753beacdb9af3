/*
 * Holds one VOC entry with its status, category and author; classification, photos, author fields
 * and notes default to null when not passed.
 */
package it.norradex.app.network

data class VocItem(
    val id: Int,
    val title: String,
    val description: String,
    val status: String,
    val created_at: String,
    val voc_type: String?,
    val category: String?,
    val classification: String? = null,
    val attachments_count: Int,
    val attached_photos: List<String>? = null,
    val author_name: String? = null,
    val author_role: String? = null,
    val notes: List<VocNote>? = null
)
