/*
 * Holds one survey, with its structure as a JSON string; the store fields and previous answers
 * default to null.
 */
package it.norradex.app.network

data class Survey(
    val id: Int,
    val title: String,
    val json_structure: String,
    val store_id: Int? = null,
    val store_name: String? = null,
    val city: String? = null,
    val previous_answers: Map<String, String>? = null
)
