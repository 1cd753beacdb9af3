/*
 * Saves free text for one question, and each call overwrites the earlier value.
 */
package it.norradex.app.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import it.norradex.app.network.Survey

internal class SaveTextAnswer(
    private val answersMap: MutableMap<Int, String>,
    private val idx: Int,
    private val sharedPreferences: SharedPreferences?,
    private val survey: Survey
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The map is written before the preferences are dereferenced, so a null preferences object
        // throws after the in-memory answer has already changed.
        answersMap[idx] = text
        // Answers are persisted under "<surveyId>-<questionIndex>"
        sharedPreferences!!.edit { putString("${survey.id}-$idx", text) }
    }
}
