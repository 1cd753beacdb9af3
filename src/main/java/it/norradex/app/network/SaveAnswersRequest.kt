/*
 * Carries one user's survey answers for a store; action defaults to save_answers, and lat and lng
 * default to 0.0.
 */
package it.norradex.app.network

data class SaveAnswersRequest(
    val action: String = "save_answers",
    val survey_id: Int,
    val store_id: Int,
    val user_id: Int,
    val answers: List<AnswerItem>,
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
