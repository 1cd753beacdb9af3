/*
 * Click handler for one option of a choice question. In multi-select mode it flips the option in
 * the shared selected set and saves the joined list; in single mode the option replaces the
 * answer. Both modes write the answers map and SharedPreferences under "<surveyId>-<idx>".
 */
package it.norradex.app.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import it.norradex.app.network.Survey

internal class ToggleOptionAnswer(
    private val isMulti: Boolean,
    private val isChecked: Boolean,
    private val selectedSet: MutableSet<String>,
    private val opzione: String,
    private val answersMap: MutableMap<Int, String>,
    private val idx: Int,
    private val sharedPreferences: SharedPreferences?,
    private val survey: Survey
) : () -> Unit {
    override fun invoke() {
        if (isMulti) {
            // Multiple choice: the selected options are stored as a comma-separated list
            if (isChecked) selectedSet.remove(opzione) else selectedSet.add(opzione)
            // For example, the set {A, B} becomes "A, B", and an empty set is saved as an empty
            // string.
            val newStr = selectedSet.joinToString(", ")
            answersMap[idx] = newStr
            sharedPreferences!!.edit { putString("${survey.id}-$idx", newStr) }
        } else {
            answersMap[idx] = opzione
            sharedPreferences!!.edit { putString("${survey.id}-$idx", opzione) }
        }
    }
}
