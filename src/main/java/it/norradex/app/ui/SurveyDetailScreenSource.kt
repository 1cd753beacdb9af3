// A plainer survey detail, kept as it was; the app shows the fuller SurveyDetailScreen (SurveyDetailForm.kt).
package it.norradex.app.ui

import android.Manifest
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.content.edit

import coil.compose.AsyncImage

import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.RetrofitClient
import it.norradex.app.network.Survey
import it.norradex.app.utils.TokenManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Renders a quantity grid of structures by brands. Structures and brands come from jsonConfig, and
 * quantities come from currentAnswer. Each structure gets a collapsible card with one number field
 * per brand. After any edit the whole grid is turned back into a JSON array and passed to
 * onAnswerChanged, so the caller holds the only saved copy and feeds it back in as currentAnswer.
 */
@Composable
fun DisplayZoneMatrix(
    jsonConfig: String,
    currentAnswer: String,
    isReadOnly: Boolean,
    token: String,
    onAnswerChanged: (String) -> Unit
) {
    // Palette for this grid. The values are rebuilt on each composition and used only for text,
    // totals and dividers.
    val primaryBlue = Color(0xFF2563EB)
    val textDark = Color(0xFF0F172A)
    val textMuted = Color(0xFF64748B)
    val dividerColor = Color(0xFFE2E8F0)

    // Parsed again only when jsonConfig changes. An empty config is swapped for "{}", so the
    // lookup finds no array and the list stays empty instead of throwing. On a parse error the
    // list keeps any entries added before the failure.
    val structures = remember(jsonConfig) {
        val list = mutableListOf<DisplayStructure>()
        try {
            val arr = JSONObject(if (jsonConfig.isEmpty()) "{}" else jsonConfig).optJSONArray("structures")
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    // Each structure keeps its array position and its name ("" if missing). The
                    // image path defaults to "", which hides the card image further down.
                    list.add(DisplayStructure(i, obj.optString("name"), obj.optString("image", "")))
                }
            }
        } catch (e: Exception) {}
        list
    }

    // Same pattern as the structures: brand names are read in array order. An empty list, like an
    // empty structure list, switches the whole grid to the "not configured" message.
    val brands = remember(jsonConfig) {
        val list = mutableListOf<String>()
        try {
            val arr = JSONObject(if (jsonConfig.isEmpty()) "{}" else jsonConfig).optJSONArray("brands")
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    list.add(arr.getString(i))
                }
            }
        } catch (e: Exception) {}
        list
    }

    // Quantities keyed by "structure||brand"
    val dzQuantities = remember(currentAnswer) {
        // A state map, so writing a quantity recomposes the card totals and fields at once. It is
        // rebuilt whenever currentAnswer changes, so the value the caller echoes back after
        // onAnswerChanged is parsed again from JSON. For example,
        // [{"struttura":"A","brand":"X","qty":3}] becomes map["A||X"] = 3.
        val map = mutableStateMapOf<String, Int>()
        try {
            // Blank, "[]" and "N/D" all mean no quantities yet. Any other text that is not an
            // array of objects with struttura, brand and qty throws at the first bad entry, and
            // the map keeps only the entries read before it.
            if (!currentAnswer.isBlank() && currentAnswer != "[]" && currentAnswer != "N/D") {
                val arr = JSONArray(currentAnswer)
                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    map[obj.getString("struttura") + "||" + obj.getString("brand")] = obj.getInt("qty")
                }
            }
        } catch (e: Exception) {}
        map
    }

    var showStructImage by remember { mutableStateOf<String?>(null) }

    if (showStructImage != null) {
        AlertDialog(
            onDismissRequest = { showStructImage = null },
            confirmButton = {
                TextButton(onClick = { showStructImage = null }) { Text("Chiudi") }
            },
            text = {
                AsyncImage(
                    model = "${RetrofitClient.serverUrl("https://images.example/")}get_image.php?file=${showStructImage}&token=$token",
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp)
                )
            }
        )
    }

    // The grid is drawn only when both lists have entries; otherwise a single red notice replaces
    // it.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (structures.isEmpty() || brands.isEmpty()) {
            Text(
                "Modulo non configurato dal pannello Web.",
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color.Red,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        } else {
            // One card per configured structure. The list order sets the card order.
            for (struct in structures) {
                // Each card starts collapsed and flips when tapped anywhere on its surface.
                var isExpanded by rememberSaveable { mutableStateOf(false) }

                // Only brands in the current config are counted, so stored keys for other brands
                // do not affect the total. With brands X and Y, and A||X = 3 and A||Y = 2, card A
                // shows 5.
                var totalQty = 0
                for (brand in brands) {
                    totalQty += dzQuantities[struct.name + "||" + brand] ?: 0
                }

                // The border and clip share one 12dp shape, so the tap area and outline match the
                // rounded corners. animateContentSize comes last so the expand and collapse height
                // change is animated. A spring with dampingRatio below 1 lets the size overshoot
                // slightly before settling.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp)
                        .border(1.dp, dividerColor, RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { isExpanded = !isExpanded }
                        .animateContentSize(animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The image is shown only when the structure has a path. Collapsed, it is
                        // a 140dp cropped strip; expanded, it takes its natural height and is
                        // fitted, so the whole picture shows.
                        if (struct.imagePath.isNotEmpty()) {
                            // The address is the base from RetrofitClient.serverUrl plus
                            // get_image.php, with the file path and the session token as query
                            // parameters.
                            AsyncImage(
                                model = "${RetrofitClient.serverUrl("https://images.example/")}get_image.php?file=${struct.imagePath}&token=$token",
                                contentDescription = struct.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(if (isExpanded) Modifier.wrapContentHeight() else Modifier.height(140.dp))
                                    .background(Color(0xFFF1F5F9)),
                                contentScale = if (isExpanded) ContentScale.Fit else ContentScale.Crop
                            )
                        }
                        // Header row: the name on the left takes all spare width through
                        // weight(1f), so the arrow stays at the right edge.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    struct.name.uppercase(),
                                    color = textDark,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                // Shows the sum worked out above, so it updates as soon as any
                                // brand quantity in this structure changes.
                                Text(
                                    "Totale inseriti: $totalQty",
                                    color = primaryBlue,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                            // The arrow mirrors isExpanded: up while the brand rows are open, down
                            // while they are hidden.
                            Icon(
                                if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = "Espandi",
                                tint = textMuted
                            )
                        }
                        // The brand rows exist only while the card is expanded; collapsing removes
                        // them from composition.
                        AnimatedVisibility(visible = isExpanded) {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                HorizontalDivider(color = dividerColor)
                                for (brand in brands) {
                                    // Uses the same "structure||brand" format as the parser, so
                                    // stored quantities line up with their rows.
                                    val key = struct.name + "||" + brand
                                    val qty = dzQuantities[key] ?: 0
                                    Row(
                                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(brand, modifier = Modifier.weight(1f), color = textDark, fontSize = 14.sp)
                                        // Read-only mode shows the stored number, with 0 for
                                        // missing entries. Edit mode shows a number field instead.
                                        if (isReadOnly) {
                                            Text(qty.toString(), color = textDark, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                        } else {
                                            // A zero quantity is shown as an empty field, so
                                            // typing "0" also leaves it blank. Input keeps only
                                            // digits, so "1a2" becomes 12. Empty text or a number
                                            // too large for Int gives 0 through toIntOrNull.
                                            OutlinedTextField(
                                                value = if (qty == 0) "" else qty.toString(),
                                                onValueChange = { input ->
                                                    dzQuantities[key] = input.filter { it.isDigit() }.toIntOrNull() ?: 0
                                                    val result = JSONArray()
                                                    for ((entryKey, entryQty) in dzQuantities) {
                                                        // Every map entry is written back, zeros and keys of
                                                        // brands no longer configured included. parts[0] is
                                                        // the text before the first separator, and getOrElse
                                                        // gives an empty brand when there is no separator.
                                                        // The resulting array string goes to
                                                        // onAnswerChanged.
                                                        val parts = entryKey.split("||")
                                                        result.put(
                                                            JSONObject()
                                                                .put("struttura", parts[0])
                                                                .put("brand", parts.getOrElse(1) { "" })
                                                                .put("qty", entryQty)
                                                        )
                                                    }
                                                    onAnswerChanged(result.toString())
                                                },
                                                modifier = Modifier.width(96.dp),
                                                singleLine = true,
                                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full survey screen. It splits survey.json_structure into pages and sections and keeps answers in
 * a state map keyed by each question's position in that array. Every answer change is mirrored to
 * SharedPreferences under "<survey id>-<index>" as a draft. Pages advance only after validation,
 * and the last page submits a JSON object keyed by question id through the view model. The OCR
 * scanner, when open, replaces the whole screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveyDetailScreenSource(
    viewModel: VirtusViewModel,
    survey: Survey,
    onNavigateBack: () -> Unit
) {
    // actionState drives the submit outcome in the LaunchedEffect further down. The token is read
    // once per composition lifetime, with "" when none is stored.
    val context = LocalContext.current
    val actionState by viewModel.actionState.collectAsState()
    val token = remember { TokenManager(context).getToken() ?: "" }

    // These four values use rememberSaveable because they must survive activity recreation, for
    // example while the camera app is in front. The camera result needs tempPhotoUri and
    // activeCameraIndex, and currentPage keeps the user on the same page.
    val showOcrScanner = rememberSaveable { mutableStateOf(false) }
    val tempPhotoUri = rememberSaveable { mutableStateOf<String?>(null) }
    val activeCameraIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    val currentPage = rememberSaveable { mutableIntStateOf(0) }

    // Drafts for every survey share this private preferences file. Keys carry the survey id, so
    // surveys do not clash.
    val prefs = remember { context.getSharedPreferences("virtus_drafts", Context.MODE_PRIVATE) }
    // Answers are keyed by the question's index in the raw JSON array, which matches
    // SurveyField.originalIndex and the draft keys.
    val answers = remember { mutableStateMapOf<Int, String>() }
    // Maps question id to array index, so visibility links written as ids can find their answer.
    // It is filled as a side effect of the page parse below and is not observable state.
    val questionIndexMap = remember { LinkedHashMap<String, Int>() }

    // Used both as the title of the implicit sections and as a marker: a section with this name
    // gets no header and is always expanded.
    val generalSectionName = stringResource(R.string.survey_general_section)
    val userRole = remember { TokenManager(context).getUserRole()?.lowercase() ?: "operator" }
    val isVendor = userRole == "vendor" || userRole == "external"

    // Starts with one page holding an unnamed general section, so questions before any SECTION or
    // PAGE_BREAK still have a home. PAGE_BREAK opens a new page with a fresh general section,
    // SECTION opens a section on the current page, and every other type becomes a field. For
    // example, [TEXT a, SECTION s, PHOTO b, PAGE_BREAK, TEXT c] gives page 1 = general[a] and
    // s[b], and page 2 = general[c].
    val surveyPages = remember(survey.json_structure) {
        val pages = mutableListOf<SurveyPage>()
        // This local shadows the saved currentPage state inside this block.
        var currentPage = SurveyPage()
        pages.add(currentPage)
        var currentSection = SurveySection("", generalSectionName, "", "")
        currentPage.sections.add(currentSection)

        // A parse error stops the loop and keeps the pages built so far. The final filter drops
        // pages with no field at all, such as the empty first page left by a leading PAGE_BREAK.
        // If every page is empty, the unfiltered list is kept, so at least one page always exists.
        try {
            val arr = JSONArray(survey.json_structure)
            for (j in 0 until arr.length()) {
                val q = arr.getJSONObject(j)
                val id = q.optString("id", "")
                val tipo = q.optString("tipo", "TEXT")
                val txt = q.optString("quesito", "")
                val opt = q.optString("opzioni", "")
                val linkId = q.optString("link_id", "")
                val linkVal = q.optString("link_valore", "")
                // Questions are required unless the JSON explicitly sets required to false.
                val req = q.optBoolean("required", true)

                // Ids of PAGE_BREAK and SECTION entries are indexed too, so a link may point at
                // any entry that has an id.
                if (id.isNotEmpty()) questionIndexMap[id] = j

                when (tipo) {
                    "PAGE_BREAK" -> {
                        currentPage = SurveyPage()
                        pages.add(currentPage)
                        currentSection = SurveySection("", generalSectionName, "", "")
                        currentPage.sections.add(currentSection)
                    }
                    "SECTION" -> {
                        currentSection = SurveySection(id, txt, linkId, linkVal)
                        currentPage.sections.add(currentSection)
                    }
                    else -> currentSection.fields.add(
                        SurveyField(j, id, tipo, txt, opt, linkId, linkVal, req)
                    )
                }
            }
        } catch (e: Exception) {}

        // Pages without any field are dropped, unless that would leave nothing
        pages.filter { page -> page.sections.any { it.fields.isNotEmpty() } }
            .ifEmpty { pages }
    }

    // Restore drafts, falling back to previous answers
    LaunchedEffect(survey, prefs) {
        // Each array position is checked in turn. A stored draft always wins. Otherwise a previous
        // answer for the same id is used unless it is blank or "N/D", and it is also written as a
        // draft, so it loads from prefs next time. The effect reruns only when survey or prefs
        // change.
        try {
            val arr = JSONArray(survey.json_structure)
            for (i in 0 until arr.length()) {
                val id = arr.getJSONObject(i).optString("id", "")
                val saved = prefs.getString("${survey.id}-$i", null)
                if (saved != null) {
                    answers[i] = saved
                } else {
                    val previous = survey.previous_answers
                    if (!previous.isNullOrEmpty() && previous.containsKey(id)) {
                        val ans = previous[id]
                        if (ans != null && !ans.isBlank() && ans != "N/D") {
                            answers[i] = ans
                            prefs.edit { putString("${survey.id}-$i", ans) }
                        }
                    }
                }
            }
        } catch (e: Exception) {}
    }

    // No link, or a link to an unknown id, means always visible. Otherwise the linked answer (""
    // if missing) must equal linkVal, ignoring case; link_valore "YES" matches an answer "yes".
    // Only that answer's text is compared, not whether the linked question is itself shown.
    fun isVisible(linkId: String, linkVal: String): Boolean {
        if (linkId.isEmpty() || linkVal.isEmpty()) return true
        val linkedIdx = questionIndexMap[linkId] ?: return true
        return (answers[linkedIdx] ?: "").equals(linkVal, ignoreCase = true)
    }

    // Fields in hidden sections and hidden fields are skipped. The page fails at the first
    // required, visible field whose answer is missing, blank or "[]", which is the empty grid
    // form.
    fun validateCurrentPage(page: SurveyPage): Boolean {
        for (sec in page.sections) {
            if (!isVisible(sec.linkId, sec.linkValore)) continue
            for (field in sec.fields) {
                if (field.required && isVisible(field.linkId, field.linkValore)) {
                    val ans = answers[field.originalIndex]
                    if (ans.isNullOrBlank() || ans == "[]") {
                        return false
                    }
                }
            }
        }
        return true
    }

    // Tied to this composition, so launched work is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // TakePicture is subclassed so the intent carries read and write grant flags and the same URI
    // in ClipData. Grant flags apply to data and ClipData URIs, not to extras, so without the
    // ClipData the camera app could not write to the FileProvider URI.
    val cameraLauncher = rememberLauncherForActivityResult(
        object : ActivityResultContracts.TakePicture() {
            override fun createIntent(context: Context, input: Uri): Intent {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.clipData = ClipData.newUri(context.contentResolver, "photo", input)
                return intent
            }
        }
    ) { success ->
        tempPhotoUri.value?.let { uriStr ->
            val uri = Uri.parse(uriStr)
            // Some camera apps report failure although the file was written
            val hasData = try {
                // Counts the capture as done when the file opens and reports more than 100
                // readable bytes. Any failure to open counts as no data.
                context.contentResolver.openInputStream(uri)?.use { it.available() > 100 } ?: false
            } catch (e: Exception) {
                false
            }
            // Only when the camera reports failure and the file is also too small is the capture
            // treated as cancelled.
            if (!success && !hasData) {
                Toast.makeText(context, context.getString(R.string.survey_toast_cam_cancelled), Toast.LENGTH_SHORT).show()
            } else {
                // The index was stored before the permission request. The answer saved is the
                // content URI string, which the PHOTO preview loads directly.
                val idx = activeCameraIndex.value
                if (idx != null) {
                    coroutineScope.launch(Dispatchers.IO) {
                        val value = uri.toString()
                        answers[idx] = value
                        prefs.edit { putString("${survey.id}-$idx", value) }
                    }
                }
            }
        }
    }

    // Photo flow step two: runs after the CAMERA permission request started by a PHOTO button.
    // Each capture gets a new empty file in the cache, named by timestamp.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            try {
                val imageFile = File(context.cacheDir, "survey_temp_${System.currentTimeMillis()}.jpg")
                imageFile.createNewFile()

                // The authority must match a FileProvider declared for the package. A missing
                // provider or path makes this throw, which is caught below and shown as a toast.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    imageFile
                )

                // Saved before launching so the camera callback can find the file even after
                // recreation.
                tempPhotoUri.value = uri.toString()
                cameraLauncher.launch(uri)
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.survey_toast_err, e.message), Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.survey_toast_cam_permission), Toast.LENGTH_SHORT).show()
        }
    }

    // stringResource can only run during composition, so texts needed inside effects and click
    // handlers are resolved here first. surveyNd is the placeholder sent for unanswered questions.
    val msgSent = stringResource(R.string.survey_toast_sent)
    val errSaveData = stringResource(R.string.toast_err_save_data)
    val surveyNd = stringResource(R.string.survey_nd)

    // Runs on each actionState change. Success shows a toast and leaves the screen. Error shows
    // the message and stays. Both reset the state through the view model, so the same outcome can
    // fire again on a later submit.
    LaunchedEffect(actionState) {
        when (actionState) {
            is UiState.Success -> {
                Toast.makeText(context, msgSent, Toast.LENGTH_SHORT).show()
                viewModel.resetActionState()
                onNavigateBack()
            }
            is UiState.Error -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.survey_toast_err_send, (actionState as UiState.Error).message),
                    Toast.LENGTH_LONG
                ).show()
                viewModel.resetActionState()
            }
            else -> {}
        }
    }

    // Palette for this screen, matching the grid colours above.
    val colorPrimaryBlue = Color(0xFF2563EB)
    val colorTextDark = Color(0xFF0F172A)
    val colorTextMuted = Color(0xFF64748B)
    val colorBackground = Color(0xFFF1F5F9)
    val colorBorder = Color(0xFFE2E8F0)
    val mutedToastMsg = stringResource(R.string.survey_toast_saved_next)

    // The scanner takes over the whole screen; the else branch holds the normal Scaffold. It gets
    // every OCR_PRICE field of the current page, whether visible or not.
    if (showOcrScanner.value) {
        val ocrFields = surveyPages.getOrNull(currentPage.value)
            ?.sections
            ?.flatMap { it.fields }
            ?.filter { it.tipo == "OCR_PRICE" }
            ?: emptyList()

        // A stored price is passed on only when it is not blank and not the placeholder, so
        // unanswered fields arrive as null.
        val scannerItems = ocrFields.map { f ->
            ScannerItemData(
                originalIndex = f.originalIndex,
                question = f.quesito,
                savedPrice = answers[f.originalIndex]?.takeIf { !it.isBlank() && it != surveyNd }
            )
        }

        // Each applied price is written to both the answer map and the draft store. A toast
        // follows each apply call.
        ScannerView(
            fields = scannerItems,
            model = viewModel,
            onClose = { showOcrScanner.value = false },
            onApplyAll = { qId, price ->
                answers[qId] = price
                prefs.edit { putString("${survey.id}-$qId", price) }
                Toast.makeText(context, mutedToastMsg, Toast.LENGTH_SHORT).show()
            }
        )
    } else {

    // Recomputed only when the page index or the parsed pages change, not on every keystroke.
    val hasOCRFields = remember(currentPage.value, surveyPages) {
        surveyPages.getOrNull(currentPage.value)?.sections?.flatMap { it.fields }?.any { it.tipo == "OCR_PRICE" } == true
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // The page indicator appears only for multi-page surveys. It is 1-based,
                        // so the first page shows 1.
                        Text(survey.title, fontWeight = FontWeight.Bold, fontSize = 14.sp, maxLines = 1, color = colorTextDark)
                        if (surveyPages.size > 1) {
                            Text(context.getString(R.string.survey_page_indicator, currentPage.value + 1, surveyPages.size, survey.id.toString()), color = colorTextMuted, fontSize = 11.sp)
                        }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = colorTextDark)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = colorBackground
    ) { padding ->
        val page = surveyPages.getOrNull(currentPage.value)
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // weight(1f) lets the list take the leftover height, so the navigation row stays
            // pinned below it.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Scanner shortcut, only when the current page has OCR_PRICE fields
                if (hasOCRFields) {
                    // Shown only when hasOCRFields is true; the tap opens the full-screen scanner
                    // for the current page.
                    item {
                        Button(
                            onClick = { showOcrScanner.value = true },
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = colorPrimaryBlue)
                        ) {
                            Icon(
                                Icons.Filled.CameraAlt,
                                contentDescription = context.getString(R.string.btn_start_scanner),
                                tint = Color.White
                            )
                        }
                    }
                }
                // Hidden sections return early and emit nothing. Each section starts collapsed;
                // its expansion state is remembered by section name.
                items(page?.sections ?: emptyList()) { section ->
                    if (!isVisible(section.linkId, section.linkValore)) return@items

                    val isSectionExpanded = remember(section.sectionName) { mutableStateOf(false) }

                    if (section.sectionName != generalSectionName) {
                        // The counter includes any non-empty stored answer, whether or not the
                        // field is currently visible.
                        val sectionAnsweredCount = section.fields.count {
                            val ans = answers[it.originalIndex]
                            !ans.isNullOrEmpty()
                        }
                        val sectionTotalCount = section.fields.size
                        // Tapping anywhere on the coloured header row toggles the section's
                        // fields.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorPrimaryBlue)
                                .clickable { isSectionExpanded.value = !isSectionExpanded.value }
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Row(
                                modifier = Modifier.weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    section.sectionName.uppercase(),
                                    modifier = Modifier.weight(1f),
                                    fontWeight = FontWeight.Medium, fontSize = 16.sp, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    "$sectionAnsweredCount / $sectionTotalCount",
                                    fontSize = 12.sp, color = Color.White
                                )
                            }
                            Icon(
                                if (isSectionExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }

                    // Fields are hidden while the section is collapsed
                    if (section.sectionName == generalSectionName || isSectionExpanded.value) {
                        // Hidden fields are skipped with return@forEach, and their stored answers
                        // stay untouched.
                        section.fields.forEach { field ->
                            if (!isVisible(field.linkId, field.linkValore)) return@forEach
                            val idx = field.originalIndex
                            // A question with no stored answer shows as empty text.
                            val ans = answers[idx] ?: ""

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                            ) {
                                // An asterisk marks required questions, the same ones
                                // validateCurrentPage checks.
                                Text(
                                    if (field.required) "${field.quesito} *" else field.quesito,
                                    color = colorTextDark,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                // PHOTO fields record their index before asking for the
                                // permission, so the camera callback knows which answer to fill. A
                                // preview appears once a URI is stored.
                                if (field.tipo == "PHOTO") {
                                    OutlinedButton(onClick = {
                                        activeCameraIndex.value = idx
                                        permissionLauncher.launch(Manifest.permission.CAMERA)
                                    }) {
                                        Icon(Icons.Filled.CameraAlt, contentDescription = null, tint = colorPrimaryBlue)
                                    }
                                    if (ans.isNotEmpty() && ans != surveyNd) {
                                        AsyncImage(
                                            model = ans,
                                            contentDescription = field.quesito,
                                            modifier = Modifier.fillMaxWidth().height(140.dp).border(1.dp, colorBorder),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                } else {
                                    // Every other type, OCR_PRICE included, is free text. Each
                                    // keystroke updates the answer and its draft.
                                    OutlinedTextField(
                                        value = ans,
                                        onValueChange = { newVal ->
                                            answers[idx] = newVal
                                            prefs.edit { putString("${survey.id}-$idx", newVal) }
                                        },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                            }
                        }
                    }
                }
                // Trailing space after the last field.
                item { Spacer(Modifier.height(120.dp)) }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Going back is offered only after the first page and skips validation.
                if (currentPage.value > 0) {
                    OutlinedButton(
                        onClick = { currentPage.value-- },
                        modifier = Modifier.weight(1f)
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colorTextDark)
                    }
                }
                // A single-page survey counts as the last page, so its button submits at once.
                val isLastPage = currentPage.value >= surveyPages.lastIndex
                Button(
                    onClick = {
                        if (page != null && !validateCurrentPage(page)) {
                            Toast.makeText(context, context.getString(R.string.survey_err_mandatory_fields), Toast.LENGTH_SHORT).show()
                        } else if (!isLastPage) {
                            currentPage.value++
                        } else {
                            try {
                                val result = JSONObject()
                                for (p in surveyPages) {
                                    for (s in p.sections) {
                                        for (f in s.fields) {
                                            if (f.id.isNotEmpty()) {
                                                result.put(f.id, answers[f.originalIndex]?.takeIf { !it.isBlank() } ?: surveyNd)
                                            }
                                        }
                                    }
                                }
                                viewModel.submitSurvey(survey.id, result.toString())
                            } catch (e: Exception) {
                                // A failure while building the JSON shows a toast and sends
                                // nothing.
                                Toast.makeText(context, errSaveData, Toast.LENGTH_SHORT).show()
                            }
                        }
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = colorPrimaryBlue)
                ) {
                    // Send icon on the last page, forward arrow on the others.
                    Icon(
                        if (isLastPage) Icons.AutoMirrored.Filled.Send else Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
    }
}
