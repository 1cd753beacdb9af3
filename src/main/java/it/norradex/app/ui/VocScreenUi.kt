// Not VocScreen.kt: VocScreenKt, the class name compiled from that file name, belongs to the object in
// VocScreenHomes.kt, which other code calls.
package it.norradex.app.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem
import it.norradex.app.utils.TokenManager
import java.util.Locale

/**
 * Form for a new ticket. The fields live only in this composable's remembered state and are sent
 * through viewModel.submitVocWithPhotos. The effect below then reacts to whatever
 * viewModel.actionState holds, showing a toast and, on Success, calling onSaved.
 */
@Composable
fun AddVocView(viewModel: VirtusViewModel, onSaved: () -> Unit) {
    val localContext = LocalContext.current
    val actionState by viewModel.actionState.collectAsState()
    val dynamicCategories by viewModel.vocCategories.collectAsState()
    val dynamicClasses by viewModel.vocClassifications.collectAsState()

    // Keyed on Unit, so categories and classifications are requested once each time this view
    // enters composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.fetchVocCategories() }

    var title by remember { mutableStateOf("") }
    var desc by remember { mutableStateOf("") }
    var category by remember { mutableStateOf("") }
    var classification by remember { mutableStateOf("") }

    // While the view model's lists are empty, a one-entry fallback is used, so the dropdowns
    // always have at least one option and the defaults below can be picked.
    val categoriesList = dynamicCategories.ifEmpty { listOf(stringResource(R.string.voc_generic_cat)) }
    val classList = dynamicClasses.ifEmpty { listOf("STANDARD") }

    // Fills a blank selection with the first option whenever the list changes, and keeps a
    // selection already made. Example: the fallback list comes first and category becomes the
    // generic label. When fetched categories arrive later, category is no longer blank, so it
    // stays on that label until the user picks another.
    LaunchedEffect(categoriesList) { if (category.isBlank() && categoriesList.isNotEmpty()) category = categoriesList.first() }
    LaunchedEffect(classList) { if (classification.isBlank() && classList.isNotEmpty()) classification = classList.first() }

    // mutableStateListOf makes each addition recompose the preview row below.
    val selectedImages = remember { mutableStateListOf<Uri>() }
    // Each pick appends all returned URIs to the earlier ones, so picking twice adds to the list.
    // A cancelled pick returns an empty list and changes nothing.
    val photoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris -> selectedImages.addAll(uris) }

    // Read here because stringResource can only be called from composable code, not inside the
    // onClick lambda that shows the toast.
    val errFill = stringResource(R.string.toast_err_fill_req)
    // Restarts each time actionState changes. On Success it toasts the data's string form, calls
    // resetActionState and then onSaved. On Error it toasts the message and resets, but stays on
    // the form so the input can be corrected. The effect also runs on first composition, so a
    // Success still held in actionState would be handled again on the next visit.
    LaunchedEffect(actionState) {
        when (val s = actionState) {
            is UiState.Success -> { Toast.makeText(localContext, s.data.toString(), Toast.LENGTH_SHORT).show(); viewModel.resetActionState(); onSaved() }
            is UiState.Error -> { Toast.makeText(localContext, s.message, Toast.LENGTH_LONG).show(); viewModel.resetActionState() }
            else -> {}
        }
    }

    // The list takes weight(1f), so it fills the space the bottom Surface leaves and scrolls
    // there, while the submit button stays pinned below it.
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            item {
                OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.voc_label_short_title)) }, modifier = Modifier.fillMaxWidth(), singleLine = true, shape = RoundedCornerShape(12.dp))
            }
            item {
                Column {
                    // Both values can only be chosen, not typed: DropdownMenuField's text field is
                    // always read-only, so the value must come from the options list.
                    DropdownMenuField(stringResource(R.string.voc_label_category), category, categoriesList) { category = it }
                    Spacer(Modifier.height(16.dp))
                    DropdownMenuField(stringResource(R.string.label_class), classification, classList) { classification = it }
                }
            }
            item {
                OutlinedTextField(desc, { desc = it }, label = { Text(stringResource(R.string.voc_label_detailed_desc)) }, modifier = Modifier.fillMaxWidth().height(120.dp), shape = RoundedCornerShape(12.dp))
            }
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button({ photoLauncher.launch("image/*") }, Modifier.fillMaxWidth().height(55.dp), shape = RoundedCornerShape(16.dp), border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary), colors = ButtonDefaults.buttonColors(Color.Transparent, MaterialTheme.colorScheme.primary)) { Text(stringResource(R.string.btn_add_photos), fontWeight = FontWeight.Bold) }
                    if (selectedImages.isNotEmpty()) {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Coil loads each thumbnail straight from its content URI, cropped to
                            // an 80dp square.
                            items(selectedImages) { uri ->
                                AsyncImage(model = uri, contentDescription = null, modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                            }
                        }
                    }
                }
            }
        }
        // The submit bar sits outside the LazyColumn, so scrolling the form never hides it.
        Surface(color = Color.White, shadowElevation = 16.dp) {
            // The button is disabled and shows a spinner while actionState is Loading, so a second
            // tap cannot send the same report while the first is in progress.
            Button(
                {
                    // Title, description and category must not be blank. Classification is not
                    // checked, because the effect above fills it from a list that always has at
                    // least one entry.
                    if (title.isNotBlank() && desc.isNotBlank() && category.isNotBlank()) {
                        // Passes the literal "Generico" in its fixed argument slot, next to the
                        // chosen category and classification. The Context and the picked URIs are
                        // handed over as they are.
                        viewModel.submitVocWithPhotos(localContext, title, desc, "Generico", category, classification, selectedImages)
                    } else {
                        Toast.makeText(localContext, errFill, Toast.LENGTH_SHORT).show()
                    }
                },
                Modifier.fillMaxWidth().padding(16.dp).height(56.dp),
                enabled = actionState !is UiState.Loading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0F172A))
            ) {
                if (actionState is UiState.Loading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White) else Text(stringResource(R.string.btn_send_report), fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

/**
 * The text field only displays the choice. When readOnly is true, the whole control is turned off,
 * not just typing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownMenuField(label: String, selectedValue: String, options: List<String>, readOnly: Boolean = false, onValueChange: (String) -> Unit) {
    // The open state belongs to each field instance, so two fields on one screen open
    // independently.
    var expanded by remember { mutableStateOf(false) }
    // A read-only field never opens its menu
    ExposedDropdownMenuBox(expanded = expanded && !readOnly, onExpandedChange = { if (!readOnly) expanded = !expanded }) {
        // Typing is always blocked (readOnly = true) and onValueChange ignores input. enabled =
        // !readOnly greys the field out when the caller passes readOnly.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            readOnly = true,
            enabled = !readOnly,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        )
        // Each option click reports its value to the caller and closes the menu. The field shows
        // the new value only after the caller stores it and passes it back as selectedValue.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = { onValueChange(option); expanded = false })
            }
        }
    }
}

/**
 * Detail and edit form for an existing ticket. Permission flags come from the signed-in role and
 * name held by TokenManager, compared with the ticket's author and notes. These flags decide which
 * fields are enabled, whether the note section and save bar appear, and whether deletion is
 * offered.
 */
@Composable
fun EditVocView(viewModel: VirtusViewModel, voc: VocItem, onSaved: () -> Unit) {
    val localContext = LocalContext.current
    // Remembered, so the same TokenManager and token are used across recompositions. The token is
    // read once per entry into this view and handed to the full-screen gallery.
    val tokenManager = remember { TokenManager(localContext) }
    val token = remember { tokenManager.getToken() }
    val actionState by viewModel.actionState.collectAsState()
    val dynamicCategories by viewModel.vocCategories.collectAsState()
    val dynamicClasses by viewModel.vocClassifications.collectAsState()

    // A missing role counts as "operator", which is in none of the management lists below.
    val loggedRole = tokenManager.getUserRole()?.lowercase(Locale.getDefault()) ?: "operator"
    val currentUserName = tokenManager.getUserName()?.trim() ?: ""
    val authorName = voc.author_name?.trim() ?: ""
    // Management means the lowercased role is exactly admin, master or supervisor.
    val isAdminOrMaster = listOf("admin", "master", "supervisor").contains(loggedRole)
    // Names are trimmed and compared without regard to case, so a stored name with extra spaces or
    // different capitals still matches author_name.
    val isAuthor = currentUserName.equals(authorName, ignoreCase = true)
    // True if any note was written by one of the three management roles; null notes give false.
    // Once management has written on a ticket, its author loses edit and delete rights.
    val ticketHasManagementNotes = voc.notes?.any { listOf("admin", "master", "supervisor").contains(it.role.lowercase(Locale.getDefault())) } ?: false
    // Worked cases: an admin gets false. The author of a ticket with only operator notes gets
    // false. The same author after a supervisor adds a note gets true. Any other operator gets
    // true. canEditMainFields and canDelete use the same formula, so they are always the opposite
    // of isLocked.
    val isLocked = !(isAdminOrMaster || (isAuthor && !ticketHasManagementNotes))
    // Notes need authorship or a management role, and role "external" never gets them. This flag
    // also gates the whole bottom bar, so without it there is no save or delete button.
    val canAddNotes = loggedRole != "external" && (isAdminOrMaster || isAuthor)
    val canEditMainFields = isAdminOrMaster || (isAuthor && !ticketHasManagementNotes)
    val canDelete = isAdminOrMaster || (isAuthor && !ticketHasManagementNotes)

    var showDeleteDialog by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { viewModel.fetchVocCategories() }

    // Seeded from the ticket once, on entry. Edits stay in this local state until the save button
    // sends them.
    var title by remember { mutableStateOf(voc.title) }
    var desc by remember { mutableStateOf(voc.description) }
    var category by remember { mutableStateOf(voc.category ?: "") }
    // A ticket with no classification starts as "STANDARD", the same value the empty-list fallback
    // offers.
    var classification by remember { mutableStateOf(voc.classification ?: "STANDARD") }
    var status by remember { mutableStateOf(voc.status) }
    var noteText by remember { mutableStateOf("") }

    // Maps each status key to its dropdown label. The dropdown works on labels, so the key is
    // recovered through this map when a label is picked.
    val statusLabels = mapOf(
        "new" to "🔴 " + stringResource(R.string.status_new_app),
        "in_progress" to "🔵 " + stringResource(R.string.status_progress_app),
        "resolved" to "🟢 " + stringResource(R.string.status_resolved_app),
        "closed" to "⚫ " + stringResource(R.string.status_closed_app)
    )
    val statusOptions = statusLabels.values.toList()
    // An unknown status key, for example "pending", has no label and is shown as the raw key.
    var selectedStatusLabel by remember { mutableStateOf(statusLabels[voc.status] ?: voc.status) }

    // One gallery state serves both photo rows. galleryPhotos holds whichever row was tapped, so
    // galleryIndex points into that row.
    var galleryPhotos by remember { mutableStateOf(emptyList<String>()) }
    var showGallery by remember { mutableStateOf(false) }
    var galleryIndex by remember { mutableIntStateOf(0) }
    // Kept apart from the ticket's existing photos: these are new local URIs that go with the note
    // in the update call.
    val photoUris = remember { mutableStateListOf<Uri>() }
    val photoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris -> photoUris.addAll(uris) }

    val errFill = stringResource(R.string.toast_err_fill_req)

    // Photos attached with later updates carry the "voc_upd_" marker
    val originalPhotos = voc.attached_photos?.filter { !it.contains("voc_upd_") } ?: emptyList()
    // Each URL lands in exactly one of the two rows, split by the marker test.
    val updatePhotos = voc.attached_photos?.filter { it.contains("voc_upd_") } ?: emptyList()

    // Shown as a dialog above the form. Closing it only clears showGallery, so galleryPhotos and
    // galleryIndex keep their last values until the next tap.
    if (showGallery) {
        FullScreenGalleryDialog(galleryPhotos, galleryIndex, token, { showGallery = false })
    }

    // viewModel.deleteVoc is called with the ticket id only after confirmation; cancel or dismiss
    // just hides the dialog.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = { TextButton(onClick = { viewModel.deleteVoc(voc.id); showDeleteDialog = false }) { Text(stringResource(R.string.btn_delete_confirm), color = Color(0xFFDC2626)) } },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.del_report_title)) },
            text = { Text(stringResource(R.string.voc_delete_confirm_desc)) },
            containerColor = Color.White
        )
    }

    // Same handling as in AddVocView: Success toasts, resets and leaves through onSaved; Error
    // toasts, resets and stays on the form.
    LaunchedEffect(actionState) {
        when (val s = actionState) {
            is UiState.Success -> { Toast.makeText(localContext, s.data.toString(), Toast.LENGTH_SHORT).show(); viewModel.resetActionState(); onSaved() }
            is UiState.Error -> { Toast.makeText(localContext, s.message, Toast.LENGTH_LONG).show(); viewModel.resetActionState() }
            else -> {}
        }
    }

    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Row of the ticket's original photos, left out when there are none. Tapping a
            // thumbnail opens the gallery on that photo, within this row only.
            if (originalPhotos.isNotEmpty()) {
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        itemsIndexed(originalPhotos) { index, url ->
                            AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(90.dp).clip(RoundedCornerShape(8.dp)).clickable { galleryPhotos = originalPhotos; galleryIndex = index; showGallery = true }, contentScale = ContentScale.Crop)
                        }
                    }
                }
            }

            item {
                // Passing !canEditMainFields as readOnly lets locked users see the status but not
                // open the menu.
                DropdownMenuField(stringResource(R.string.voc_label_current_status), selectedStatusLabel, statusOptions, !canEditMainFields) { label ->
                    selectedStatusLabel = label
                    // Reverse lookup from label to key. For example, picking the label for
                    // "resolved" sets status to "resolved". If no entry matches, status keeps its
                    // previous value.
                    status = statusLabels.entries.firstOrNull { it.value == label }?.key ?: status
                }
            }

            item {
                // Title, category, classification and description are all disabled by isLocked. A
                // locked user can change at most the note and its photos, and only when
                // canAddNotes allows it.
                OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.voc_label_short_title)) }, modifier = Modifier.fillMaxWidth(), enabled = !isLocked, shape = RoundedCornerShape(12.dp))
            }

            item {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    // Uses the same fallback lists as AddVocView, so the menus are never empty.
                    // Unlike AddVocView, no default is picked: a ticket with a null category
                    // starts blank and needs a choice before saving, because the save check
                    // requires it.
                    Box(Modifier.weight(1f)) { DropdownMenuField(stringResource(R.string.voc_label_category), category, dynamicCategories.ifEmpty { listOf(stringResource(R.string.voc_generic_cat)) }, isLocked) { category = it } }
                    Spacer(Modifier.width(8.dp))
                    Box(Modifier.weight(1f)) { DropdownMenuField(stringResource(R.string.label_class), classification, dynamicClasses.ifEmpty { listOf("STANDARD") }, isLocked) { classification = it } }
                }
            }

            item {
                OutlinedTextField(desc, { desc = it }, label = { Text(stringResource(R.string.voc_label_detailed_desc)) }, enabled = !isLocked, modifier = Modifier.fillMaxWidth().height(120.dp), shape = RoundedCornerShape(12.dp))
            }

            // The note field and photo picker appear only for users who may add notes. noteText
            // may stay empty when saving.
            if (canAddNotes) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(noteText, { noteText = it }, label = { Text(stringResource(R.string.voc_label_add_note)) }, modifier = Modifier.fillMaxWidth(), minLines = 3, shape = RoundedCornerShape(12.dp))
                        OutlinedButton({ photoLauncher.launch("image/*") }, Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { Text(stringResource(R.string.btn_add_photos)) }
                        if (photoUris.isNotEmpty()) {
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                items(photoUris) { uri ->
                                    AsyncImage(model = uri, contentDescription = null, modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                                }
                            }
                        }
                    }
                }
            }

            // Photos added with later updates get their own row and gallery list, placed after the
            // note section.
            if (updatePhotos.isNotEmpty()) {
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        itemsIndexed(updatePhotos) { index, url ->
                            AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(90.dp).clip(RoundedCornerShape(8.dp)).clickable { galleryPhotos = updatePhotos; galleryIndex = index; showGallery = true }, contentScale = ContentScale.Crop)
                        }
                    }
                }
            }

            item {
                // A null author_name makes the line start with " · ".
                Text((voc.author_name ?: "") + " · " + voc.created_at, color = Color(0xFF94A3B8), fontSize = 12.sp)
            }
        }

        // The bottom bar holds save and, when allowed, delete. A user who cannot add notes gets a
        // view with no actions.
        if (canAddNotes) {
            Surface(color = Color.White, shadowElevation = 16.dp) {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(
                        {
                            // Same required-field check as for a new report. Status,
                            // classification, note and new photos are sent without checks.
                            if (title.isNotBlank() && desc.isNotBlank() && category.isNotBlank()) {
                                viewModel.updateVocWithPhotos(localContext, voc.id, title, desc, category, classification, status, noteText, photoUris)
                            } else {
                                Toast.makeText(localContext, errFill, Toast.LENGTH_SHORT).show()
                            }
                        },
                        Modifier.fillMaxWidth().height(56.dp),
                        enabled = actionState !is UiState.Loading,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0F172A))
                    ) {
                        if (actionState is UiState.Loading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White) else Text(stringResource(R.string.btn_save_changes_caps), fontWeight = FontWeight.Bold)
                    }
                    // Shown only when canDelete is true; it only opens the confirmation dialog.
                    if (canDelete) OutlinedButton({ showDeleteDialog = true }, Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { Text(stringResource(R.string.btn_delete_ticket), color = Color(0xFFDC2626)) }
                }
            }
        }
    }
}

/**
 * One list card: a header with the padded ticket number, status badge and optional photo count,
 * then title, category, thumbnails and an author footer. Taps on the card and on a thumbnail go to
 * separate callbacks.
 */
@Composable
fun VocItemCard(voc: VocItem, token: String?, onClick: () -> Unit, onImageClick: (List<String>, Int) -> Unit) {
    val statusNew = stringResource(R.string.status_new_app)
    val statusProgress = stringResource(R.string.status_progress_app)
    val statusResolved = stringResource(R.string.status_resolved_app)
    val statusClosed = stringResource(R.string.status_closed_app)
    val lblSuper = stringResource(R.string.role_supervisor_dir)
    val lblTeam = stringResource(R.string.role_store_team)
    val genCat = stringResource(R.string.voc_generic_cat)

    // animateContentSize animates height changes of the card with a bouncy spring (damping 0.5).
    // clickable comes before padding, so the whole padded area responds to taps.
    Column(Modifier.fillMaxWidth().animateContentSize(spring(dampingRatio = 0.5f, stiffness = 200f)).background(Color.White).clickable { onClick() }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // %04d pads to at least four digits: id 7 gives "TKT-0007", while id 12345 gives
            // "TKT-12345".
            Text("TKT-" + String.format(Locale.getDefault(), "%04d", voc.id), color = Color(0xFF94A3B8), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.width(8.dp))
            // Known status keys get their own badge colours and translated text. Any other key,
            // for example "pending", shows uppercased as "PENDING" in the same neutral colours
            // used for closed.
            val (badgeBg, badgeText, statusTxt) = when (voc.status) {
                "closed" -> Triple(Color(0xFFF1F5F9), Color(0xFF475569), statusClosed)
                "in_progress" -> Triple(Color(0xFFEFF6FF), Color(0xFF2563EB), statusProgress)
                "resolved" -> Triple(Color(0xFFECFDF5), Color(0xFF059669), statusResolved)
                "new" -> Triple(Color(0xFFFEF2F2), Color(0xFFDC2626), statusNew)
                else -> Triple(Color(0xFFF1F5F9), Color(0xFF475569), voc.status.uppercase(Locale.getDefault()))
            }
            Surface(shape = RoundedCornerShape(6.dp), color = badgeBg) {
                Text(statusTxt, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = badgeText, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            }
            // The weighted spacer pushes the photo count to the right end of the row.
            Spacer(Modifier.weight(1f))
            // Shown only when attachments_count is above zero but attached_photos is null or
            // empty. For example, a count of 3 with null photos gives "📷 3". When URLs are
            // present, the thumbnails below appear instead.
            if (voc.attachments_count > 0 && voc.attached_photos.isNullOrEmpty()) {
                Text("📷 " + voc.attachments_count, color = Color.Gray, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
        }
        Spacer(Modifier.height(10.dp))
        Text(voc.title, color = Color(0xFF0F172A), fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
        Spacer(Modifier.height(4.dp))
        Row {
            // A null category shows the generic category label.
            Text(voc.category ?: genCat, color = Color(0xFF64748B), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }

        if (!voc.attached_photos.isNullOrEmpty()) {
            Spacer(Modifier.height(12.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The callback gets the full photo list and the tapped index, so the caller can
                // open the gallery on that photo.
                itemsIndexed(voc.attached_photos) { index, url ->
                    AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)).clickable { onImageClick(voc.attached_photos, index) }, contentScale = ContentScale.Crop)
                }
            }
        }

        Spacer(Modifier.height(14.dp))
        HorizontalDivider(color = Color(0xFFF1F5F9))
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Person, stringResource(R.string.content_desc_author), Modifier.size(16.dp), tint = Color(0xFF94A3B8))
            Spacer(Modifier.width(6.dp))
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(voc.author_name ?: stringResource(R.string.default_operator_name), color = Color(0xFF0F172A), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.width(6.dp))
                    // A null role becomes "OPERATORE". Only "OPERATOR" and "OPERATORE" count as
                    // team, so roles such as "admin" or "supervisor" switch the badge to the
                    // management label and colours.
                    val roleUpper = voc.author_role?.uppercase(Locale.getDefault()) ?: "OPERATORE"
                    val isMgmtMode = roleUpper != "OPERATOR" && roleUpper != "OPERATORE"
                    val roleColor = if (isMgmtMode) Color(0xFF7E22CE) else Color(0xFF64748B)
                    Surface(shape = RoundedCornerShape(4.dp), color = if (isMgmtMode) Color(0xFFF3E8FF) else Color(0xFFF1F5F9)) {
                        Text(if (isMgmtMode) lblSuper else lblTeam, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = roleColor, fontSize = 9.sp, fontWeight = FontWeight.ExtraBold)
                    }
                }
                Text(voc.created_at, Modifier.padding(top = 2.dp), color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
    // This thick divider sits outside the card's Column and is drawn below every card, separating
    // consecutive cards.
    HorizontalDivider(thickness = 4.dp, color = Color(0xFFE2E8F0))
}

/**
 * Ticket list with two rows of filter chips and a search box. All filtering runs on the client
 * over the list held in viewModel.vocList. Taps on cards and the add button go to callbacks, and
 * taps on thumbnails open the gallery dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VocListView(viewModel: VirtusViewModel, onAddClick: () -> Unit, onTicketClick: (VocItem) -> Unit) {
    val state by viewModel.vocList.collectAsState()
    val context = LocalContext.current
    val token = remember { TokenManager(context).getToken() }
    // Filters hold raw keys, with "Tutti" meaning no filtering. The chips map keys to labels only
    // for display.
    var statusFilter by remember { mutableStateOf("Tutti") }
    val statusOptions = listOf("Tutti", "new", "in_progress", "resolved", "closed")
    var roleFilter by remember { mutableStateOf("Tutti") }
    val roleOptions = listOf("Tutti", "operator", "management")
    var query by remember { mutableStateOf("") }
    var galleryPhotos by remember { mutableStateOf(emptyList<String>()) }
    var showGallery by remember { mutableStateOf(false) }
    var galleryIndex by remember { mutableIntStateOf(0) }

    if (showGallery) {
        FullScreenGalleryDialog(galleryPhotos, galleryIndex, token, { showGallery = false })
    }

    // Runs when this view enters composition. VocScreen drops the list while adding or editing, so
    // returning to it fetches again and resets the filters and query to their defaults.
    LaunchedEffect(Unit) { viewModel.fetchVocs() }

    val lblAllStatus = stringResource(R.string.filter_voc_all_status)
    val lblNew = stringResource(R.string.filter_voc_new)
    val lblProgress = stringResource(R.string.filter_voc_progress)
    val lblResolved = stringResource(R.string.filter_voc_resolved)
    val lblArchived = stringResource(R.string.filter_voc_archived)
    val lblRoleTeam = stringResource(R.string.filter_voc_role_team)
    val lblRoleMgmt = stringResource(R.string.filter_voc_role_mgmt)
    val lblRoleAll = stringResource(R.string.filter_voc_role_all)

    // Lowercased without a Locale argument, whereas EditVocView lowercases with the default
    // locale. A missing role counts as "operator".
    val role = remember { TokenManager(context).getUserRole()?.lowercase() ?: "operator" }
    // Vendor and external users get no add button.
    val isExternal = role == "vendor" || role == "external"

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth().background(Color.White).padding(top = 12.dp, bottom = 12.dp)) {
                LazyRow(Modifier.padding(bottom = 12.dp), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(statusOptions) { s ->
                        val label = when (s) { "new" -> lblNew; "in_progress" -> lblProgress; "resolved" -> lblResolved; "closed" -> lblArchived; else -> lblAllStatus }
                        FilterChip(selected = statusFilter == s, onClick = { statusFilter = s }, label = { Text(label) })
                    }
                }
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(roleOptions) { r ->
                        val label = when (r) { "operator" -> lblRoleTeam; "management" -> lblRoleMgmt; else -> lblRoleAll }
                        FilterChip(selected = roleFilter == r, onClick = { roleFilter = r }, label = { Text(label) })
                    }
                }
            }
            HorizontalDivider(color = Color(0xFFE2E8F0))
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(52.dp),
                placeholder = { Icon(Icons.Default.Search, null, tint = Color(0xFF94A3B8)) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, focusedBorderColor = Color(0xFF2563EB), unfocusedBorderColor = Color(0xFFE2E8F0))
            )

            when (val s = state) {
                is UiState.Loading -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp)) {
                    // While loading, five grey 120dp placeholder boxes stand in for cards.
                    items(5) { Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(120.dp).background(Color(0xFFF1F5F9), RoundedCornerShape(12.dp))) }
                }
                is UiState.Error -> EmptyStateView(stringResource(R.string.err_loading_data), s.message)
                is UiState.Success -> {
                    // s.data is cast without a check, so it must be a List<VocItem> whenever the
                    // state is Success. All three conditions must hold. With roleFilter
                    // "operator", authors with a null, empty or "operator" role are kept;
                    // "management" keeps any other non-empty role, such as "supervisor". The query
                    // is matched against the lowercased title, the author name and the id's
                    // digits, so "42" matches id 142.
                    @Suppress("UNCHECKED_CAST") val filtered = (s.data as List<VocItem>).filter { item ->
                        (statusFilter == "Tutti" || item.status == statusFilter) &&
                                (roleFilter == "Tutti" || (roleFilter == "operator" && (item.author_role.isNullOrEmpty() || item.author_role!!.lowercase() == "operator")) || (roleFilter == "management" && !item.author_role.isNullOrEmpty() && item.author_role!!.lowercase() != "operator")) &&
                                (query.isBlank() || item.title.lowercase().contains(query.lowercase()) || (item.author_name?.lowercase()?.contains(query.lowercase()) == true) || item.id.toString().contains(query.lowercase()))
                    }
                    // An empty result after filtering gets its own message, separate from the
                    // load-error view.
                    if (filtered.isEmpty()) EmptyStateView(stringResource(R.string.res_no_results_title), stringResource(R.string.voc_empty_filtered))
                    else LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 80.dp)) {
                        // Cards are keyed by id so each keeps its identity as the filters change.
                        // LazyColumn requires unique keys, so duplicate ids in the data would
                        // fail. The 80dp bottom padding lets the last card scroll clear of the
                        // 56dp floating button and its 16dp margin.
                        items(filtered, key = { it.id }) { item ->
                            VocItemCard(item, token, onClick = { onTicketClick(item) }, onImageClick = { photos, index -> galleryPhotos = photos; galleryIndex = index; showGallery = true })
                        }
                    }
                }
                else -> {}
            }
        }
        // Aligned to the bottom-end corner of the Box, drawn above the list.
        if (!isExternal) {
            FloatingActionButton(onClick = onAddClick, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp), containerColor = Color(0xFF0F172A), contentColor = Color.White) {
                Icon(Icons.Default.Add, null)
            }
        }
    }
}

/**
 * Host for the ticket section. step picks list, add or edit; selected holds the ticket to edit;
 * both forms return to the list through onSaved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VocScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit) {
    var step by remember { mutableStateOf(VocNavState.LIST) }
    var selected by remember { mutableStateOf<VocItem?>(null) }

    // System back is handled here only away from the list, where it returns to the list. On the
    // list, back passes to whatever handles it outside this screen.
    BackHandler(enabled = step != VocNavState.LIST) { step = VocNavState.LIST }

    val slateDark = Color(0xFF0F172A)
    val background = Color(0xFFF8FAFC)
    val titleList = stringResource(R.string.voc_title_list)
    val titleAdd = stringResource(R.string.voc_title_add)
    // Built on every composition. With nothing selected, the id falls back to 0 and the title
    // shows "0000".
    val titleEdit = stringResource(R.string.voc_title_detail, String.format(Locale.getDefault(), "%04d", selected?.id ?: 0))

    // The navigation icon is a menu that calls onOpenMenu on the list, and a back arrow that
    // returns to the list on the other steps.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(when (step) { VocNavState.LIST -> titleList; VocNavState.ADD -> titleAdd; else -> titleEdit }, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = { if (step == VocNavState.LIST) onOpenMenu() else step = VocNavState.LIST }) {
                        Icon(if (step == VocNavState.LIST) Icons.Default.Menu else Icons.Default.ArrowBack, null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White, titleContentColor = slateDark)
            )
        },
        containerColor = background
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (step) {
                // A tapped card is stored in selected before step changes, so the edit branch has
                // a ticket to show.
                VocNavState.LIST -> VocListView(viewModel, onAddClick = { step = VocNavState.ADD }, onTicketClick = { t -> selected = t; step = VocNavState.EDIT })
                VocNavState.ADD -> AddVocView(viewModel, onSaved = { step = VocNavState.LIST })
                // Edit needs a selected ticket; when selected is null, nothing is drawn.
                VocNavState.EDIT -> selected?.let { EditVocView(viewModel, voc = it, onSaved = { step = VocNavState.LIST }) }
                else -> {}
            }
        }
    }
}
