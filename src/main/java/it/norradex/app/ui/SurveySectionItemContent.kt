/*
 * Renders one survey section as an item of a lazy list, showing nothing unless the section and at
 * least one of its fields pass isVisible against the current answers. If any visible field has
 * type DISPLAY_ZONE, the section switches to matrix mode: a header taken from that field plus a
 * DisplayZoneMatrix, whose saves go through updateAndSyncAnswer. Otherwise every visible field is
 * drawn by SurveyFieldItem inside a single card, with dividers between fields. The class holds the
 * shared state (answers, photo index, pending photo URI, camera launchers), so each call needs
 * only the item index.
 */
package it.norradex.app.ui

import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.network.Survey

/**
 * answersMap is keyed by a field's originalIndex. Because it is a snapshot map, reading it during
 * composition makes this item recompose when an answer that drives visibility changes.
 */
class SurveySectionItemContent(
    private val items: List<SurveySection>,
    private val bgApp: Color,
    private val answersMap: androidx.compose.runtime.snapshots.SnapshotStateMap<Int, String>,
    private val isReadOnly: Boolean,
    private val appToken: String?,
    private val sharedPreferences: android.content.SharedPreferences,
    private val survey: Survey,
    private val idToIndexMap: Map<*, *>,
    private val textMuted: Color,
    private val dividerColor: Color,
    private val textDark: Color,
    private val primaryBlue: Color,
    private val currentPhotoIndex: androidx.compose.runtime.MutableState<Int>,
    private val context: android.content.Context,
    private val tempPhotoUriString: androidx.compose.runtime.MutableState<String?>,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>
) {

    @Composable
    fun invoke(
        lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int
    ) {
        // index must fall within items, or the list lookup throws.
        val section = items[index]
        // Each field is filtered on its own linkId and linkValore, so fields whose controlling
        // answer does not match are dropped before layout. Dividers and matrix detection see only
        // the fields that remain.
        val visibleFields = section.fields.filter { isVisible(idToIndexMap, answersMap, it.linkId, it.linkValore) }
        
        // A visible section whose fields are all hidden renders nothing, not even its title
        // header.
        if (isVisible(idToIndexMap, answersMap, section.linkId, section.linkValore) && visibleFields.isNotEmpty()) {
            val containsDisplayZone = visibleFields.any { it.tipo == "DISPLAY_ZONE" }
            // find returns the first DISPLAY_ZONE field, and the null check lets the compiler
            // treat it as non-null. In this mode only that field is drawn; any other visible
            // fields of the section are not rendered.
            val displayZoneCampo = visibleFields.find { it.tipo == "DISPLAY_ZONE" }
            
            if (containsDisplayZone && displayZoneCampo != null) {
                // MODALITÀ MATRICE
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bgApp, RectangleShape)
                        .padding(16.dp, 12.dp)
                ) {
                    // Titolo: il quesito del campo, oppure il titolo della sezione se vuoto
                    val quesito = displayZoneCampo.quesito
                    Text(
                        text = (if (quesito.isEmpty()) section.title else quesito).uppercase(),
                        color = textMuted,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 1.2.sp
                    )
                }

                val rawOpzioni = displayZoneCampo.opzioni
                // When no answer is stored yet for this originalIndex, the matrix receives an
                // empty string.
                val rawRisposta = answersMap[displayZoneCampo.originalIndex] ?: ""
                    
                // onSave gets the new JSON string and writes it under the same display-zone field.
                // Shared preferences and the survey are passed along so the answer is synced as
                // well as stored.
                DisplayZoneMatrix(
                    rawOpzioni = rawOpzioni,
                    rawRisposta = rawRisposta,
                    isReadOnly = isReadOnly,
                    appToken = appToken,
                    onSave = { newJson ->
                        updateAndSyncAnswer(answersMap, displayZoneCampo, newJson, sharedPreferences, survey)
                    }
                )
            } else {
                // MODALITÀ STANDARD (PER GLI ALTRI CAMPI)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bgApp, RectangleShape)
                        .padding(16.dp, 12.dp)
                ) {
                    Text(text = section.title.uppercase(), color = textMuted, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.2.sp)
                }
                // The spring with damping 0.5 and stiffness 200 gives a bouncy resize when fields
                // appear or disappear as answers change.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .animateContentSize(spring(dampingRatio = 0.5f, stiffness = 200f)),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    shape = RoundedCornerShape(12.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // Dividers are drawn only before fields after the first. For example,
                        // three visible fields get two half-alpha dividers, each padded 16dp
                        // vertically.
                        visibleFields.forEachIndexed {  i, campo ->
                            if (i > 0) HorizontalDivider(color = dividerColor.copy(alpha = 0.5f), modifier = Modifier.padding(vertical = 16.dp))
                                
                            // Every field in this item gets the same photo index, pending photo
                            // URI and camera launchers, so this state is shared across fields
                            // rather than kept per field.
                            SurveyFieldItem(
                                campo = campo,
                                answersMap = answersMap,
                                dividerColor = dividerColor,
                                textDark = textDark,
                                primaryBlue = primaryBlue,
                                sharedPreferences = sharedPreferences,
                                survey = survey,
                                isReadOnly = isReadOnly,
                                currentPhotoIndex = currentPhotoIndex,
                                context = context,
                                tempPhotoUriString = tempPhotoUriString,
                                cameraLauncher = cameraLauncher,
                                cameraPermissionLauncher = cameraPermissionLauncher,
                                textMuted = textMuted
                            )
                        }
                    }
                }
            }
        }
    }
}
