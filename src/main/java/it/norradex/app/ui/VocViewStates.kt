package it.norradex.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

// The add and edit views' states as their pieces read and write them: the accessors the compiler makes for
// the `by remember { mutableStateOf(...) }` delegates of AddVocView and EditVocView, and for DropdownMenuField's
// `expanded`.

internal fun addVocTitle(state: MutableState<String>) = state.value

internal fun setAddVocTitle(state: MutableState<String>, value: String) { state.value = value }

internal fun addVocDescription(state: MutableState<String>) = state.value

internal fun setAddVocDescription(state: MutableState<String>, value: String) { state.value = value }

internal fun addVocCategory(state: MutableState<String>) = state.value

internal fun setAddVocCategory(state: MutableState<String>, value: String) { state.value = value }

internal fun addVocClassification(state: MutableState<String>) = state.value

internal fun setAddVocClassification(state: MutableState<String>, value: String) { state.value = value }

internal fun addVocActionState(state: State<Any?>) = state.value

internal fun editVocViewActionState(state: State<Any?>) = state.value

internal fun editVocViewSetShowDeleteDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun editVocViewTitle(state: MutableState<String>) = state.value

internal fun editVocViewDescription(state: MutableState<String>) = state.value

internal fun editVocViewCategory(state: MutableState<String>) = state.value

internal fun editVocViewClassification(state: MutableState<String>) = state.value

internal fun editVocViewStatus(state: MutableState<String>) = state.value

internal fun editVocViewNoteText(state: MutableState<String>) = state.value

internal fun dropdownExpanded(state: MutableState<Boolean>) = state.value

/**
 * The add view's text setters under the name its pieces use: StringActionCallback's kinds 5 (title), 6 (category),
 * 7 (classification) and 8 (description), each the companion setter of the piece that shows the field.
 */
internal class VocStateSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = when (kind) {
        5 -> AddVocTitleItem.updateTitle(state, value)
        6 -> AddVocDropdownsItem.updateCategory(state, value)
        7 -> AddVocDropdownsItem.updateClassification(state, value)
        else -> AddVocDescriptionItem.updateDescription(state, value)
    }
}

/** Removes the add view's picked photo at [index] (IndexedThunk's kind 1, the only [kind] its callers pass). */
internal class AddVocPhotoRemoval(
    private val uris: SnapshotStateList<Uri>,
    private val index: Int,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = AddVocAttachmentsItem.removePhoto(uris, index)
}

/** Opens the add view's photo picker (HolderThunk's kind 1, the only [kind] its callers pass). */
internal class VocLauncherAction(
    private val picker: ManagedActivityResultLauncher<*, *>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = AddVocAttachmentsItem.launchPicker(picker)
}
