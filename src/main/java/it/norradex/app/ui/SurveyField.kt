/*
 * Immutable value record for one survey field; equality compares all eight properties.
 */
package it.norradex.app.ui

data class SurveyField(
    val originalIndex: Int,
    val id: String,
    val tipo: String,
    val quesito: String,
    val opzioni: String,
    val linkId: String,
    val linkValore: String,
    val required: Boolean
)
