/*
 * Groups SurveySection entries; by default each page gets its own empty mutable list.
 */
package it.norradex.app.ui

data class SurveyPage(
    val sections: MutableList<SurveySection> = mutableListOf()
)
