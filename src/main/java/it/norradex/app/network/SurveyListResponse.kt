/*
 * Holds a success flag, an optional message and a nullable list of surveys.
 */
package it.norradex.app.network

data class SurveyListResponse(
    val success: Boolean,
    val message: String?,
    val surveys: List<Survey>?
)
