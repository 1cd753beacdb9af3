package it.norradex.app.ui

import q0.*
import O3.H6
import O3.P5
import O3.v5
import P3.k6
import U.r_2
import V0.X_2
import X0.i
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.FillElement
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem
import n0.o2_2
import n0.p0_2
import n0.p3_2
import q0.O0_2
import q0.l_2
import q0.w0_2
import y0.f_2

/**
 * Content of the VOC edit form: a save button and, only when canDelete is set, a delete button,
 * stacked in one padded column.
 */
internal class VocEditFormContent(
    private val viewModel: VirtusViewModel,
    private val context: Context,
    private val voc: VocItem,
    private val msgErrFill: String,
    private val canDelete: Boolean,
    private val updatePhotoUris: A0.u_2,
    private val titleDelegate: q0.V_2<String>,
    private val descriptionDelegate: q0.V_2<String>,
    private val selectedCategoryDelegate: q0.V_2<String>,
    private val selectedClassificationDelegate: q0.V_2<String>,
    private val selectedStatusDelegate: q0.V_2<String>,
    private val noteTextDelegate: q0.V_2<String>,
    private val actionStateDelegate: O0_2,
    private val showDeleteDialogDelegate: q0.V_2<Boolean>,
) : (l_2, Int) -> Unit {
    /**
     * Needed for the casts of the stored J() values to () -> Unit below.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(l: l_2, changed: Int) {
        if ((changed and 3) == 2 && (l as q0.o_2).B()) {
            l.O()
            return
        }

        val modifier = C0.l_2.a
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val columnModifier = androidx.compose.foundation.layout.b_2.g(fillMaxWidth, 16f)
        val composer = l as q0.o_2

        composer.T(-483455358)
        val columnPolicy = Y.u_2.a(Y.j_2.c, C0.b_2.W, composer)
        composer.T(-1323940314)
        val compositeKey = composer.P
        val localMap = composer.n()
        val constructor = i.b
        val columnContent = X_2.i(columnModifier)
        composer.W()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.i0()
        }
        q0.p_2.Q(i.e, columnPolicy, composer)
        q0.p_2.Q(i.d, localMap, composer)
        val setCompositeKeyHash = i.f
        if (composer.O || composer.J() != compositeKey) {
            A.h_2.n(compositeKey, composer, compositeKey, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)

        // Remembered save action, recreated when its inputs change
        composer.T(-443470896)
        // Plain `or` instead of `||` makes every h/f call run each time; short-circuiting would
        // skip the later calls once one returned true.
        val inputsChanged = composer.h(viewModel) or composer.h(context) or composer.h(voc) or composer.f(msgErrFill)
        var onSave = composer.J()
        val empty = q0.k_2.a
        // A new save lambda is built and stored only when an input changed or nothing has been
        // stored yet (the q0.k_2.a value); otherwise the stored one is reused.
        if (inputsChanged || onSave === empty) {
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
            composer.f0(onSave)
        }
        val onSaveClick = onSave as () -> Unit
        composer.r(false)

        val buttonHeight = 56f
        val cornerRadius = 12f
        // Save is disabled while the action state is Loading, so a second tap cannot start another
        // update during a pending one.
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
            f_2.b(composer, 1521997288) { _: Y.X_2, buttonComposer: l_2, buttonChanged: Int ->
                if ((buttonChanged and 17) == 16 && (buttonComposer as q0.o_2).B()) {
                    buttonComposer.O()
                    return@b
                }
                // While Loading, a 24-size progress indicator replaces the label; the state is
                // read again here, so the label and the enabled flag follow the same value.
                if (editVocViewActionState(actionStateDelegate) is UiState.Loading) {
                    val button = buttonComposer as q0.o_2
                    button.T(2097294529)
                    o2_2.a(
                        androidx.compose.foundation.layout.c_2.h(C0.l_2.a, 24f),
                        I0.q_2.e,
                        0.0f,
                        0L,
                        0,
                        button,
                        54,
                        28,
                    )
                    button.r(false)
                } else {
                    val button = buttonComposer as q0.o_2
                    button.T(-1179267818)
                    p3_2.b(
                        H6.b(button, R.string.btn_save_changes_caps),
                        null,
                        0L,
                        k6.b(16),
                        null,
                        k1.k_2.Q,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        button, 199680, 0, 131030,
                    )
                    button.r(false)
                }
                Unit
            },
            composer,
            805306416,
            480,
        )

        composer.T(-443435799)
        // Without canDelete neither the 12f spacer nor the delete button is emitted.
        if (canDelete) {
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, cornerRadius), composer)
            val deleteModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, buttonHeight)
            val deleteEnabled = editVocViewActionState(actionStateDelegate) !is UiState.Loading
            val deleteShape = e0.e_2.a(cornerRadius)
            val deleteBorder: r_2 = v5.a(1f, I0.B_2.c(4293870660L))
            val deleteColors: n0.Q_2 = n0.S_2.e(I0.B_2.c(4293870660L), composer)
            composer.T(-443431570)
            var onDelete = composer.J()
            // The delete callback is built only when nothing is stored yet and no inputs are
            // checked, so once stored it is never rebuilt.
            if (onDelete === empty) {
                onDelete = ScreenCallbackDispatcher(showDeleteDialogDelegate, 4)
                composer.f0(onDelete)
            }
            val onDeleteClick = onDelete as () -> Unit
            composer.r(false)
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
                `ComposableSingletons$VocScreenKt`.`lambda-18`,
                composer,
                806879286,
                416,
            )
        }

        A.h_2.r(composer, false, false, true, false)
        composer.r(false)
    }

    companion object {
        /**
         * Passes the flag straight to editVocViewSetShowDeleteDialog.
         */
        private fun markDeleteDialogShown(
            vocDeleteAction: q0.V_2<Boolean>,
            confirmationRequired: Boolean,
        ) {
            editVocViewSetShowDeleteDialog(vocDeleteAction, confirmationRequired)
        }

        /**
         * Always passes true.
         */
        @JvmStatic
        fun openDeleteDialog(confirmationSuccess: q0.V_2<Boolean>) {
            markDeleteDialogShown(confirmationSuccess, true)
        }

        /**
         * Validates title and description and either sends the full set of edited fields to
         * updateVoc or shows errorMessage.
         */
        private fun updateVocOnSave(
            model: VirtusViewModel,
            context: Context,
            voc: VocItem,
            photoUris: A0.u_2,
            errorMessage: String,
            title: q0.V_2<String>,
            description: q0.V_2<String>,
            category: q0.V_2<String>,
            classification: q0.V_2<String>,
            status: q0.V_2<String>,
            noteText: q0.V_2<String>,
        ) {
            // updateVoc is called only when T4.g_2.v returns false for both title and description;
            // if either returns true, nothing is sent.
            if (!T4.g_2.v(editVocViewTitle(title)) && !T4.g_2.v(editVocViewDescription(description))) {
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
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, errorMessage, 0).show()
            }
        }
    }
}
