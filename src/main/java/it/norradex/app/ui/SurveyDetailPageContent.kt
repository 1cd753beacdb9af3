/*
 * Renders the bottom navigation row of a paged survey and, on the last editable page, builds and
 * submits the full answer list. The composable reads the shared currentPageIndex to choose which
 * buttons to show, and the back and next handlers change that same index. Moving forward is
 * allowed only when validateCurrentPage accepts the current page, unless the survey is read-only.
 * validateAndSubmit checks the current page again, then walks every element of the survey's JSON
 * structure to turn answersMap entries into AnswerItem objects for model.submitAnswers. If the
 * structure cannot be read, msgErrData is shown instead.
 */
package it.norradex.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.AnswerItem
import it.norradex.app.network.Survey
import org.json.JSONArray

/**
 * answersMap is keyed by an element's position in survey.json_structure, the same index
 * validateAndSubmit uses. actionState controls whether the send button is enabled.
 */
class SurveyDetailPageContent(private val surveyPages: List<SurveyPage>, private val currentPageIndex: MutableIntState, private val isReadOnly: Boolean, private val idToIndexMap: Map<String, Int>, private val context: Context, private val primaryBlue: Color, private val survey: Survey, private val ndFallback: String, private val model: VirtusViewModel, private val msgErrData: String, private val answersMap: SnapshotStateMap<Int, String>, private val actionState: State<UiState<*>>) {

    /**
     * Previous page button
     */
    private fun goToPreviousPage() {
        // This is reached only from the back button, which is shown only when the index is above
        // 0, so the index never goes below 0.
        currentPageIndex.intValue = currentPageIndex.intValue - 1
    }

    /**
     * Next page button; read-only surveys skip validation
     */
    private fun goToNextPage() {
        if (!isReadOnly && !validateCurrentPage(answersMap, idToIndexMap, surveyPages[currentPageIndex.intValue])) {
            Toast.makeText(context, context.getString(R.string.survey_err_mandatory_fields), Toast.LENGTH_SHORT).show()
        } else {
            // The next button exists only when the current page is not the last one, so the index
            // stays within surveyPages.
            currentPageIndex.intValue = currentPageIndex.intValue + 1
        }
    }

    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // For example, with 3 pages, index 2 is the last page.
            val isLast = currentPageIndex.intValue == surveyPages.size - 1
            if (currentPageIndex.intValue > 0) {
                OutlinedButton(
                    onClick = { goToPreviousPage() },
                    modifier = Modifier.weight(1f).height(52.dp),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    SurveyDetailScreenSingletons.backButtonContent.invoke(this, currentComposer, 0)
                }
                // No spacer when nothing follows the back button
                if (!isLast || !isReadOnly) {
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
            // Last page and editable shows send; any earlier page shows next; last page and
            // read-only shows only the back button, if any.
            if (isLast && !isReadOnly) {
                Button(
                    onClick = {
                        validateAndSubmit(surveyPages, context, survey, ndFallback, answersMap, model, msgErrData, currentPageIndex, idToIndexMap)
                    },
                    modifier = Modifier.weight(1f).height(52.dp),
                    enabled = actionState.value !is UiState.Loading,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))
                ) {
                    SendReportButtonContent(actionState).invoke(this)
                }
            } else if (!isLast) {
                Button(
                    onClick = { goToNextPage() },
                    modifier = Modifier.weight(1f).height(52.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = primaryBlue)
                ) {
                    SurveyDetailScreenSingletons.forwardButtonContent.invoke(this, currentComposer, 0)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        internal fun validateAndSubmit(surveyPages: List<SurveyPage>, context: Context, survey: Survey, ndFallback: String, answers: SnapshotStateMap<Int, String>, model: VirtusViewModel, msgErrData: String, currentPageIndex: MutableIntState, idToIndexMap: Map<String, Int>) {
            // Only the current page is checked here; earlier pages were checked when the user
            // moved forward from them.
            if (!validateCurrentPage(answers, idToIndexMap, surveyPages[currentPageIndex.intValue])) {
                Toast.makeText(context, context.getString(R.string.survey_err_mandatory_fields), Toast.LENGTH_SHORT).show()
                return
            }
            
            try {
                // A malformed structure throws here and falls through to the catch below without
                // submitting.
                val structure = JSONArray(survey.json_structure)
                val answerItems = ArrayList<AnswerItem>()
                
                // The loop index is the answersMap key for that element.
                for (index in 0 until structure.length()) {
                    val element = structure.getJSONObject(index)
                    val type = element.optString("tipo", "")
                    val name = element.optString("quesito", "")
                    val linkId = element.optString("link_id", "")
                    val linkValue = element.optString("link_valore", "")
                    
                    // Page breaks produce no item, but sections still produce one, always with
                    // ndFallback.
                    if (type != "PAGE_BREAK") {
                        // Elements that isVisible rejects for their link_id and link_valore are
                        // sent as ndFallback, whatever was typed into them.
                        val isVisible = isVisible(idToIndexMap, answers, linkId, linkValue)
                        
                        val answer = if (isVisible && type != "SECTION") {
                            // A missing or blank answer is replaced by ndFallback.
                            answers[index]?.takeUnless { it.isBlank() } ?: ndFallback
                        } else {
                            ndFallback
                        }
                        
                        // Long photo values are sent without the part up to the first comma
                        val finalAnswer = if (type == "PHOTO" && answer.length > 100 && answer.contains(",")) {
                            // For example, a 150-character value "abc,xyz…" is sent as "xyz…",
                            // while a value of 100 characters or fewer is sent whole.
                            answer.substringAfter(",")
                        } else {
                            answer
                        }
                        
                        answerItems.add(AnswerItem(name, type, finalAnswer))
                    }
                }
                
                // A null store_id is sent as 1.
                model.submitAnswers(survey.id, survey.store_id ?: 1, answerItems)
                
            } catch (e: Exception) {
                Toast.makeText(context, msgErrData, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
