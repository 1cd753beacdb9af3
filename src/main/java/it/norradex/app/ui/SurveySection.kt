package it.norradex.app.ui

/**
 * hashCode covers the mutable fields list, so mutating it breaks hash-based lookups.
 */
data class SurveySection(
    val id: String,
    val title: String,
    val linkId: String,
    val linkValore: String,
    val fields: MutableList<SurveyField> = mutableListOf()
)

/** The section's title under the name SurveyDetailScreenSource reads. */
val SurveySection.sectionName: String get() = title
