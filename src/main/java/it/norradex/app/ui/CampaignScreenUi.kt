// Not CampaignScreen.kt: its file class would take the name CampaignScreenKt, the object below that the screen's pieces
// and the Java lambda holders call.
package it.norradex.app.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import it.norradex.app.network.CampaignItem
import it.norradex.app.utils.TokenManager
import q0.runComposable

/**
 * The visual-merchandising campaigns of the selected store with their example photos. Once checked in, a campaign is
 * opened to pick photos from the gallery and send them for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CampaignScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit) {
    val context = LocalContext.current
    val tokenManager = remember { TokenManager(context) }
    val isCheckedIn = remember { tokenManager.isCheckedIn() }
    val token = remember { tokenManager.getToken() ?: "" }
    val campaignsState = viewModel.campaignsList.collectAsState()
    val actionState = viewModel.actionState.collectAsState()
    val selectedCampaign = remember { mutableStateOf<CampaignItem?>(null) }
    val photoUris = remember { mutableStateListOf<Uri>() }
    val galleryImages = remember { mutableStateOf(emptyList<String>()) }
    val galleryInitialPage = remember { mutableIntStateOf(0) }
    val showGallery = remember { mutableStateOf(false) }
    val slateDark = Color(0xFF0F172A)

    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        CampaignScreenKt.addPhotoUris(photoUris, uris)
    }

    LaunchedEffect(Unit) { viewModel.fetchCampaigns() }
    // The outcome of an upload: sent or queued offline closes the campaign, a failure keeps the photos for another try.
    LaunchedEffect(actionState.value) {
        when (val state = actionState.value) {
            is UiState.Success<*> -> {
                Toast.makeText(context, state.data.toString(), Toast.LENGTH_SHORT).show()
                CampaignPhotoActions.clearPhotoSelection(photoUris, selectedCampaign)
                viewModel.resetActionState()
            }
            is UiState.Error -> {
                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                viewModel.resetActionState()
            }
            else -> {}
        }
    }

    if (showGallery.value) {
        FullScreenGalleryDialog(galleryImages.value, galleryInitialPage.intValue, token) {
            CampaignScreenKt.hideGallery(showGallery)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.camp_appbar_title), fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onOpenMenu) {
                        Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.content_desc_menu))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White, titleContentColor = slateDark)
            )
        },
        containerColor = Color(0xFFF8FAFC)
    ) { padding ->
        CampaignScreenContent(
            isCheckedIn, selectedCampaign, campaignsState, slateDark.value.toLong(), token, galleryImages,
            galleryInitialPage, showGallery, photoPicker, photoUris, viewModel, context, actionState
        ).invoke(padding, currentComposer, 0)
    }
}

/** A campaign card's click once checked in (CheckInAction): the campaign opens. */
internal fun selectCampaign(selectedCampaign: MutableState<CampaignItem?>, campaign: CampaignItem?) =
    CampaignScreenKt.setSelectedCampaign(selectedCampaign, campaign)

/** The card's badge text: how many photos the store has sent for the campaign. */
internal class CampaignBadgeContent(private val campaign: CampaignItem) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Text(
            stringResource(R.string.camp_photos_sent_count, campaign.uploaded_photos),
            color = Color(0xFF2563EB),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

/** An example photo tapped: the viewer opens on it, with the campaign's example photos. */
internal class OpenGalleryAction(
    private val campaign: CampaignItem,
    private val index: Int,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        galleryImages.value = campaign.example_photos.orEmpty()
        galleryInitialPage.intValue = index
        showGallery.value = true
    }
}

/** The card body (CampaignCardContent) as the list item (CampaignItemContent) calls it. */
@Composable
internal fun ColumnScope.CampaignItemCard(
    item: CampaignItem,
    isCheckedIn: Boolean,
    slateDark: Long,
    token: String,
    galleryImagesDelegate: MutableState<List<String>>,
    galleryInitialPageDelegate: MutableIntState,
    showGalleryDelegate: MutableState<Boolean>,
    selectedCampaignDelegate: MutableState<CampaignItem?>,
) {
    CampaignCardContent(
        item, isCheckedIn, slateDark, token, galleryImagesDelegate, galleryInitialPageDelegate, showGalleryDelegate,
        selectedCampaignDelegate
    ).invoke(this, currentComposer, 0)
}

/** The screen's state accessors and lambda bodies that the screen's pieces and the Java holders call. */
internal object CampaignScreenKt {
    @JvmStatic
    fun selectedCampaign(selectedCampaign: MutableState<CampaignItem?>): CampaignItem? = selectedCampaign.value

    @JvmStatic
    fun setSelectedCampaign(selectedCampaign: MutableState<CampaignItem?>, campaign: CampaignItem?) {
        selectedCampaign.value = campaign
    }

    @JvmStatic
    fun campaignsState(campaignsState: State<Any?>): Any? = campaignsState.value

    @JvmStatic
    fun actionState(actionState: State<Any?>): Any? = actionState.value

    /** The photos picked for the open campaign (StateCallback kind 1), added to those already picked. */
    @JvmStatic
    fun addPhotoUris(photoUris: SnapshotStateList<Uri>, uris: List<Uri>): Any {
        photoUris.addAll(uris)
        return Unit
    }

    /** The photo viewer closed (ScreenCallbackDispatcher kind 8). */
    @JvmStatic
    fun hideGallery(showGallery: MutableState<Boolean>): Any {
        showGallery.value = false
        return Unit
    }

    /** The screen's restart (ScreenDispatchLambda kind 1): composed again through the composer it is given. */
    @JvmStatic
    fun renderCampaignScreen(model: VirtusViewModel, onOpenMenu: () -> Unit, changed: Int, composer: Composer, ignored: Int): Any {
        runComposable(composer) { CampaignScreen(model, onOpenMenu) }
        return Unit
    }
}

/** The scaffold content's lambdas (CampaignScreenContent's companion): HolderThunk 0, ScreenThunk 1, StateCallback 0. */
internal object CampaignPhotoActions {
    @JvmStatic
    fun openPhotoPicker(photoPicker: ManagedActivityResultLauncher<*, *>): Any {
        CampaignScreenContent.openPhotoPicker(photoPicker)
        return Unit
    }

    @JvmStatic
    fun clearPhotoSelection(photoUris: SnapshotStateList<Uri>, selectedCampaign: MutableState<CampaignItem?>): Any {
        CampaignScreenContent.clearPhotoSelection(photoUris, selectedCampaign)
        return Unit
    }

    @JvmStatic
    fun addPhotoItems(photoUris: SnapshotStateList<Uri>, scope: LazyListScope): Any {
        CampaignScreenContent.addPhotoItems(photoUris, scope)
        return Unit
    }
}

/** A picked photo's remove button (IndexedThunk kind 0; PhotoItemContent's click). */
internal object PickedPhotoRemoval {
    @JvmStatic
    fun removePickedPhoto(photoUris: SnapshotStateList<Uri>, index: Int): Any {
        photoUris.removeAt(index)
        return Unit
    }
}

/** The screen's four composable singletons: locked banner, close icon, pick-photos label, remove icon. */
object CampaignScreenSingletons {
    @JvmField
    var lockedBanner: Function2<Any?, Any?, Any?> = y0.a_2(-1428370145, LockedBanner, false)

    @JvmField
    var closeIcon: Function2<Any?, Any?, Any?> = y0.a_2(1175392271, CloseIcon, false)

    @JvmField
    var pickPhotosLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-2073413036, PickPhotosLabel, false)

    @JvmField
    var removePhotoIcon: Function2<Any?, Any?, Any?> = y0.a_2(612054987, RemovePhotoIcon, false)

    private object LockedBanner : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.Lock, contentDescription = stringResource(R.string.content_desc_locked),
                    modifier = Modifier.size(24.dp), tint = Color(0xFFEF4444)
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    stringResource(R.string.camp_banner_locked_title), color = Color(0xFFDC2626), fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    private object CloseIcon : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.content_desc_close))
        }
    }

    private object PickPhotosLabel : (RowScope, Composer, Int) -> Unit {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
            Icon(Icons.Filled.PhotoLibrary, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.btn_select_gallery_photos))
        }
    }

    private object RemovePhotoIcon : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.content_desc_remove), tint = Color(0xFFEF4444))
        }
    }
}
