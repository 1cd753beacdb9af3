// Not GiustificativiScreen.kt: its file class would take the name GiustificativiScreenKt, the object below that the
// screen's pieces and the Java lambda holders call.
package it.norradex.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.GiustificativoItem
import it.norradex.app.requestGiustificativi
import it.norradex.app.utils.TokenManager
import q0.runComposable

/**
 * The giustificativi (justification requests) of the selected store, each with its status and photos. Once checked in,
 * a request's button asks for a photo from the camera or the gallery, which is uploaded for that request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiustificativiScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit) {
    val context = LocalContext.current
    val tokenManager = remember { TokenManager(context) }
    val isCheckedIn = remember { tokenManager.isCheckedIn() }
    val token = remember { tokenManager.getToken() ?: "" }
    val giustificativi = viewModel.giustificativi.collectAsState()
    val actionState = viewModel.actionState.collectAsState()
    // The request a photo is being taken for outlives the screen while the camera app is in front.
    val selectedRequestId = rememberSaveable { GiustificativiScreenKt.createEmptyStringState() }
    val showImageDialog = rememberSaveable { GiustificativiScreenKt.createFalseBooleanState() }
    val galleryImages = remember { mutableStateOf(emptyList<String>()) }
    val galleryInitialPage = rememberSaveable { GiustificativiScreenKt.createEmptyIntegerState() }
    val showGallery = rememberSaveable { GiustificativiScreenKt.createFalseBooleanState() }
    val slateDark = Color(0xFF0F172A)

    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        val requestId = selectedRequestId.value?.toIntOrNull()
        if (bitmap == null || requestId == null) {
            Toast.makeText(context, context.getString(R.string.justif_toast_cam_cancelled), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.uploadFotoGiustificativo(context, requestId, bitmap, null)
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        GiustificativiScreenKt.onCameraResult(context, cameraLauncher, selectedRequestId, granted)
    }
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        GiustificativiScreenKt.uploadSelectedPhotos(selectedRequestId, viewModel, context, uris)
    }

    LaunchedEffect(Unit) { viewModel.requestGiustificativi(isSilent = false) }
    // The outcome of an upload (sent, queued offline or failed) or of the list request's failure.
    LaunchedEffect(actionState.value) {
        when (val state = actionState.value) {
            is UiState.Success<*> -> {
                Toast.makeText(context, state.data.toString(), Toast.LENGTH_SHORT).show()
                viewModel.resetActionState()
            }
            is UiState.Error -> {
                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                viewModel.resetActionState()
            }
            else -> {}
        }
    }

    if (showImageDialog.value) {
        val singletons = GiustificativiScreenSingletons
        AlertDialog(
            onDismissRequest = { GiustificativiScreenKt.dismissImageDialog(showImageDialog) },
            confirmButton = {
                TextButton(onClick = {
                    GiustificativiCameraButton.launchCamera(
                        context, cameraLauncher, permissionLauncher, showImageDialog, selectedRequestId
                    )
                }) { singletons.cameraButtonLabel.invoke(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = {
                    GiustificativiGalleryButton.openGallery(galleryLauncher, showImageDialog)
                }) { Text(stringResource(R.string.justif_btn_dialog_gallery)) }
            },
            title = { singletons.photoSourceDialogTitle.invoke(currentComposer, 0) },
            text = { singletons.photoSourceDialogText.invoke(currentComposer, 0) }
        )
    }
    if (showGallery.value) {
        FullScreenGalleryDialog(galleryImages.value, galleryInitialPage.intValue, token) {
            GiustificativiScreenKt.dismissGallery(showGallery)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.justif_appbar_title), fontWeight = FontWeight.Bold) },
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
        GiustificativiScreenScaffoldContent(
            isCheckedIn, giustificativi, selectedRequestId, showImageDialog, actionState, slateDark.value.toLong(), token,
            galleryImages, galleryInitialPage, showGallery
        ).invoke(padding, currentComposer, 0)
    }
}

/** The route class's call (GiustificativiRoute): the screen run through the composer it passes. */
@JvmName("GiustificativiScreenThroughComposer")
fun GiustificativiScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { GiustificativiScreen(viewModel, onOpenMenu) }

/** The card button's click (CheckedInPhotoAction): the request the photo is for. */
internal fun setSelectedRequestId(state: MutableState<String?>, requestId: Int) {
    state.value = requestId.toString()
}

internal fun setShowImageDialog(state: MutableState<Boolean>, show: Boolean) {
    state.value = show
}

/** The text of a giustificativo's status badge, in the status colour. */
internal class StatusBadgeContent(
    private val isRejected: Boolean,
    private val isSubmitted: Boolean,
    private val isApproved: Boolean,
    private val statusColor: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        val label = when {
            isRejected -> R.string.status_rejected_app
            isSubmitted -> R.string.status_review_app
            isApproved -> R.string.status_approved_app
            else -> R.string.status_pending_app
        }
        Text(
            stringResource(label),
            color = Color(statusColor.toULong()),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}

/** The screen's state accessors and lambda bodies that the screen's pieces and the Java holders call. */
internal object GiustificativiScreenKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun giustificativiOf(giustificativi: State<Any?>): List<GiustificativoItem> =
        giustificativi.value as List<GiustificativoItem>

    @JvmStatic
    fun actionStateOf(actionState: State<Any?>): Any? = actionState.value

    /** The gallery's start page (ScreenActionThunk kind 0). */
    @JvmStatic
    fun createEmptyIntegerState(): MutableIntState = mutableIntStateOf(0)

    /** The source dialog's and the gallery's visibility (ScreenActionThunk kind 1). */
    @JvmStatic
    fun createFalseBooleanState(): MutableState<Boolean> = mutableStateOf(false)

    /** The request a photo is for, none yet (ScreenActionThunk kind 2). */
    @JvmStatic
    fun createEmptyStringState(): MutableState<String?> = mutableStateOf(null)

    /** The camera permission's answer (BooleanCallback kind 0): granted opens the camera, else the request is dropped. */
    @JvmStatic
    fun onCameraResult(
        context: Context, cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
        selectedRequestId: MutableState<String?>, granted: Boolean
    ): Any {
        if (granted) {
            cameraLauncher.launch(null)
        } else {
            selectedRequestId.value = null
            Toast.makeText(context, context.getString(R.string.justif_toast_cam_permission), Toast.LENGTH_SHORT).show()
        }
        return Unit
    }

    /** The photos picked from the gallery (DispatchCallback kind 5), each uploaded for the selected request. */
    @JvmStatic
    fun uploadSelectedPhotos(
        selectedRequestId: MutableState<String?>, viewModel: VirtusViewModel, context: Context, uris: List<Uri>
    ): Any {
        val requestId = selectedRequestId.value?.toIntOrNull() ?: return Unit
        uris.forEach { viewModel.uploadFotoGiustificativo(context, requestId, null, it) }
        return Unit
    }

    /** The source dialog dismissed (ScreenCallbackDispatcher kind 10). */
    @JvmStatic
    fun dismissImageDialog(showImageDialog: MutableState<Boolean>): Any {
        showImageDialog.value = false
        return Unit
    }

    /** The photo viewer closed (ScreenCallbackDispatcher kind 11). */
    @JvmStatic
    fun dismissGallery(showGallery: MutableState<Boolean>): Any {
        showGallery.value = false
        return Unit
    }

    /** The screen's restart (ScreenDispatchLambda kind 4): composed again with the flags it was called with. */
    @JvmStatic
    fun updateGiustificativiScreen(
        model: VirtusViewModel, onOpenMenu: () -> Unit, changed: Int, composer: Composer, ignored: Int
    ): Any {
        GiustificativiScreen(model, onOpenMenu, composer, changed or 1)
        return Unit
    }
}

/** The dialog's camera button (ComposeThunk kind 0): with the permission the camera opens, else it is asked for. */
internal object GiustificativiCameraButton {
    @JvmStatic
    fun launchCamera(
        context: Context, cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>, showImageDialog: MutableState<Boolean>,
        selectedRequestId: MutableState<String?>
    ): Any {
        showImageDialog.value = false
        if (selectedRequestId.value == null) return Unit
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraLauncher.launch(null)
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        return Unit
    }
}

/** The dialog's gallery button (ScreenThunk kind 2). */
internal object GiustificativiGalleryButton {
    @JvmStatic
    fun openGallery(galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>, showImageDialog: MutableState<Boolean>): Any {
        showImageDialog.value = false
        galleryLauncher.launch("image/*")
        return Unit
    }
}

/** The list's key and loading placeholders (ItemCallback kinds 0 and 1). */
internal object GiustificativiListItems {
    @JvmStatic
    fun itemKey(item: GiustificativoItem): Any = GiustificativiScreenScaffoldContent.itemKey(item)

    @JvmStatic
    fun addLoadingPlaceholders(scope: LazyListScope): Any = GiustificativiScreenScaffoldContent.addLazyItem(scope)
}

/** The dialog's camera button label. */
internal object CameraButtonLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        Icon(Icons.Filled.PhotoCamera, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.justif_btn_dialog_camera))
    }
}

/** The dialog's title. */
internal object PhotoSourceDialogTitle : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Text(stringResource(R.string.justif_dialog_title), fontWeight = FontWeight.Bold)
    }
}

/** The dialog's text. */
internal object PhotoSourceDialogText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Text(stringResource(R.string.justif_dialog_desc))
    }
}
