/*
 * Saves a yes/no answer as the label "Sì" or "No", both in the in-memory answers map and in
 * SharedPreferences under "<surveyId>-<idx>".
 */
package it.norradex.app.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import it.norradex.app.network.Survey

internal class SaveBooleanAnswer(
    private val answersMap: MutableMap<Int, String>,
    private val idx: Int,
    private val sharedPreferences: SharedPreferences?,
    private val survey: Survey
) : (Boolean) -> Unit {
    override fun invoke(yes: Boolean) {
        val label = if (yes) "Sì" else "No"
        answersMap[idx] = label
        sharedPreferences!!.edit { putString("${survey.id}-$idx", label) }
    }
}
