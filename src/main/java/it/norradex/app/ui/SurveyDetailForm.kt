// The survey detail the app shows.
package it.norradex.app.ui

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.content.edit
import coil.compose.AsyncImage
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.AnswerItem
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.Survey
import it.norradex.app.utils.TokenManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import q0.runComposable

/** Route "survey_detail" calls the survey detail in this form: it runs [SurveyDetailScreen] through the given composer. */
@JvmName("SurveyDetailScreenThroughComposer")
fun SurveyDetailScreen(viewModel: VirtusViewModel, survey: Survey, onNavigateBack: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { SurveyDetailScreen(viewModel, survey, onNavigateBack) }

/**
 * The survey detail the app shows, assembled from its pieces (fuller than the plainer
 * version, SurveyDetailScreenSource, which stays as it is): title with the page indicator and a progress bar, the current page's
 * sections (SurveySectionItemContent: typed fields, display-zone steppers), the price scanner for OCR_PRICE fields and
 * the back / forward / send row (SurveyDetailPageContent, which sends AnswerItems through save_answers). Answers are
 * kept as drafts in SharedPreferences "virtus_drafts" under "<surveyId>-<position>"; vendors and externals see the
 * survey read-only.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveyDetailScreen(viewModel: VirtusViewModel, survey: Survey, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // Collected as state, so the send's result (Success or Error) recomposes the screen and drives
    // the effect that shows the toast and leaves.
    val actionState = viewModel.actionState.collectAsState()
    // Read once per composition entry and passed down to every section.
    val token = remember { TokenManager(context).getToken() }
    // A missing role counts as operator. The role is lower-cased first, so "Vendor" and "VENDOR"
    // both count as vendor.
    val userRole = remember { TokenManager(context).getUserRole()?.lowercase() ?: "operator" }
    // This flag is passed to every field and to the page row. Only vendor and external are
    // read-only; any other role can edit.
    val isReadOnly = userRole == "vendor" || userRole == "external"

    // These four UI states are kept with rememberSaveable, so the open scanner, the pending photo
    // file, the photo question and the page shown survive a configuration change.
    val showOcrScanner = rememberSaveable { SurveyDetailScreenKt.createBooleanState() }
    // The camera writes to this file. The permission handler sets it just before launching, and
    // the camera result reads it back.
    val tempPhotoUri = rememberSaveable { SurveyDetailScreenKt.createPhotoUriState() }
    // Holds -1 until a photo question sets it. The camera result writes the photo at this position
    // and ignores a negative one.
    val currentPhotoIndex = rememberSaveable { SurveyDetailScreenKt.createSelectedIndexState() }
    val currentPageIndex = rememberSaveable { SurveyDetailScreenKt.createPageIndexState() }
    // Drafts live in private SharedPreferences, one string per question under
    // "<surveyId>-<position>". For example, "12-3" is the fourth question of survey 12.
    val prefs = remember { context.getSharedPreferences("virtus_drafts", Context.MODE_PRIVATE) }
    // Answers are keyed by the question's position in the JSON array, not by its id. Draft keys
    // and SurveyField.originalIndex use the same position.
    val answers = remember { mutableStateMapOf<Int, String>() }
    // Filled while the structure is parsed, mapping each question id to its position. Visibility
    // checks and page validation use it to find the linked answer.
    val idToIndexMap = remember { LinkedHashMap<String, Int>() }

    // Every page opens with a general section named by this string. It holds the fields that come
    // before any SECTION on that page.
    val generalSectionName = stringResource(R.string.survey_general_section)
    // The localized not-available text. An answer equal to it is not offered to the scanner as an
    // existing price, and the page row receives it for the send.
    val surveyNd = stringResource(R.string.survey_nd)
    val msgSent = stringResource(R.string.survey_toast_sent)
    val errSaveData = stringResource(R.string.toast_err_save_data)
    // Shown each time the scanner applies a price to a question.
    val msgPriceSaved = stringResource(R.string.survey_toast_saved_next)

    // Same structure as SurveyDetailScreenSource: PAGE_BREAK opens a page, SECTION a section, anything else is a field
    // of the current section; fields before any SECTION go to the page's general section.
    val surveyPages = remember(survey.json_structure) {
        // Starts with one page holding one general section, so fields before the first PAGE_BREAK
        // or SECTION always have a section to go into.
        val pages = mutableListOf(SurveyPage())
        var section = SurveySection("", generalSectionName, "", "")
        pages.last().sections.add(section)
        try {
            // A parse failure anywhere stops the loop but keeps the pages and fields built so far;
            // unreadable structure text leaves just the empty starting page.
            val arr = JSONArray(survey.json_structure)
            for (j in 0 until arr.length()) {
                val q = arr.getJSONObject(j)
                val id = q.optString("id", "")
                val tipo = q.optString("tipo", "TEXT")
                // Every entry with an id is mapped, including sections and page breaks, so a link
                // can point at any of them by id.
                if (id.isNotEmpty()) idToIndexMap[id] = j
                when (tipo) {
                    "PAGE_BREAK" -> {
                        // A page break starts a new page with its own general section. From here
                        // on, fields are added to that section, not to the previous page's.
                        pages.add(SurveyPage())
                        section = SurveySection("", generalSectionName, "", "")
                        pages.last().sections.add(section)
                    }
                    "SECTION" -> {
                        // A section keeps its own link id and value, so a whole section can be
                        // hidden by another answer. The fields after it are added to it.
                        section = SurveySection(id, q.optString("quesito", ""), q.optString("link_id", ""), q.optString("link_valore", ""))
                        pages.last().sections.add(section)
                    }
                    else -> section.fields.add(
                        SurveyField(j, id, tipo, q.optString("quesito", ""), q.optString("opzioni", ""), q.optString("link_id", ""),
                            q.optString("link_valore", ""), q.optBoolean("required", true))
                    )
                }
            }
        } catch (e: Exception) {}
        // Pages with no fields are dropped, but if every page is empty the unfiltered list is
        // kept, so there is always at least one page. For example, TEXT, PAGE_BREAK, SECTION
        // yields a single page.
        pages.filter { page -> page.sections.any { it.fields.isNotEmpty() } }.ifEmpty { pages }
    }

    // Drafts win; otherwise a previous answer (not blank, not "N/D") is taken and copied into the drafts.
    LaunchedEffect(survey, prefs) {
        // Runs again when the survey or the preferences object changes. Each question's draft is
        // looked up by its position, not its id.
        try {
            val arr = JSONArray(survey.json_structure)
            for (i in 0 until arr.length()) {
                val id = arr.getJSONObject(i).optString("id", "")
                // A stored draft always wins, even a blank one, since only null counts as missing
                // here.
                val saved = prefs.getString("${survey.id}-$i", null)
                val previous = survey.previous_answers?.get(id)
                if (saved != null) {
                    answers[i] = saved
                } else if (previous != null && previous.isNotBlank() && previous != "N/D") {
                    // A usable previous answer is also written to the drafts, so from then on it
                    // is found as a draft and wins on later loads.
                    answers[i] = previous
                    prefs.edit { putString("${survey.id}-$i", previous) }
                }
            }
        } catch (e: Exception) {}
    }

    // This scope belongs to the screen, so the photo read started by the camera result keeps
    // running after that callback returns, until the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Declared before the permission launcher, whose result needs this launcher to open the camera
    // after a grant.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        handleCameraResult(context, tempPhotoUri, currentPhotoIndex, scope, answers, prefs, survey, success)
    }
    // On a grant, this launcher's handler creates the photo file and starts the camera launcher
    // above.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        handleCameraPermissionResult(context, cameraLauncher, tempPhotoUri, granted)
    }

    // Keyed on the send's state. Success shows the toast, resets and goes back; Error shows the
    // message and stays; any other state does nothing.
    LaunchedEffect(actionState.value) {
        when (val state = actionState.value) {
            is UiState.Success<*> -> {
                Toast.makeText(context, msgSent, Toast.LENGTH_SHORT).show()
                // Reset before leaving, so the same Success is not acted on again the next time
                // the effect sees that state.
                viewModel.resetActionState()
                onNavigateBack()
            }
            is UiState.Error -> {
                Toast.makeText(context, context.getString(R.string.survey_toast_err_send, state.message), Toast.LENGTH_LONG).show()
                // Reset so that a later error, even one with the same message, changes the key and
                // shows its toast again.
                viewModel.resetActionState()
            }
            else -> {}
        }
    }

    // This palette is passed to the title, back button, sections and page row, so changing a
    // colour here restyles all of them.
    val primaryBlue = Color(0xFF2563EB)
    val textDark = Color(0xFF0F172A)
    val textMuted = Color(0xFF64748B)
    val dividerColor = Color(0xFFE2E8F0)
    val bgApp = Color(0xFFF1F5F9)

    // While the scanner shows, it replaces the whole screen. The function returns after drawing
    // it, so no Scaffold, list or page row is composed.
    if (showOcrScanner.value) {
        // Only the OCR_PRICE fields of the page shown go to the scanner. An index outside the
        // pages gives an empty list.
        val fields = surveyPages.getOrNull(currentPageIndex.intValue)?.sections.orEmpty().flatMap { it.fields }.filter { it.tipo == "OCR_PRICE" }
        // Each field is passed with its position, its question and its current answer. The answer
        // is passed only when it is not blank and not the not-available text, so "" is passed as
        // null. An applied price is stored at the question's position, and a toast confirms it.
        ScannerView(
            fields = fields.map { ScannerItemData(it.originalIndex, it.quesito, answers[it.originalIndex]?.takeIf { a -> a.isNotBlank() && a != surveyNd }) },
            model = viewModel,
            onClose = { SurveyDetailScreenKt.clearFlag(showOcrScanner) },
            onApplyAll = { qId, price ->
                SurveyIndexCallback(answers, qId, prefs, survey).invoke(price)
                Toast.makeText(context, msgPriceSaved, Toast.LENGTH_SHORT).show()
            }
        )
        return
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SurveyTitleContent(textDark.packed(), surveyPages, survey, textMuted.packed(), currentPageIndex).invoke(currentComposer, 0) },
                navigationIcon = { BackButtonContent(onNavigateBack, textDark.packed()).invoke(currentComposer, 0) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = bgApp
    ) { padding ->
        val page = surveyPages.getOrNull(currentPageIndex.intValue)
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Progress is the page shown plus one, divided by the page count, so the bar fills
            // completely on the last page.
            LinearProgressIndicator(
                progress = { SurveyDetailScreenBody.pageProgress(surveyPages, currentPageIndex) },
                modifier = Modifier.fillMaxWidth(),
                color = primaryBlue
            )
            // The list takes the height left above the page row, which stays fixed at the bottom.
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                // The scanner button is offered only when the page shown has at least one
                // OCR_PRICE field, in any of its sections.
                if (page?.sections.orEmpty().any { section -> section.fields.any { it.tipo == "OCR_PRICE" } }) {
                    item {
                        // Pressing it sets the scanner flag, and the next composition draws
                        // ScannerView instead of the page.
                        Button(
                            onClick = { SurveyDetailScreenBody.openScanner(showOcrScanner) },
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = textDark)
                        ) { SurveyDetailScreenSingletons.startScannerLabel.invoke(this, currentComposer, 0) }
                    }
                }
                // The sections of the page shown, or an empty list if the index is outside the
                // pages. Each section is drawn by its index into this list.
                val sections = page?.sections.orEmpty()
                items(sections.size) { index ->
                    SurveySectionItemContent(
                        sections, bgApp, answers, isReadOnly, token, prefs, survey, idToIndexMap, textMuted, dividerColor, textDark,
                        primaryBlue, currentPhotoIndex, context, tempPhotoUri, cameraLauncher, cameraPermissionLauncher
                    ).invoke(this, index)
                }
                // Keeps the last section from ending right against the page row.
                item { Spacer(Modifier.height(24.dp)) }
            }
            // The page row sits outside the list, so back, forward and send stay visible while the
            // sections scroll.
            Column(Modifier.fillMaxWidth().background(Color.White)) {
                SurveyDetailPageContent(
                    surveyPages, currentPageIndex, isReadOnly, idToIndexMap, context, primaryBlue, survey, surveyNd, viewModel,
                    errSaveData, answers, actionState
                ).invoke()
            }
        }
    }
}

/**
 * One survey field, drawn by its type: TEXT (and any type not named here) and NUMBER / OCR_PRICE as text fields,
 * BOOLEAN as Sì / No, SINGLE_CHOICE and MULTI_CHOICE from the comma-separated options, PHOTO as the camera button.
 * Every change is saved at once as the answer and its draft; in read-only mode nothing can be changed.
 */
@Composable
internal fun SurveyFieldItem(
    campo: SurveyField,
    answersMap: SnapshotStateMap<Int, String>,
    dividerColor: Color,
    textDark: Color,
    primaryBlue: Color,
    sharedPreferences: SharedPreferences,
    survey: Survey,
    isReadOnly: Boolean,
    currentPhotoIndex: MutableState<Int>,
    context: Context,
    tempPhotoUriString: MutableState<String?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    textMuted: Color,
) {
    // The field's position in the JSON array is the key for both its answer and its draft.
    val idx = campo.originalIndex
    // A missing answer is drawn as empty, so every type below starts blank or unselected.
    val answer = answersMap[idx] ?: ""
    Column(Modifier.fillMaxWidth()) {
        // Required fields get a trailing asterisk. required defaults to true when the structure
        // leaves it out.
        Text(if (campo.required) "${campo.quesito} *" else campo.quesito, color = textDark, fontWeight = FontWeight.Medium, fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))
        when (campo.tipo) {
            "BOOLEAN" -> Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both buttons are built from one list that pairs the value handed to the save
                // callback with the label's string resource.
                for ((value, label) in listOf(true to R.string.survey_bool_yes, false to R.string.survey_bool_no)) {
                    // A button is shown selected when the answer is the literal "Sì" or "No",
                    // whatever language its label is displayed in.
                    val selected = answer == (if (value) "Sì" else "No")
                    // A save callback for this answer position, created per button and called with
                    // that button's true or false.
                    val save = SaveBooleanAnswer(answersMap, idx, sharedPreferences, survey)
                    OutlinedButton(
                        onClick = { save(value) },
                        modifier = Modifier.weight(1f),
                        enabled = !isReadOnly,
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = if (selected) primaryBlue else Color.Transparent,
                            contentColor = if (selected) Color.White else textDark
                        )
                    ) { Text(stringResource(label)) }
                }
            }
            "SINGLE_CHOICE", "MULTI_CHOICE" -> {
                val isMulti = campo.tipo == "MULTI_CHOICE"
                // Multi-choice answers are comma-separated. Parsing trims each part and drops
                // empty ones, so "A, ,B" gives {A, B}. The set is mutable so the toggle can change
                // it.
                val selectedSet = answer.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableSet()
                // Options are parsed the same comma-separated way, so an option whose text
                // contains a comma becomes two options.
                for (opzione in campo.opzioni.split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
                    // Single choice compares the whole answer with the option; multi choice looks
                    // the option up in the parsed set.
                    val isChecked = if (isMulti) opzione in selectedSet else answer == opzione
                    // The whole row is the click target. The checkbox or radio gets null as its
                    // handler and only shows the state.
                    Row(
                        Modifier.fillMaxWidth().clickable(
                            enabled = !isReadOnly,
                            onClick = ToggleOptionAnswer(isMulti, isChecked, selectedSet, opzione, answersMap, idx, sharedPreferences, survey)
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (isMulti) Checkbox(isChecked, null, enabled = !isReadOnly) else RadioButton(isChecked, null, enabled = !isReadOnly)
                        Text(opzione, color = textDark, fontSize = 14.sp)
                    }
                }
            }
            "PHOTO" -> {
                // A photo counts as taken when the answer is neither blank nor "N/D". The
                // dimension note then shows, and the button offers a change instead of a first
                // shot.
                val hasPhoto = answer.isNotBlank() && answer != "N/D"
                if (hasPhoto) Text(stringResource(R.string.survey_photo_acquired_dim), color = textMuted, fontSize = 13.sp)
                // In read-only mode the button is left out entirely, not disabled, so only the
                // note can remain.
                if (!isReadOnly) {
                    OutlinedButton(
                        onClick = if (hasPhoto) {
                            // The retry action is used when a photo exists and the first-shot
                            // action otherwise. Both get this question's position and the shared
                            // camera state.
                            LaunchCameraRetryAction(idx, context, cameraLauncher, cameraPermissionLauncher, currentPhotoIndex, tempPhotoUriString)
                        } else {
                            LaunchCameraAction(idx, context, cameraLauncher, cameraPermissionLauncher, currentPhotoIndex, tempPhotoUriString)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        val content = if (hasPhoto) SurveyDetailScreenSingletons.changePhotoButtonContent else SurveyDetailScreenSingletons.takePhotoButtonContent
                        content.invoke(this, currentComposer, 0)
                    }
                }
            }
            else -> {
                // NUMBER and OCR_PRICE only switch to a decimal keyboard and the number
                // placeholder; the text typed is not checked here.
                val numeric = campo.tipo == "NUMBER" || campo.tipo == "OCR_PRICE"
                // Every keystroke goes to the save callback, so the answer and its draft follow
                // the typing. In read-only mode the text cannot be edited.
                OutlinedTextField(
                    value = answer,
                    onValueChange = SaveTextAnswer(answersMap, idx, sharedPreferences, survey),
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = isReadOnly,
                    placeholder = {
                        val placeholder = if (numeric) SurveyDetailScreenSingletons.numberAnswerPlaceholder else SurveyDetailScreenSingletons.textAnswerPlaceholder
                        placeholder.invoke(currentComposer, 0)
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = if (numeric) KeyboardType.Decimal else KeyboardType.Text),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = primaryBlue, unfocusedBorderColor = dividerColor)
                )
            }
        }
    }
}

/**
 * The display-zone question in its stepper form: one card per structure (its image, the total of its quantities),
 * opened by a tap to show a row of -/+ steppers per brand (BrandQuantityRow). Config {structures:[{name,image}],
 * brands:[String]} from the field's options; the answer is the JSON array [{struttura, brand, qty}] handed to [onSave].
 */
@Composable
internal fun DisplayZoneMatrix(rawOpzioni: String, rawRisposta: String, isReadOnly: Boolean, appToken: String?, onSave: (String) -> Unit) {
    val textDark = Color(0xFF0F172A)
    val textMuted = Color(0xFF64748B)
    val primaryBlue = Color(0xFF2563EB)
    val dividerColor = Color(0xFFE2E8F0)
    // Blank options are read as "{}" and unreadable ones as an empty object. Either way no
    // structures or brands result, and the read error is shown.
    val config = remember(rawOpzioni) { try { JSONObject(rawOpzioni.ifEmpty { "{}" }) } catch (e: Exception) { JSONObject() } }
    val structures = remember(config) {
        // Entries that are not objects are skipped before numbering, so a structure's index counts
        // only the readable entries.
        val arr = config.optJSONArray("structures") ?: JSONArray()
        (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.mapIndexed { i, o -> DisplayStructure(i, o.optString("name"), o.optString("image", "")) }
    }
    // Brands are read as plain strings. A missing array gives an empty list, which also makes the
    // matrix show the read error.
    val brands = remember(config) { config.optJSONArray("brands")?.let { arr -> (0 until arr.length()).map { arr.optString(it) } }.orEmpty() }
    // Rebuilt whenever the answer string changes. Quantities are keyed "structure||brand", so
    // {struttura: Banco, brand: X, qty: 3} becomes Banco||X mapped to 3.
    val dzQuantities = remember(rawRisposta) {
        val map = mutableStateMapOf<String, Int>()
        // A malformed entry stops the read but keeps the quantities read before it. A blank or
        // "N/D" answer starts with none.
        try {
            if (rawRisposta.isNotBlank() && rawRisposta != "N/D") {
                val arr = JSONArray(rawRisposta)
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    map[o.getString("struttura") + "||" + o.getString("brand")] = o.getInt("qty")
                }
            }
        } catch (e: Exception) {}
        map
    }
    // Holds the image file of the structure whose picture is open. While it is null, no dialog
    // shows.
    val showStructImage = remember { mutableStateOf<String?>(null) }
    // Image URLs carry the file name and the token as query parameters. A null token gives an
    // empty token value.
    val imageUrl = { file: String -> "${RetrofitClient.serverUrl("https://images.example/")}get_image.php?file=$file&token=${appToken.orEmpty()}" }

    // The dialog shows while a file is held. Dismissing it sets the state back to null.
    showStructImage.value?.let { image ->
        AlertDialog(
            onDismissRequest = { SurveyDetailScreenKt.clearStringState(showStructImage) },
            confirmButton = { StructImageSheetContent(showStructImage).invoke(currentComposer, 0) },
            text = { AsyncImage(model = imageUrl(image), contentDescription = null, modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp)) }
        )
    }

    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // With no structures or no brands nothing can be entered, so only the read error is shown.
        if (structures.isEmpty() || brands.isEmpty()) {
            Text(stringResource(R.string.survey_err_module_read), modifier = Modifier.padding(bottom = 16.dp), color = Color.Red, fontSize = 13.sp)
        } else for (struct in structures) {
            // rememberSaveable keeps the open state across a configuration change and starts it
            // closed again when the structure's name changes.
            var isExpanded by rememberSaveable(struct.name) { SurveyDetailScreenKt.createFlagState() }
            // The card's total sums this structure's quantities over the configured brands: 2 for
            // brand A and 3 for brand B give 5. Keys for brands not in the config are not counted.
            val totalQty = brands.sumOf { dzQuantities[struct.name + "||" + it] ?: 0 }
            // A tap anywhere on the card opens or closes it, and the size change animates with a
            // bouncy spring.
            Card(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).border(1.dp, dividerColor, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp)).clickable { isExpanded = !isExpanded }
                    .animateContentSize(animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // A structure without an image shows only its name, its total and the arrow.
                if (struct.imagePath.isNotEmpty()) {
                    AsyncImage(
                        model = imageUrl(struct.imagePath),
                        contentDescription = struct.name,
                        modifier = Modifier.fillMaxWidth().then(if (isExpanded) Modifier.wrapContentHeight() else Modifier.height(140.dp))
                            .background(Color(0xFFF1F5F9)),
                        contentScale = if (isExpanded) ContentScale.Fit else ContentScale.Crop
                    )
                }
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(struct.name.uppercase(), color = textDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text("Totale inseriti: $totalQty", color = primaryBlue, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    }
                    Icon(if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = textMuted)
                }
                // The brand steppers are composed only while the card is open. The quantity map
                // and onSave go to them unchanged.
                AnimatedVisibility(visible = isExpanded) {
                    BrandQuantityRow(dividerColor.packed(), brands, struct, dzQuantities, textDark.packed(), isReadOnly, onSave)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** Whether a question or section shows: always without a link, else when the linked answer equals the value (any case). */
internal fun isVisible(idToIndexMap: Map<*, *>, answers: Map<Int, String>, linkId: String, linkValue: String): Boolean {
    // Without a link, or with a link but no value, the item is always shown.
    if (linkId.isEmpty() || linkValue.isEmpty()) return true
    // A link to an id that is not in the structure also leaves the item shown.
    val linkedIdx = idToIndexMap[linkId] as? Int ?: return true
    // A missing linked answer counts as empty, and the comparison ignores case, so "si" matches
    // "SI".
    return (answers[linkedIdx] ?: "").equals(linkValue, ignoreCase = true)
}

/** A page passes when no visible required field of a visible section is blank or an empty matrix ("[]"). */
internal fun validateCurrentPage(answers: Map<Int, String>, idToIndexMap: Map<*, *>, page: SurveyPage): Boolean =
    page.sections.filter { isVisible(idToIndexMap, answers, it.linkId, it.linkValore) }.flatMap { it.fields }
        .filter { it.required && isVisible(idToIndexMap, answers, it.linkId, it.linkValore) }
        .none { answers[it.originalIndex].let { ans -> ans.isNullOrBlank() || ans == "[]" } }

/** Stores a display-zone answer and its draft (SurveyAnswerCallback). */
internal fun updateAndSyncAnswer(answersMap: SnapshotStateMap<Int, String>, field: SurveyField, json: String, prefs: SharedPreferences, survey: Survey) =
    SurveyAnswerCallback(answersMap, field, prefs, survey).invoke(json)

/**
 * The camera's answer for the photo question at [photoIndex]: unless the shot was cancelled (no success and no more than
 * 100 bytes written), the photo becomes the answer and its draft as a data URL ("data:image/jpeg;base64,...", read and
 * encoded off the main thread); the send strips the prefix.
 */
internal fun handleCameraResult(
    context: Context, tempPhotoUri: MutableState<String?>, photoIndex: MutableState<Int>, scope: CoroutineScope,
    answers: SnapshotStateMap<Int, String>, prefs: SharedPreferences, survey: Survey, success: Boolean,
) {
    // Without a file there is nothing to read, so the result is ignored.
    val uri = Uri.parse(tempPhotoUri.value ?: return)
    // The file is checked as well as the flag. More than 100 bytes available to read counts as a
    // photo, even when success is false.
    val hasData = try {
        context.contentResolver.openInputStream(uri)?.use { it.available() > 100 } ?: false
    } catch (e: Exception) {
        false
    }
    val idx = photoIndex.value
    // The shot is treated as cancelled only when both the flag and the file say no.
    if (!success && !hasData) {
        Toast.makeText(context, context.getString(R.string.survey_toast_cam_cancelled), Toast.LENGTH_SHORT).show()
    } else if (idx >= 0) {
        // Reading and Base64 encoding run on the IO dispatcher, off the main thread, inside the
        // screen's scope.
        scope.launch(Dispatchers.IO) {
            // If the stream cannot be opened, the coroutine ends without changing the answer.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@launch
            SurveyIndexCallback(answers, idx, prefs, survey).invoke("data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
    }
}

/** Camera permission answered: on a grant the camera opens on a new file of the cache (kept in [tempPhotoUri]). */
internal fun handleCameraPermissionResult(context: Context, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, tempPhotoUri: MutableState<String?>, granted: Boolean) {
    // A refused permission only shows a toast, and the camera is not opened.
    if (!granted) {
        Toast.makeText(context, context.getString(R.string.survey_toast_cam_permission), Toast.LENGTH_SHORT).show()
        return
    }
    try {
        // A new cache file for each shot, named by the current time in milliseconds, so shots do
        // not reuse each other's files.
        val photoFile = File(context.cacheDir, "survey_temp_${System.currentTimeMillis()}.jpg")
        photoFile.createNewFile()
        // The URI goes through FileProvider with the authority "<package name>.provider", so the
        // camera app can write into the app's cache.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", photoFile)
        // Stored before launching, because the camera result reads the file from this state.
        tempPhotoUri.value = uri.toString()
        cameraLauncher.launch(uri)
    } catch (e: Exception) {
        // Any failure while creating the file or the URI is shown with its message, and the camera
        // is not opened.
        Toast.makeText(context, context.getString(R.string.survey_toast_err, e.message), Toast.LENGTH_LONG).show()
    }
}

/**
 * SurveyDetailScreenSource's send ({fieldId: answer} JSON) through the existing save_answers call: one AnswerItem
 * (field id, no type, answer) per field, for the selected store.
 */
fun VirtusViewModel.submitSurvey(surveyId: Int, answersJson: String) {
    // The answers must be a JSON object. Any other text throws here, before anything is sent.
    val json = JSONObject(answersJson)
    // Without a selected store, the id 0 is sent. Values are read with getString, so numbers in
    // the JSON are sent as their text.
    submitAnswers(surveyId, tokenManager.getSelectedStoreId() ?: 0, json.keys().asSequence().map { AnswerItem(it, "", json.getString(it)) }.toList())
}

/**
 * The colour's packed bits as a Long, which is the form the content pieces take their colours in.
 */
private fun Color.packed() = value.toLong()

/**
 * The survey screen's state factories, flag setters, camera answers and restarts under the names the Java lambda holders
 * call (SurveyDetailScreenKt: ScreenActionThunk 3-7, ScreenCallbackDispatcher 13-15, BooleanCallback 1,
 * SurveySaveLambda 0, SurveyDetailLambda). No file has that facade: the screen lives in SurveyDetailForm.kt and
 * SurveyDetailScreenSource.kt, its pieces in SurveyDetailScreenParts.kt.
 */
internal object SurveyDetailScreenKt {
    /** Whether the price scanner shows. */
    @JvmStatic
    fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

    /** Whether a display-zone structure is opened. */
    @JvmStatic
    fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

    /** The file the camera writes the photo to, none yet. */
    @JvmStatic
    fun createPhotoUriState(): MutableState<String?> = mutableStateOf(null)

    /** The photo question the camera answers, none yet (-1). */
    @JvmStatic
    fun createSelectedIndexState(): MutableState<Int> = mutableStateOf(-1)

    /** The page shown, the first one. */
    @JvmStatic
    fun createPageIndexState(): MutableIntState = mutableIntStateOf(0)

    /** The structure image's dialog dismissed. */
    @JvmStatic
    fun clearStringState(state: MutableState<String?>): Any {
        // Returns Unit as Any, like the other functions of these objects, so callers that expect
        // an object result can use them.
        state.value = null
        return Unit
    }

    /** The price scanner closed. */
    @JvmStatic
    fun clearFlag(state: MutableState<Boolean>): Any {
        // Clearing the flag lets the next composition draw the survey again instead of the
        // scanner.
        state.value = false
        return Unit
    }

    /** A tap on a section or structure card opens or closes it. */
    @JvmStatic
    fun toggleExpanded(state: MutableState<Boolean>): Any {
        // Flips the flag on each call, so two taps leave the card as it was.
        state.value = !state.value
        return Unit
    }

    // Forwards to the top-level function of the same name. The name is fully qualified so the call
    // does not resolve to this method itself.
    @JvmStatic
    fun handleCameraPermissionResult(
        context: Context, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, tempPhotoUri: MutableState<String?>,
        granted: Boolean,
    ): Any = it.norradex.app.ui.handleCameraPermissionResult(context, cameraLauncher, tempPhotoUri, granted)

    // Same forwarding, fully qualified to reach the top-level camera result handler.
    @JvmStatic
    fun handleCameraResult(
        context: Context, tempPhotoUri: MutableState<String?>, photoIndex: MutableState<Int>, scope: CoroutineScope,
        answers: SnapshotStateMap<Int, String>, prefs: SharedPreferences, survey: Survey, success: Boolean,
    ): Any = it.norradex.app.ui.handleCameraResult(context, tempPhotoUri, photoIndex, scope, answers, prefs, survey, success)

    /** The screen's two restarts (SurveyDetailLambda kind 0 and the other kinds): composed again through the composer. */
    @JvmStatic
    fun rebuildSurveyDetailScreen(
        viewModel: VirtusViewModel, survey: Survey, onNavigateBack: () -> Unit, changed: Int, composer: Composer, ignored: Int,
    ): Any {
        // changed gets its lowest bit set, but the composer-taking overload ignores it and
        // composes the screen again.
        SurveyDetailScreen(viewModel, survey, onNavigateBack, composer, changed or 1)
        return Unit
    }

    @JvmStatic
    fun redrawSurveyDetailScreen(
        viewModel: VirtusViewModel, survey: Survey, onNavigateBack: () -> Unit, changed: Int, composer: Composer, ignored: Int,
    ): Any {
        // Same body as the rebuild above, so both restart paths compose the screen the same way.
        SurveyDetailScreen(viewModel, survey, onNavigateBack, composer, changed or 1)
        return Unit
    }
}

/** The structure image sheet's close button (ScreenCallbackDispatcher kind 0; StructImageSheetContent). */
internal object StructImageDismiss {
    /**
     * Passes null to setStructImage. DisplayZoneMatrix shows the image dialog only while this
     * state is non-null.
     */
    @JvmStatic
    fun dismissStructImage(showStructImage: MutableState<String?>): Any = setStructImage(showStructImage, null)
}

/** A brand's -/+ steppers (DisplayZoneMatrixLambda kinds 0 and 1; BrandQuantityRow). */
internal object BrandQuantityStepper {
    /**
     * Forwards unchanged to BrandQuantityRow, with the quantity map shared with DisplayZoneMatrix,
     * the key, the quantity and the answer callback.
     */
    @JvmStatic
    fun decrementQuantity(quantities: SnapshotStateMap<String, Int>, key: String, quantity: Int, onAnswerChanged: (String) -> Unit): Any =
        BrandQuantityRow.decrementQuantity(quantities, key, quantity, onAnswerChanged)

    /**
     * The increment counterpart of the method above, with the same arguments.
     */
    @JvmStatic
    fun incrementQuantity(quantities: SnapshotStateMap<String, Int>, key: String, quantity: Int, onAnswerChanged: (String) -> Unit): Any =
        BrandQuantityRow.incrementQuantity(quantities, key, quantity, onAnswerChanged)
}

/** The screen body's scanner button (ScreenCallbackDispatcher kind 1) and page progress (ScreenThunk kind 5). */
internal object SurveyDetailScreenBody {
    @JvmStatic
    fun openScanner(showOcrScanner: MutableState<Boolean>): Any {
        // The next composition draws ScannerView and returns before the Scaffold.
        showOcrScanner.value = true
        return Unit
    }

    /** The share of the survey done with the page shown: page 2 of 4 gives 0.5. */
    @JvmStatic
    fun pageProgress(surveyPages: List<*>, currentPageIndex: MutableIntState): Float =
        (currentPageIndex.intValue + 1f) / surveyPages.size
}

/**
 * The page row's buttons (SurveyDetailPageContent): back (ValueThunk kind 2, the row's only lambda that holds the page
 * index alone) and send (VirtusLoginLambda kind 0).
 */
internal object SurveyDetailPageButtons {
    @JvmStatic
    fun goToPreviousPage(currentPageIndex: MutableIntState): Any {
        // The index is not checked here. The screen reads the page with getOrNull.
        currentPageIndex.intValue = currentPageIndex.intValue - 1
        return Unit
    }

    /**
     * Forwards every argument unchanged to SurveyDetailPageContent.validateAndSubmit.
     */
    @JvmStatic
    fun validateAndSubmit(
        surveyPages: List<SurveyPage>, context: Context, survey: Survey, ndFallback: String, answers: SnapshotStateMap<Int, String>,
        model: VirtusViewModel, msgErrData: String, currentPageIndex: MutableIntState, idToIndexMap: Map<String, Int>,
    ): Any = SurveyDetailPageContent.validateAndSubmit(
        surveyPages, context, survey, ndFallback, answers, model, msgErrData, currentPageIndex, idToIndexMap,
    )
}
