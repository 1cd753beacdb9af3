/*
 * Lays out the edit form's action area in a column: a save button and, only when canDelete is
 * true, a delete button below it. Save runs a remembered lambda that reads the title, description,
 * category, classification, status and note-text states at click time, then either calls
 * viewModel.updateVoc or shows msgErrFill as a toast. Both buttons read actionStateDelegate on
 * every composition and get a false flag while it holds UiState.Loading, when the save button's
 * content also switches from the btn_save_changes_caps resource to an o2_2.a call. Delete runs a
 * remembered ScreenCallbackDispatcher built on showDeleteDialogDelegate.
 */
package it.norradex.app.ui

import O3.H6
import O3.P5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem
import n0.o2_2
import n0.p0_2
import n0.p3_2
import q0.w0_2

/**
 * The form values live in the MutableState and SnapshotStateList fields, and the save path reads
 * them only when it runs, so edits made after composition still reach updateVoc.
 */
internal class VocEditFormContent(
    private val viewModel: VirtusViewModel,
    private val context: Context,
    private val voc: VocItem,
    private val msgErrFill: String,
    private val canDelete: Boolean,
    private val updatePhotoUris: SnapshotStateList<Uri>,
    private val titleDelegate: MutableState<String>,
    private val descriptionDelegate: MutableState<String>,
    private val selectedCategoryDelegate: MutableState<String>,
    private val selectedClassificationDelegate: MutableState<String>,
    private val selectedStatusDelegate: MutableState<String>,
    private val noteTextDelegate: MutableState<String>,
    private val actionStateDelegate: State<Any?>,
    private val showDeleteDialogDelegate: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    /**
     * Needed for the casts of the stored rememberedValue() values to () -> Unit below.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // With two arguments the mask is 3: changed = 6 gives 2 and may skip when the composer is
        // skipping, while changed = 7 gives 3 and changed = 0 gives 0, and both run the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifier = Modifier
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
        val columnModifier = androidx.compose.foundation.layout.b_2.g(fillMaxWidth, 16f)

        composer.startReplaceableGroup(-483455358)
        val columnPolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKey = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = i.b
        val columnContent = X_2.i(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, columnPolicy, composer)
        q0.p_2.Q(i.d, localMap, composer)
        val setCompositeKeyHash = i.f
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            A.h_2.n(compositeKey, composer, compositeKey, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)

        // Remembered save action, recreated when its inputs change
        composer.startReplaceableGroup(-443470896)
        // Plain `or` instead of `||` makes every change check run each time; short-circuiting would
        // skip the later calls once one returned true.
        val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(context) or composer.changedInstance(voc) or composer.changed(msgErrFill)
        var onSave = composer.rememberedValue()
        val empty = Composer.Empty
        // A new save lambda is built and stored only when an input changed or nothing has been
        // stored yet (the Composer.Empty value); otherwise the stored one is reused.
        if (inputsChanged || onSave === empty) {
            // The lambda passes the state holders themselves, not their values, so the values sent
            // are the ones current at click time.
            onSave = {
                updateVocOnSave(
                    viewModel,
                    context,
                    voc,
                    updatePhotoUris,
                    msgErrFill,
                    titleDelegate,
                    descriptionDelegate,
                    selectedCategoryDelegate,
                    selectedClassificationDelegate,
                    selectedStatusDelegate,
                    noteTextDelegate,
                )
            }
            composer.updateRememberedValue(onSave)
        }
        // The cast holds because this slot only ever receives the lambda built just above.
        val onSaveClick = onSave as () -> Unit
        composer.endReplaceableGroup()

        // buttonHeight goes to c_2.c for both button modifiers; cornerRadius (12f) goes to both
        // shapes and to the c_2.c call before the delete button, so one edit changes all three.
        val buttonHeight = 56f
        val cornerRadius = 12f
        // The third argument is recomputed from actionStateDelegate on each composition and is
        // false exactly while the state is UiState.Loading.
        p0_2.a(
            onSaveClick,
            androidx.compose.foundation.layout.c_2.c(fillMaxWidth, buttonHeight),
            editVocViewActionState(actionStateDelegate) !is UiState.Loading,
            e0.e_2.a(cornerRadius),
            n0.S_2.a(I0.B_2.c(4278556265L), 0L, composer, 14),
            null,
            null,
            null,
            null,
            composableLambda(composer, 1521997288, true) { _: RowScope, buttonComposer: Composer, buttonChanged: Int ->
                if ((buttonChanged and 17) == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                    return@composableLambda
                }
                // The content reads the action state on its own; its two branches use different
                // group keys, so entering or leaving Loading replaces the content instead of
                // reusing its slots.
                if (editVocViewActionState(actionStateDelegate) is UiState.Loading) {
                    buttonComposer.startReplaceableGroup(2097294529)
                    o2_2.a(
                        androidx.compose.foundation.layout.c_2.h(Modifier, 24f),
                        I0.q_2.e,
                        0.0f,
                        0L,
                        0,
                        buttonComposer,
                        54,
                        28,
                    )
                    buttonComposer.endReplaceableGroup()
                } else {
                    buttonComposer.startReplaceableGroup(-1179267818)
                    p3_2.b(
                        H6.b(buttonComposer, R.string.btn_save_changes_caps),
                        null,
                        0L,
                        k6.b(16),
                        null,
                        FontWeight.Bold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        buttonComposer, 199680, 0, 131030,
                    )
                    buttonComposer.endReplaceableGroup()
                }
                Unit
            },
            composer,
            805306416,
            480,
        )

        // Opened whether or not canDelete holds, so the composer sees the same group in both
        // cases.
        composer.startReplaceableGroup(-443435799)
        if (canDelete) {
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, cornerRadius), composer)
            val deleteModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, buttonHeight)
            val deleteEnabled = editVocViewActionState(actionStateDelegate) !is UiState.Loading
            val deleteShape = e0.e_2.a(cornerRadius)
            val deleteBorder: BorderStroke = v5.a(1f, I0.B_2.c(4293870660L))
            val deleteColors: ButtonColors = n0.S_2.e(I0.B_2.c(4293870660L), composer)
            composer.startReplaceableGroup(-443431570)
            // Unlike onSave there is no change check: the dispatcher built on the first
            // composition, with the showDeleteDialogDelegate of that moment, is kept while this
            // slot lives.
            var onDelete = composer.rememberedValue()
            if (onDelete === empty) {
                onDelete = ScreenCallbackDispatcher(showDeleteDialogDelegate, 4)
                composer.updateRememberedValue(onDelete)
            }
            val onDeleteClick = onDelete as () -> Unit
            composer.endReplaceableGroup()
            p0_2.l(
                onDeleteClick,
                deleteModifier,
                deleteEnabled,
                deleteShape,
                deleteColors,
                null,
                deleteBorder,
                null,
                null,
                VocScreenSingletons.deleteTicketButtonContent,
                composer,
                806879286,
                416,
            )
        }

        A.h_2.r(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }

    companion object {
        private fun markDeleteDialogShown(
            showDeleteDialog: MutableState<Boolean>,
            shown: Boolean,
        ) {
            editVocViewSetShowDeleteDialog(showDeleteDialog, shown)
        }

        @JvmStatic
        fun openDeleteDialog(showDeleteDialog: MutableState<Boolean>) {
            markDeleteDialogShown(showDeleteDialog, true)
        }

        /**
         * Every state is read through the editVocView accessors at call time, and title and
         * description are each read twice: once for the check and once for the request. Example:
         * title "Leak" with description "   " is blank, so only the toast appears.
         */
        private fun updateVocOnSave(
            model: VirtusViewModel,
            context: Context,
            voc: VocItem,
            photoUris: SnapshotStateList<Uri>,
            errorMessage: String,
            title: MutableState<String>,
            description: MutableState<String>,
            category: MutableState<String>,
            classification: MutableState<String>,
            status: MutableState<String>,
            noteText: MutableState<String>,
        ) {
            // updateVoc is called only when isBlank returns false for both title and description;
            // if either returns true, nothing is sent.
            if (!editVocViewTitle(title).isBlank() && !editVocViewDescription(description).isBlank()) {
                // voc.id comes from the voc held when the lambda was built, and photoUris is the
                // same list object this form holds.
                model.updateVoc(
                    context,
                    voc.id,
                    editVocViewTitle(title),
                    editVocViewDescription(description),
                    editVocViewCategory(category),
                    editVocViewClassification(classification),
                    editVocViewStatus(status),
                    editVocViewNoteText(noteText),
                    photoUris,
                )
            } else {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
