package it.norradex.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem

// The VOC screen's members and lambda bodies as the screen's pieces and the Java lambda holders call them: VocScreenKt,
// and an object for each group of callbacks (AddVocTitleChange, EditVocDeleteConfirm ...). The plainer screen is
// VocScreenUi.kt, so its own compiled names (VocScreenUiKt..., ComposableSingletons$VocScreenUiKt) leave VocScreenKt free.

internal object VocScreenKt {
    /** DropdownMenuField as the edit view's pieces call it, with an explicit composer. */
    fun DropdownMenuField(
        label: String, selectedValue: String, options: List<String>, readOnly: Boolean, onValueChange: (String) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = it.norradex.app.ui.DropdownMenuField(label, selectedValue, options, readOnly, onValueChange, composer, changed, default)

    // EditVocView's state delegates: the setters and the getters that VocViewStates.kt does not hold (the edit view in
    // VocScreenParts.kt declares the states).

    fun setEditVocViewNoteText(noteText: MutableState<String>, value: String) { noteText.value = value }

    fun setEditVocViewGalleryImages(galleryImages: MutableState<List<String>>, value: List<String>) { galleryImages.value = value }

    fun setEditVocViewShowGallery(showGallery: MutableState<Boolean>, value: Boolean) { showGallery.value = value }

    fun setEditVocViewGalleryPage(galleryInitialPage: MutableIntState, value: Int) { galleryInitialPage.intValue = value }

    @Suppress("UNCHECKED_CAST")
    fun editVocViewCategories(dynamicCategories: State<Any?>) = dynamicCategories.value as List<String>

    @Suppress("UNCHECKED_CAST")
    fun editVocViewClassifications(dynamicClassifications: State<Any?>) = dynamicClassifications.value as List<String>

    fun setEditVocViewTitle(title: MutableState<String>, value: String) { title.value = value }

    fun setEditVocViewDescription(description: MutableState<String>, value: String) { description.value = value }

    fun setEditVocViewCategory(category: MutableState<String>, value: String) { category.value = value }

    fun setEditVocViewClassification(classification: MutableState<String>, value: String) { classification.value = value }

    fun setEditVocViewStatus(status: MutableState<String>, value: String) { status.value = value }

    fun editVocViewStatusLabel(currentStatusDisplay: MutableState<String>) = currentStatusDisplay.value

    fun setEditVocViewStatusLabel(currentStatusDisplay: MutableState<String>, value: String) { currentStatusDisplay.value = value }

    /**
     * The edit view's list (VocScreenLambda): the original photos, status, title, category and classification,
     * description, the note with its new photos (for those who may add notes), the photos added with updates, and the
     * notes history.
     */
    @JvmStatic
    fun addEditVocContent(
        originalPhotos: List<String>, canAddNotes: Boolean, updatePhotos: List<String>, token: String,
        galleryImages: MutableState<List<String>>, galleryInitialPage: MutableIntState, showGallery: MutableState<Boolean>,
        statusOptions: List<String>, canChangeStatus: Boolean, statusMap: Map<String, String>, isMainDataReadOnly: Boolean,
        currentStatusDisplay: MutableState<String>, selectedStatus: MutableState<String>, title: MutableState<String>,
        dynamicCategories: MutableState<List<String>>, selectedCategory: MutableState<String>,
        dynamicClassifications: MutableState<List<String>>, selectedClassification: MutableState<String>,
        description: MutableState<String>, photoPicker: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
        updatePhotoUris: SnapshotStateList<Uri>, noteText: MutableState<String>, voc: VocItem, scope: LazyListScope,
    ): Any {
        if (originalPhotos.isNotEmpty()) {
            scope.item {
                androidx.compose.foundation.lazy.LazyRow(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                ) {
                    EditVocOriginalPhotoRow.buildPhotoRow(
                        originalPhotos, token, galleryImages, galleryInitialPage, showGallery, this,
                    )
                }
            }
        }
        scope.item {
            EditVocViewStatusItem(statusOptions, canChangeStatus, statusMap, isMainDataReadOnly, currentStatusDisplay, selectedStatus)
                .invoke(this, currentComposer, 0)
        }
        scope.item { EditVocViewTitleItem(isMainDataReadOnly, title).invoke(this, currentComposer, 0) }
        scope.item {
            EditVocViewCategoryItem(isMainDataReadOnly, dynamicCategories, selectedCategory, dynamicClassifications, selectedClassification)
                .invoke(this, currentComposer, 0)
        }
        scope.item { EditVocViewDescriptionItem(isMainDataReadOnly, description).invoke(this, currentComposer, 0) }
        if (canAddNotes) {
            scope.item { EditVocItemContent(photoPicker, updatePhotoUris, noteText).invoke(this, currentComposer, 0) }
        }
        if (updatePhotos.isNotEmpty()) {
            scope.item {
                InterventionPhotosContent(updatePhotos, token, galleryImages, galleryInitialPage, showGallery)
                    .invoke(this, currentComposer, 0)
            }
        }
        scope.item { EditVocViewHistoryContent(voc).invoke(this, currentComposer, 0) }
        return Unit
    }

    /** The list's status chips (SurveySaveLambda kind 1). */
    @JvmStatic
    fun addStatusFilterItems(
        statuses: List<Any?>, labelNew: String, labelProgress: String, labelResolved: String, labelArchived: String,
        labelAll: String, statusFilter: MutableState<String>, scope: LazyListScope,
    ): Any {
        scope.items(statuses.size, contentType = VocListStatusContentType(VocStatusNullContentType, statuses)) { index ->
            VocListStatusItemContent(statuses, labelNew, labelProgress, labelResolved, labelArchived, labelAll, statusFilter)
                .invoke(this, index, currentComposer, 0)
        }
        return Unit
    }

    /** The list's role chips (ListCallback kind 3). */
    @JvmStatic
    fun addRoleFilterItems(
        roles: List<Any?>, labelTeam: String, labelMgmt: String, labelAll: String, roleFilter: MutableState<String>,
        scope: LazyListScope,
    ): Any {
        scope.items(roles.size, contentType = VocListRoleContentType(VocRoleNullContentType, roles)) { index ->
            VocListRoleItemContent(roles, labelTeam, labelMgmt, labelAll, roleFilter).invoke(this, index, currentComposer, 0)
        }
        return Unit
    }

    /** The list's search field (StringActionCallback's default kind). */
    @JvmStatic
    fun updateSearchText(query: MutableState<String>, value: String): Any {
        query.value = value
        return Unit
    }

    /** The tickets, one card each, keyed by id (ListActionLambda kind 1). */
    @JvmStatic
    fun addVocItemRows(
        vocs: List<VocItem>, token: String, onTicketClick: (VocItem) -> Unit,
        galleryImages: MutableState<List<ByteArray?>>, galleryInitialPage: MutableIntState,
        showGallery: MutableState<Boolean>, scope: LazyListScope,
    ): Any {
        scope.items(
            vocs.size,
            key = VocListKeyFunction(::vocItemKey, vocs),
            contentType = VocListContentTypeFunction(VocListNullContentType, vocs),
        ) { index ->
            VocListItemContent(vocs, token, onTicketClick, galleryImages, galleryInitialPage, showGallery)
                .invoke(this, index, currentComposer, 0)
        }
        return Unit
    }

    /** A ticket's list key (ItemCallback's default kind). */
    @JvmStatic
    fun vocItemKey(voc: VocItem): Any = voc.id

    /** The room the last card keeps below it, clear of the new-ticket button (ItemCallback kind 10). */
    @JvmStatic
    fun addListBottomSpacer(scope: LazyListScope): Any {
        scope.item { Spacer(Modifier.height(80.dp)) }
        return Unit
    }

    /** A card's attachment thumbnails (DispatchCallback's default kind). */
    @JvmStatic
    fun addAttachmentThumbnails(voc: VocItem, token: String, onImageClick: (List<String>, Int) -> Unit, scope: LazyListScope): Any {
        val photos = voc.attached_photos.orEmpty()
        scope.items(photos.size, contentType = VocItemsTypeLambda(photos)) { index ->
            VocItemCardItemContent(photos, token, onImageClick, voc).invoke(this, index, currentComposer, 0)
        }
        return Unit
    }

    /** Photos picked in the add view join the ones already picked (StateCallback kind 2). */
    @JvmStatic
    fun addPickedPhotosToAdd(photoUris: SnapshotStateList<Uri>, picked: List<Uri>): Any {
        photoUris.addAll(picked)
        return Unit
    }

    /** Photos picked for a note join the ones already picked (StateCallback kind 3). */
    @JvmStatic
    fun addPickedPhotosToEdit(photoUris: SnapshotStateList<Uri>, picked: List<Uri>): Any {
        photoUris.addAll(picked)
        return Unit
    }

    /** Closes the list's photo viewer (ScreenCallbackDispatcher kind 19). */
    @JvmStatic
    fun clearListGalleryFlag(showGallery: MutableState<Boolean>): Any {
        showGallery.value = false
        return Unit
    }

    /** Back from the add or edit view returns to the list (ScreenCallbackDispatcher's default kind). */
    @JvmStatic
    fun resetNavToList(navState: MutableState<VocNavState>): Any {
        navState.value = VocNavState.LIST
        return Unit
    }

    /**
     * The edit view's two flags closed from its own body (ScreenCallbackDispatcher kinds 17 and 18): the photo viewer's
     * close and the delete dialog's dismissal both set their flag back to false.
     */
    @JvmStatic
    fun clearEditGalleryFlag(flag: MutableState<Boolean>): Any {
        flag.value = false
        return Unit
    }

    @JvmStatic
    fun clearEditDialogFlag(flag: MutableState<Boolean>): Any {
        flag.value = false
        return Unit
    }

    /** A ticket card's tap (NoArgDispatchLambda's default kind): its click action runs. */
    @JvmStatic
    fun invokeClickAction(onClick: () -> Unit): Any {
        onClick()
        return Unit
    }

    // The restarts of the VOC composables (ScreenDispatchLambda 6 and default, ScreenItemLambda's default,
    // ScreenRouteLambda's default, StoreVocLambda 1, PairCallback's default): composed again through the composer they
    // are given, with the flags they were called with.

    @JvmStatic
    fun invokeVocScreen(viewModel: VirtusViewModel, onOpenMenu: () -> Unit, changed: Int, composer: Composer, ignored: Int): Any {
        VocScreen(viewModel, onOpenMenu, composer, changed or 1)
        return Unit
    }

    @JvmStatic
    fun invokeAddVocView(viewModel: VirtusViewModel, onSaved: () -> Unit, changed: Int, composer: Composer, ignored: Int): Any {
        AddVocView(viewModel, onSaved, composer, changed or 1)
        return Unit
    }

    @JvmStatic
    fun invokeEditVocView(
        viewModel: VirtusViewModel, voc: VocItem, onSaved: () -> Unit, changed: Int, composer: Composer, ignored: Int,
    ): Any {
        EditVocView(viewModel, voc, onSaved, composer, changed or 1)
        return Unit
    }

    @JvmStatic
    fun invokeVocListView(
        viewModel: VirtusViewModel, onAddClick: () -> Unit, onTicketClick: (VocItem) -> Unit, changed: Int, composer: Composer,
        ignored: Int,
    ): Any {
        VocListView(viewModel, onAddClick, onTicketClick, composer, changed or 1)
        return Unit
    }

    @JvmStatic
    fun invokeVocItemCard(
        voc: VocItem, token: String, onClick: () -> Unit, onImageClick: (List<ByteArray?>, Int) -> Unit, changed: Int,
        composer: Composer, ignored: Int,
    ): Any {
        VocItemCard(voc, token, onClick, onImageClick, composer, changed or 1)
        return Unit
    }

    @JvmStatic
    fun invokeDropdownMenuField(
        label: String, selectedValue: String, options: List<String>, readOnly: Boolean, onValueChange: (String) -> Any?,
        changed: Int, default: Int, composer: Composer, ignored: Int,
    ): Any {
        DropdownMenuField(label, selectedValue, options, readOnly, onValueChange, composer, changed or 1, default)
        return Unit
    }
}

/** The screen's body (VocScreenContent): the list's callbacks and the way back to it (MixedCallback 0, ScreenCallbackDispatcher 5-7). */
internal object VocContentNavigation {
    @JvmStatic
    fun onVocEdit(selectedVoc: MutableState<VocItem?>, navState: MutableState<VocNavState>, voc: VocItem): Any =
        VocScreenContent.onVocEdit(selectedVoc, navState, voc)

    @JvmStatic
    fun onAddClick(navState: MutableState<VocNavState>): Any = VocScreenContent.onAddClick(navState)

    @JvmStatic
    fun onCloseList(navState: MutableState<VocNavState>): Any = VocScreenContent.onCloseList(navState)

    @JvmStatic
    fun onBackToList(navState: MutableState<VocNavState>): Any = VocScreenContent.onBackToList(navState)
}

/** The top bar's navigation button (ScreenThunk's default kind; VocScreenNavigationSlot). */
internal object VocTopBarNavigation {
    @JvmStatic
    fun onNavigationClick(onOpenMenu: () -> Unit, navState: MutableState<VocNavState>): Any =
        VocScreenNavigationSlot.onNavigationClick(onOpenMenu, navState)
}

// The add view's items: the setters and photo actions of AddVocTitleItem, AddVocDropdownsItem, AddVocDescriptionItem and
// AddVocAttachmentsItem (StringActionCallback 5-8, HolderThunk 1, IndexedThunk 1).

internal object AddVocTitleChange {
    @JvmStatic
    fun setTitle(title: MutableState<String>, text: String): Any = AddVocTitleItem.updateTitle(title, text)
}

internal object AddVocDropdownsChange {
    @JvmStatic
    fun setCategory(category: MutableState<String>, value: String): Any = AddVocDropdownsItem.updateCategory(category, value)

    @JvmStatic
    fun setClassification(classification: MutableState<String>, value: String): Any =
        AddVocDropdownsItem.updateClassification(classification, value)
}

internal object AddVocDescriptionChange {
    @JvmStatic
    fun setDescription(description: MutableState<String>, text: String): Any =
        AddVocDescriptionItem.updateDescription(description, text)
}

internal object AddVocPhotoActions {
    @JvmStatic
    fun launchPhotoPicker(photoPicker: ManagedActivityResultLauncher<*, *>): Any = AddVocAttachmentsItem.launchPicker(photoPicker)

    @JvmStatic
    fun removePhotoAt(photoUris: SnapshotStateList<Uri>, index: Int): Any = AddVocAttachmentsItem.removePhoto(photoUris, index)
}

// The edit view's items: EditVocViewStatusItem, EditVocViewTitleItem, EditVocViewCategoryItem, EditVocViewDescriptionItem,
// EditVocItemContent, InterventionPhotosContent and VocEditFormContent (DispatchCallback 3, StringActionCallback 9-13,
// HolderThunk 2, IndexedThunk 2, ListCallback 2, ScreenCallbackDispatcher 4).

internal object EditVocStatusChange {
    @JvmStatic
    fun onStatusSelected(
        statusMap: Map<String, String>, currentStatusDisplay: MutableState<String>, selectedStatus: MutableState<String>,
        label: String,
    ): Any = EditVocViewStatusItem.onStatusSelected(statusMap, currentStatusDisplay, selectedStatus, label)
}

internal object EditVocTitleChange {
    @JvmStatic
    fun onTitleChanged(title: MutableState<String>, text: String): Any = VocScreenKt.setEditVocViewTitle(title, text)
}

internal object EditVocDropdownsChange {
    @JvmStatic
    fun onCategorySelected(category: MutableState<String>, value: String): Any =
        VocScreenKt.setEditVocViewCategory(category, value)

    @JvmStatic
    fun onClassificationSelected(classification: MutableState<String>, value: String): Any =
        VocScreenKt.setEditVocViewClassification(classification, value)
}

internal object EditVocDescriptionChange {
    @JvmStatic
    fun onDescriptionChanged(description: MutableState<String>, text: String): Any =
        VocScreenKt.setEditVocViewDescription(description, text)
}

internal object EditVocNoteActions {
    @JvmStatic
    fun onTextChanged(noteText: MutableState<String>, text: String): Any = ListCallbackNoteChange(noteText).invoke(text)

    @JvmStatic
    fun launchPhotoPicker(photoPicker: ManagedActivityResultLauncher<*, *>): Any = PickerLaunchCallback(photoPicker).invoke()

    @JvmStatic
    fun removeUriAt(photoUris: SnapshotStateList<Uri>, index: Int): Any = PhotoRemoveCallback(photoUris, index).invoke()
}

internal object EditVocUpdatePhotoRow {
    @JvmStatic
    fun buildPhotoLazyRow(
        photos: List<String>, token: String, galleryImages: MutableState<List<String>>, galleryInitialPage: MutableIntState,
        showGallery: MutableState<Boolean>, scope: LazyListScope,
    ): Any = ItemContentHolder(photos, token, galleryImages, galleryInitialPage, showGallery).invoke(scope)
}

internal object EditVocDeleteButton {
    @JvmStatic
    fun openDeleteDialog(showDeleteDialog: MutableState<Boolean>): Any = VocEditFormContent.openDeleteDialog(showDeleteDialog)
}

/** DropdownMenuField's menu closing without a choice (ScreenCallbackDispatcher kind 2). */
internal object DropdownMenuFieldActions {
    @JvmStatic
    fun onDismissRequest(expanded: MutableState<Boolean>): Any {
        expanded.value = false
        return Unit
    }

    /** The read-only text field's own change (ItemCallback kind 5): ignored, the value comes from the menu. */
    @JvmStatic
    fun onTextFieldChange(text: String): Any = Unit
}

/** DropdownMenuField's option chosen: it is passed on and the menu closes (VocScreenThunk kind 0). */
internal object DropdownOptionSelect {
    @JvmStatic
    fun onOptionSelected(onValueChange: (String) -> Any?, option: String, expanded: MutableState<Boolean>): Any {
        onValueChange(option)
        expanded.value = false
        return Unit
    }
}

/** The delete dialog's confirmation: the ticket is deleted and the dialog closes (VocScreenThunk's other kinds). */
internal object EditVocDeleteConfirm {
    @JvmStatic
    fun deleteItem(viewModel: VirtusViewModel, voc: VocItem, showDeleteDialog: MutableState<Boolean>): Any {
        viewModel.deleteVoc(voc.id)
        showDeleteDialog.value = false
        return Unit
    }
}

/** The delete dialog dismissed (ScreenCallbackDispatcher kind 3). */
internal object EditVocDeleteDismiss {
    @JvmStatic
    fun dismissDeleteDialog(showDeleteDialog: MutableState<Boolean>): Any {
        showDeleteDialog.value = false
        return Unit
    }
}

/** The edit view's row of the ticket's original photos (ListCallback kind 1); a tap opens the viewer on it. */
internal object EditVocOriginalPhotoRow {
    @JvmStatic
    fun buildPhotoRow(
        photos: List<String>, token: String, galleryImages: MutableState<List<String>>,
        galleryInitialPage: MutableIntState, showGallery: MutableState<Boolean>, scope: LazyListScope,
    ): Any {
        scope.items(photos.size, contentType = ItemNullCallback(photos)) { index ->
            ItemContentLambda(photos, token, photos, galleryImages, galleryInitialPage, showGallery)
                .invoke(this, index, currentComposer, 0)
        }
        return Unit
    }
}

/** ComposeUiNode's companion members as VocScreenContent uses them (the interface is internal to Compose UI). */
internal object VocComposeUiNode {
    val Constructor: () -> Any? = X0.i.b
    val SetMeasurePolicy = X0.i.e
    val SetResolvedCompositionLocals = X0.i.d
    val SetCompositeKeyHash = X0.i.f
}
