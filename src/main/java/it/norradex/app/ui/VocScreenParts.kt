/*
 * Builds the VOC ticket screens in Compose, each taking its composer and change flags explicitly
 * and running its body through runComposable. VocScreen holds the navigation state and the
 * selected ticket and hands both to VocScreenContent, whose callbacks in VocContentNavigation
 * change them. The list loads tickets through the view model, filters them locally by status,
 * author role and search text, and draws each one with VocItemCard. The add and edit views share
 * the view model's actionState: they react to its success or error with a toast and then reset it.
 * DropdownMenuField supplies the category, classification and status choices for both forms.
 */
package it.norradex.app.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem
import it.norradex.app.utils.TokenManager
import q0.runComposable
import java.util.Locale

// The VOC screens in the form the route and the screens' pieces call them, with an explicit composer. Each is put
// together from those pieces and is fuller than the plainer versions in VocScreenUi.kt, which stay (notes history, read-only badge, status map with a "new" fallback, a status permission of
// its own, photos that can be taken off again, thumbnails loaded from the server). Where the pieces don't show a part
// (states, effects, the lock rules, the card's text), it follows VocScreenUi.kt.

/** The VOC screen as its route (VocRoute) calls it: list, new ticket or ticket detail. */
@OptIn(ExperimentalMaterial3Api::class)
fun VocScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, composer: Composer, changed: Int) = runComposable(composer) {
    // Starts on the list. remember keeps the view and the selected ticket across recompositions,
    // and only VocContentNavigation's callbacks and the back handler below change them.
    val navState = remember { mutableStateOf(VocNavState.LIST) }
    val selectedVoc = remember { mutableStateOf<VocItem?>(null) }
    // Back is caught only away from the list, where it returns the add or detail view to LIST. On
    // the list itself the press goes to the system as usual.
    BackHandler(enabled = navState.value != VocNavState.LIST) { VocScreenKt.resetNavToList(navState) }
    val titleList = stringResource(R.string.voc_title_list)
    val titleAdd = stringResource(R.string.voc_title_add)
    // Built on every composition, even on the list. With no ticket selected the id falls back to 0
    // and formats as "0000", while id 42 gives "0042".
    val titleEdit = stringResource(R.string.voc_title_detail, String.format(Locale.getDefault(), "%04d", selectedVoc.value?.id ?: 0))
    Scaffold(
        topBar = {
            TopAppBar(
                title = { VocScreenTitleSlot(titleAdd, titleEdit, titleList, navState).invoke(currentComposer, 0) },
                navigationIcon = { VocScreenNavigationSlot(onOpenMenu, navState).invoke(currentComposer, 0) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White, titleContentColor = Color(0xFF0F172A))
            )
        },
        containerColor = Color(0xFFF8FAFC)
    ) { padding -> VocScreenContent(viewModel, navState, selectedVoc).invoke(padding, currentComposer, 0) }
}

/** The ticket list: status and role chips, search, the cards, and the new-ticket button (not for vendor/external). */
fun VocListView(viewModel: VirtusViewModel, onAddClick: () -> Unit, onTicketClick: (VocItem) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) {
        // The list is whatever vocList currently holds. The when below redraws on each Loading,
        // Error or Success it emits.
        val state = viewModel.vocList.collectAsState()
        val context = LocalContext.current
        // A missing token becomes an empty string. It is read once and handed to every card for
        // its thumbnails.
        val token = remember { TokenManager(context).getToken() ?: "" }
        // "Tutti" is the no-filter value for both status and role, and the filter below skips that
        // check while it is selected.
        val statusFilter = remember { mutableStateOf("Tutti") }
        // The chip values are the raw status codes the tickets carry, and they are compared
        // exactly against item.status. The labels passed with them in addStatusFilterItems are
        // kept apart from these codes.
        val statusOptions = listOf("Tutti", "new", "in_progress", "resolved", "closed")
        val roleFilter = remember { mutableStateOf("Tutti") }
        val roleOptions = listOf("Tutti", "operator", "management")
        val query = remember { mutableStateOf("") }
        // The cards hand the photos on typed as VocListItemContent declares them; they are the photos' names.
        val galleryImages = remember { mutableStateOf(emptyList<ByteArray?>()) }
        // The three gallery states are passed to addVocItemRows, so all the cards share one
        // viewer. When showGallery turns true, the dialog opens on galleryImages at
        // galleryInitialPage.
        val galleryInitialPage = remember { mutableIntStateOf(0) }
        val showGallery = remember { mutableStateOf(false) }

        // The dialog closes by clearing showGallery through clearListGalleryFlag.
        if (showGallery.value) {
            @Suppress("UNCHECKED_CAST")
            FullScreenGalleryDialog(galleryImages.value as List<String>, galleryInitialPage.intValue, token) {
                VocScreenKt.clearListGalleryFlag(showGallery)
            }
        }

        // Keyed on Unit, the fetch runs once each time the list enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { viewModel.fetchVocs() }

        // The labels are resolved here, in composable scope, because the LazyRow item builders
        // that receive them are not composable and cannot call stringResource.
        val lblAllStatus = stringResource(R.string.filter_voc_all_status)
        val lblNew = stringResource(R.string.filter_voc_new)
        val lblProgress = stringResource(R.string.filter_voc_progress)
        val lblResolved = stringResource(R.string.filter_voc_resolved)
        val lblArchived = stringResource(R.string.filter_voc_archived)
        val lblRoleTeam = stringResource(R.string.filter_voc_role_team)
        val lblRoleMgmt = stringResource(R.string.filter_voc_role_mgmt)
        val lblRoleAll = stringResource(R.string.filter_voc_role_all)

        // A missing role counts as "operator". Lowercasing lets "Vendor" or "EXTERNAL" match the
        // check on the next line, which decides whether the new-ticket button is shown.
        val role = remember { TokenManager(context).getUserRole()?.lowercase() ?: "operator" }
        val isExternal = role == "vendor" || role == "external"

        // A Box lets the floating button be aligned over the bottom-end corner of the list column.
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxWidth().background(Color.White).padding(top = 12.dp, bottom = 12.dp)) {
                    // Status chips and role chips are two separate horizontal rows. Each row is
                    // filled by a VocScreenKt helper that is given its own filter state.
                    LazyRow(Modifier.padding(bottom = 12.dp), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        VocScreenKt.addStatusFilterItems(statusOptions, lblNew, lblProgress, lblResolved, lblArchived, lblAllStatus, statusFilter, this)
                    }
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        VocScreenKt.addRoleFilterItems(roleOptions, lblRoleTeam, lblRoleMgmt, lblRoleAll, roleFilter, this)
                    }
                }
                HorizontalDivider(color = Color(0xFFE2E8F0))
                // The search text lives in query. Each keystroke replaces it through
                // updateSearchText, and the Success branch filters again on the next composition.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { VocScreenKt.updateSearchText(query, it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(52.dp),
                    placeholder = { VocScreenSingletons.searchPlaceholder.invoke(currentComposer, 0) },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, focusedBorderColor = Color(0xFF2563EB), unfocusedBorderColor = Color(0xFFE2E8F0))
                )

                // Any state other than these three leaves the area under the search field empty.
                when (val s = state.value) {
                    is UiState.Loading -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp)) {
                        // Five placeholder rows stand in for the cards while the list loads.
                        items(5) { index -> VocScreenSingletons.loadingPlaceholderItem.invoke(this, index, currentComposer, 0) }
                    }
                    is UiState.Error -> EmptyStateView(stringResource(R.string.err_loading_data), s.message)
                    is UiState.Success -> {
                        // Read once, so the search checks below all use the same query value.
                        val q = query.value
                        // A ticket passes only if all three checks hold. For role: with "operator"
                        // chosen, an author_role that is null, empty or "Operator" passes; with
                        // "management" chosen, "Supervisor" passes and a null role fails. For
                        // search: the query "12" matches a title or author name containing "12",
                        // or ticket id 112, because the id is matched as text. A blank query
                        // matches every ticket.
                        @Suppress("UNCHECKED_CAST")
                        val filtered = (s.data as List<VocItem>).filter { item ->
                            (statusFilter.value == "Tutti" || item.status == statusFilter.value) &&
                                (roleFilter.value == "Tutti" || (roleFilter.value == "operator" && (item.author_role.isNullOrEmpty() || item.author_role.lowercase() == "operator")) || (roleFilter.value == "management" && !item.author_role.isNullOrEmpty() && item.author_role.lowercase() != "operator")) &&
                                (q.isBlank() || item.title.lowercase().contains(q.lowercase()) || (item.author_name?.lowercase()?.contains(q.lowercase()) == true) || item.id.toString().contains(q.lowercase()))
                        }
                        // Both an empty ticket list and filters that exclude every ticket end up
                        // here.
                        if (filtered.isEmpty()) EmptyStateView(stringResource(R.string.res_no_results_title), stringResource(R.string.voc_empty_filtered))
                        else LazyColumn(Modifier.fillMaxSize()) {
                            // Rows are keyed by ticket id, so a card keeps its own state when
                            // filtering moves it. The spacer is added after the rows so that it
                            // ends the list.
                            VocScreenKt.addVocItemRows(filtered, token, onTicketClick, galleryImages, galleryInitialPage, showGallery, this)
                            VocScreenKt.addListBottomSpacer(this)
                        }
                    }
                    else -> {}
                }
            }
            // isExternal comes from the remembered role, so the button's visibility stays fixed
            // while the list is shown.
            if (!isExternal) {
                // The button calls onAddClick directly and keeps no state of its own.
                ExtendedFloatingActionButton(onClick = onAddClick, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp), containerColor = Color(0xFF0F172A), contentColor = Color.White) {
                    VocScreenSingletons.newTicketButtonContent.invoke(this, currentComposer, 0)
                }
            }
        }
    }

/** One ticket's card: number, status, category, attachment thumbnails, author and role. */
fun VocItemCard(voc: VocItem, token: String, onClick: () -> Unit, onImageClick: (List<ByteArray?>, Int) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) {
        // These strings are resolved up front because the status when below picks among them as
        // plain values.
        val statusNew = stringResource(R.string.status_new_app)
        val statusProgress = stringResource(R.string.status_progress_app)
        val statusResolved = stringResource(R.string.status_resolved_app)
        val statusClosed = stringResource(R.string.status_closed_app)
        val lblSuper = stringResource(R.string.role_supervisor_dir)
        val lblTeam = stringResource(R.string.role_store_team)
        val genCat = stringResource(R.string.voc_generic_cat)

        // Modifier order matters here. Background comes before padding, so white fills the padded
        // area. Clickable also comes before padding, so a tap anywhere on the card, padding
        // included, calls onClick. animateContentSize smooths height changes, such as the
        // thumbnail row appearing.
        Column(Modifier.fillMaxWidth().animateContentSize(spring(dampingRatio = 0.5f, stiffness = 200f)).background(Color.White).clickable { onClick() }.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The id is zero-padded to four digits in the device locale. Id 7 shows
                // "TKT-0007", while 12345 keeps all five digits.
                Text("TKT-" + String.format(Locale.getDefault(), "%04d", voc.id), color = Color(0xFF94A3B8), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.width(8.dp))
                // Each known status code picks its badge colours and its label. Any other code,
                // for example "on_hold", gets the closed badge's colours and shows its own text
                // uppercased, "ON_HOLD".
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
                // The weighted spacer pushes the photo counter to the end of the row.
                Spacer(Modifier.weight(1f))
                // The counter shows only when photos are counted but not listed. For example,
                // attachments_count 3 with attached_photos null or empty shows "📷 3". Once names
                // are listed, the thumbnail row below takes its place.
                if (voc.attachments_count > 0 && voc.attached_photos.isNullOrEmpty()) {
                    Text("📷 " + voc.attachments_count, color = Color.Gray, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                }
            }
            Spacer(Modifier.height(10.dp))
            Text(voc.title, color = Color(0xFF0F172A), fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
            Spacer(Modifier.height(4.dp))
            // A ticket without a category shows the generic-category label.
            Text(voc.category ?: genCat, color = Color(0xFF64748B), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)

            if (!voc.attached_photos.isNullOrEmpty()) {
                Spacer(Modifier.height(12.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The card's callback is recast to the String-list type that
                    // addAttachmentThumbnails declares, since the thumbnails are identified by
                    // photo name.
                    @Suppress("UNCHECKED_CAST")
                    VocScreenKt.addAttachmentThumbnails(voc, token, onImageClick as (List<String>, Int) -> Unit, this)
                }
            }

            Spacer(Modifier.height(14.dp))
            HorizontalDivider(color = Color(0xFFF1F5F9))
            Spacer(Modifier.height(12.dp))
            // The author row holds the icon, the name and the role badge, with the creation time
            // beneath them.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Person, stringResource(R.string.content_desc_author), Modifier.size(16.dp), tint = Color(0xFF94A3B8))
                Spacer(Modifier.width(6.dp))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(voc.author_name ?: stringResource(R.string.default_operator_name), color = Color(0xFF0F172A), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.width(6.dp))
                        // A null role is treated as "OPERATORE". Both it and "OPERATOR" give the
                        // team badge, so "operator" in any case counts as team, and anything else,
                        // such as "supervisor", gets the management badge and colours.
                        val roleUpper = voc.author_role?.uppercase(Locale.getDefault()) ?: "OPERATORE"
                        val isMgmtMode = roleUpper != "OPERATOR" && roleUpper != "OPERATORE"
                        Surface(shape = RoundedCornerShape(4.dp), color = if (isMgmtMode) Color(0xFFF3E8FF) else Color(0xFFF1F5F9)) {
                            Text(if (isMgmtMode) lblSuper else lblTeam, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = if (isMgmtMode) Color(0xFF7E22CE) else Color(0xFF64748B), fontSize = 9.sp, fontWeight = FontWeight.ExtraBold)
                        }
                    }
                    // created_at is shown exactly as it is stored, with no formatting.
                    Text(voc.created_at, Modifier.padding(top = 2.dp), color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
        // A thick divider after each card separates it from the next one in the list.
        HorizontalDivider(thickness = 4.dp, color = Color(0xFFE2E8F0))
    }

/** A new ticket: details, category and priority, description, photos to attach, and the send button. */
fun AddVocView(viewModel: VirtusViewModel, onSaved: () -> Unit, composer: Composer, changed: Int) = runComposable(composer) {
    val context = LocalContext.current
    // actionState is shared through the view model, so the effect below reacts to the outcome of
    // submitVocWithPhotos.
    val actionState = viewModel.actionState.collectAsState()
    val dynamicCategories = viewModel.vocCategories.collectAsState()
    val dynamicClasses = viewModel.vocClassifications.collectAsState()

    // Categories and classifications are fetched once on entry. Until they arrive, the fallbacks
    // below are used.
    LaunchedEffect(Unit) { viewModel.fetchVocCategories() }

    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("") }
    val classification = remember { mutableStateOf("") }

    // An empty list falls back to a single entry, the generic-category label or "STANDARD", so
    // each dropdown always has an option.
    val categories = dynamicCategories.value.ifEmpty { listOf(stringResource(R.string.voc_generic_cat)) }
    val classifications = dynamicClasses.value.ifEmpty { listOf("STANDARD") }
    // Keyed on the option lists, these effects preselect the first entry whenever the options
    // change and nothing is chosen yet. A choice already made is kept.
    LaunchedEffect(categories) { if (category.value.isBlank() && categories.isNotEmpty()) category.value = categories.first() }
    LaunchedEffect(classifications) { if (classification.value.isBlank() && classifications.isNotEmpty()) classification.value = classifications.first() }

    // Picked photo URIs accumulate here: each new pick adds to the list, and AddVocAttachmentsItem
    // can remove one by index.
    val photoUris = remember { mutableStateListOf<Uri>() }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        VocScreenKt.addPickedPhotosToAdd(photoUris, uris)
    }

    val errFill = stringResource(R.string.toast_err_fill_req)
    // On success it shows the returned message, resets actionState and then leaves through
    // onSaved. On error it shows the message for longer, resets, and stays on the form with the
    // fields kept.
    LaunchedEffect(actionState.value) {
        when (val s = actionState.value) {
            is UiState.Success -> { Toast.makeText(context, s.data.toString(), Toast.LENGTH_SHORT).show(); viewModel.resetActionState(); onSaved() }
            is UiState.Error -> { Toast.makeText(context, s.message, Toast.LENGTH_LONG).show(); viewModel.resetActionState() }
            else -> {}
        }
    }

    // The list takes the remaining height through weight, which keeps the send bar pinned at the
    // bottom.
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            item { AddVocTitleItem(title).invoke(this, currentComposer, 0) }
            item { AddVocDropdownsItem(categories, category, classifications, classification).invoke(this, currentComposer, 0) }
            item { AddVocDescriptionItem(description).invoke(this, currentComposer, 0) }
            item { AddVocAttachmentsItem(photoPicker, photoUris).invoke(this, currentComposer, 0) }
        }
        Surface(color = Color.White, shadowElevation = 16.dp) {
            Button(
                {
                    // Title, description and category must be non-blank, and whitespace alone
                    // counts as blank. Classification and photos are not checked. The third text
                    // argument is always "Generico".
                    if (title.value.isNotBlank() && description.value.isNotBlank() && category.value.isNotBlank()) {
                        viewModel.submitVocWithPhotos(context, title.value, description.value, "Generico", category.value, classification.value, photoUris)
                    } else {
                        Toast.makeText(context, errFill, Toast.LENGTH_SHORT).show()
                    }
                },
                Modifier.fillMaxWidth().padding(16.dp).height(56.dp),
                enabled = actionState.value !is UiState.Loading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0F172A))
            ) { AddVocSendButtonContent(actionState).invoke(this, currentComposer, 0) }
        }
    }
}

/**
 * A ticket's detail. Who may change what follows VocScreenUi.kt's EditVocView: admin, master and supervisor, or the
 * author until a management note exists, edit the ticket (else it is read-only, with its badge) and may delete it; the
 * status has its own permission, which the pieces take apart from the read-only flag, and the same rule gives it; the
 * "external" role never adds notes, and only those who may add notes get the save and delete buttons.
 */
fun EditVocView(viewModel: VirtusViewModel, voc: VocItem, onSaved: () -> Unit, composer: Composer, changed: Int) = runComposable(composer) {
    val context = LocalContext.current
    // One TokenManager is remembered for the view and read for the token, the role and the user
    // name.
    val tokenManager = remember { TokenManager(context) }
    val token = remember { tokenManager.getToken() ?: "" }
    val actionState = viewModel.actionState.collectAsState()
    val dynamicCategories = viewModel.vocCategories.collectAsState()
    val dynamicClassifications = viewModel.vocClassifications.collectAsState()

    // The role and name are read again on every composition, unlike the token, which is
    // remembered.
    val loggedRole = tokenManager.getUserRole()?.lowercase(Locale.getDefault()) ?: "operator"
    val currentUserName = tokenManager.getUserName()?.trim() ?: ""
    val authorName = voc.author_name?.trim() ?: ""
    val isAdminOrMaster = listOf("admin", "master", "supervisor").contains(loggedRole)
    // Authorship compares trimmed names while ignoring case. A stored name with extra spaces or
    // different casing still matches the ticket's author_name.
    val isAuthor = currentUserName.equals(authorName, ignoreCase = true)
    // Null notes count as none. Any note whose role is admin, master or supervisor, in any case,
    // marks the ticket.
    val ticketHasManagementNotes = voc.notes?.any { listOf("admin", "master", "supervisor").contains(it.role.lowercase(Locale.getDefault())) } ?: false
    // Worked case: an operator who wrote the ticket can edit it until a supervisor has added a
    // note. After that, canEditMainFields is false, which also locks status and delete, yet
    // canAddNotes stays true because it needs only authorship and a role other than external.
    val canEditMainFields = isAdminOrMaster || (isAuthor && !ticketHasManagementNotes)
    val isMainDataReadOnly = !canEditMainFields
    val canChangeStatus = canEditMainFields
    val canAddNotes = loggedRole != "external" && (isAdminOrMaster || isAuthor)
    val canDelete = canEditMainFields

    val showDeleteDialog = remember { mutableStateOf(false) }

    // The dropdowns' options are fetched once on entry.
    LaunchedEffect(Unit) { viewModel.fetchVocCategories() }

    // The form states are seeded once from voc. remember has no key, so edits survive
    // recomposition, and a different voc passed to the same composition would not reseed them.
    val title = remember { mutableStateOf(voc.title) }
    val description = remember { mutableStateOf(voc.description) }
    val category = remember { mutableStateOf(voc.category ?: "") }
    val classification = remember { mutableStateOf(voc.classification ?: "STANDARD") }
    val status = remember { mutableStateOf(voc.status) }
    val noteText = remember { mutableStateOf("") }

    // The keys are the server's status codes and the values are the menu labels. mapOf keeps
    // insertion order, so statusOptions lists new, in progress, resolved and closed in that order.
    val statusMap = mapOf(
        "new" to "🔴 " + stringResource(R.string.status_new_app),
        "in_progress" to "🔵 " + stringResource(R.string.status_progress_app),
        "resolved" to "🟢 " + stringResource(R.string.status_resolved_app),
        "closed" to "⚫ " + stringResource(R.string.status_closed_app)
    )
    val statusOptions = statusMap.values.toList()
    // A status missing from the map shows its raw code, for example "on_hold".
    val currentStatusDisplay = remember { mutableStateOf(statusMap[voc.status] ?: voc.status) }

    val galleryImages = remember { mutableStateOf(emptyList<String>()) }
    val showGallery = remember { mutableStateOf(false) }
    val galleryInitialPage = remember { mutableIntStateOf(0) }
    val updatePhotoUris = remember { mutableStateListOf<Uri>() }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        VocScreenKt.addPickedPhotosToEdit(updatePhotoUris, uris)
    }

    val errFill = stringResource(R.string.toast_err_fill_req)

    // Photos attached with later updates carry the "voc_upd_" marker
    val originalPhotos = voc.attached_photos?.filter { !it.contains("voc_upd_") } ?: emptyList()
    // Each name lands in exactly one list: "voc_upd_3.jpg" goes to updatePhotos, and any name
    // without the marker goes to originalPhotos. No photos at all gives two empty lists.
    val updatePhotos = voc.attached_photos?.filter { it.contains("voc_upd_") } ?: emptyList()

    // This viewer closes by clearing its flag directly.
    if (showGallery.value) {
        FullScreenGalleryDialog(galleryImages.value, galleryInitialPage.intValue, token) { showGallery.value = false }
    }

    // The confirm button's handler is given viewModel, voc and the flag. Both the outside-dismiss
    // path and the cancel button only clear the flag.
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { EditVocDeleteDismiss.dismissDeleteDialog(showDeleteDialog) },
            confirmButton = {
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = VocScreenThunk(viewModel, voc, showDeleteDialog, 1) as () -> Unit) {
                    VocScreenSingletons.deleteDialogConfirmLabel.invoke(this, currentComposer, 0)
                }
            },
            dismissButton = {
                TextButton(onClick = { EditVocDeleteDismiss.dismissDeleteDialog(showDeleteDialog) }) {
                    VocScreenSingletons.deleteDialogCancelLabel.invoke(this, currentComposer, 0)
                }
            },
            title = { VocScreenSingletons.deleteDialogTitle.invoke(currentComposer, 0) },
            text = { VocScreenSingletons.deleteDialogText.invoke(currentComposer, 0) },
            containerColor = Color.White
        )
    }

    // Outcomes are handled as in the add view. Success toasts, resets and calls onSaved, while an
    // error toasts, resets and keeps the form.
    LaunchedEffect(actionState.value) {
        when (val s = actionState.value) {
            is UiState.Success -> { Toast.makeText(context, s.data.toString(), Toast.LENGTH_SHORT).show(); viewModel.resetActionState(); onSaved() }
            is UiState.Error -> { Toast.makeText(context, s.message, Toast.LENGTH_LONG).show(); viewModel.resetActionState() }
            else -> {}
        }
    }

    // collectAsState's states are mutable ones (produceState), as the list's holder declares them.
    @Suppress("UNCHECKED_CAST")
    val listContent = VocScreenLambda(
        originalPhotos, canAddNotes, updatePhotos, token, galleryImages, galleryInitialPage, showGallery,
        statusOptions, canChangeStatus, statusMap, isMainDataReadOnly, currentStatusDisplay, status, title,
        dynamicCategories as MutableState<List<String>>, category, dynamicClassifications as MutableState<List<String>>,
        classification, description, photoPicker, updatePhotoUris, noteText, voc,
    ) as LazyListScope.() -> Unit
    // The list takes the space left over through weight(1f). The bottom bar exists only when
    // canAddNotes is true, so viewers without that right see the list alone.
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), content = listContent)
        if (canAddNotes) {
            Surface(color = Color.White, shadowElevation = 16.dp) {
                // The bar is given the edited states, the note photos, canDelete and the
                // delete-dialog flag. The flag is what openDeleteDialog raises to show the dialog
                // above.
                VocEditFormContent(
                    viewModel, context, voc, errFill, canDelete, updatePhotoUris, title, description, category,
                    classification, status, noteText, actionState, showDeleteDialog,
                ).invoke(currentComposer, 0)
            }
        }
    }
}

/** DropdownMenuField as the add and edit views' pieces call it: label, trailing icon and options from their slots. */
@OptIn(ExperimentalMaterial3Api::class)
fun DropdownMenuField(
    label: String, selectedValue: String, options: List<String>, readOnly: Boolean, onValueChange: (String) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = runComposable(composer) {
    // When default has the 8 flag set, readOnly is ignored and the field is editable.
    val isReadOnly = if (default and 8 != 0) false else readOnly
    // The open state is local to each field instance.
    val expanded = remember { mutableStateOf(false) }
    // A read-only field neither opens nor toggles. Otherwise, each tap on the anchor flips
    // expanded.
    ExposedDropdownMenuBox(expanded = expanded.value && !isReadOnly, onExpandedChange = { if (!isReadOnly) expanded.value = !expanded.value }) {
        // The text field is always readOnly, so the value changes only through a menu choice.
        // enabled follows isReadOnly, which greys out a locked field.
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            readOnly = true,
            enabled = !isReadOnly,
            label = { DropdownLabelSlot(label).invoke(currentComposer, 0) },
            trailingIcon = { DropdownTrailingIconSlot(isReadOnly, expanded).invoke(currentComposer, 0) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        )
        // Dismissing the menu closes it without calling onValueChange.
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { DropdownMenuFieldActions.onDismissRequest(expanded) }) {
            // Each option's click goes through VocScreenThunk kind 0, which passes the option to
            // onValueChange and then closes the menu.
            options.forEach { option ->
                @Suppress("UNCHECKED_CAST")
                DropdownMenuItem(text = { DropdownOptionText(option).invoke(currentComposer, 0) }, onClick = VocScreenThunk(onValueChange, option, expanded, 0) as () -> Unit)
            }
        }
    }
}

/**
 * The empty state as the plainer screens call it, as a composable (EmptyStateView.kt holds its compiled form, which
 * has this one's JVM signature, so it lives in another file).
 */
@Composable
fun EmptyStateView(title: String, description: String) = EmptyStateView(title, description, currentComposer, 0)
