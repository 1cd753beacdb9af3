/*
 * Carries company, user and role identifiers for a survey request; the store id may be null.
 */
package it.norradex.app.network

data class SurveyRequest(
    val company_id: Int,
    val store_id: Int?,
    val user_role: String,
    val user_id: Int
)
