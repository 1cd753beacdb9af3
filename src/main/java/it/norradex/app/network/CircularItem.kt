/*
 * Carries one circular's text, priority, author and creation time, with a nullable photo list.
 */
package it.norradex.app.network

data class CircularItem(
    val id: Int,
    val title: String,
    val content: String,
    val priority: String,
    val created_at: String,
    val author_name: String,
    val attached_photos: List<String>?
)
