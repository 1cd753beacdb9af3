/*
 * Renders one lazy-list item holding a full-width row with two dropdowns side by side: a category
 * picker and a classification picker labelled "Priorità". Each option list comes from its
 * read-only State through a VocScreenKt helper, and a single fallback entry is used when the list
 * is empty. Each dropdown writes its choice back into its MutableState through a remembered
 * callback that calls a companion helper. The row and both boxes are emitted by hand through
 * Composer group and node calls, so every start must stay paired with its end in the same order.
 * isMainDataReadOnly is passed to both dropdowns unchanged.
 */
package it.norradex.app.ui

import O3.H6
import V0.X_2
import X0.i
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import it.norradex.app.R
import q0.w0_2

/**
 * Handed to a lazy list as item content. The two MutableState fields are the only state this class
 * writes. The two State fields are only read to build the option lists.
 */
internal class EditVocViewCategoryItem(
    private val isMainDataReadOnly: Boolean,
    private val dynamicCategoriesDelegate: State<Any?>,
    private val selectedCategoryDelegate: MutableState<String>,
    private val dynamicClassificationsDelegate: State<Any?>,
    private val selectedClassificationDelegate: MutableState<String>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The casts throw ClassCastException if the scope is not a LazyItemScope, the composer is
        // not a Composer or the mask is not a Number. The typed overload does the work, and the
        // generic result is always Unit.
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // Worked values: with changed = 16 the mask gives 16, so the body is skipped if the
        // composer is skipping. With changed = 17 or 0 the mask gives 17 or 0, so the row is
        // always emitted again.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
        val arrangement = Y.j_2.g(8)
        // Group keys are fixed per call site, and the composer matches remembered values and nodes
        // by them. Reordering or renumbering these start calls changes what rememberedValue
        // returns further down.
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = Y.W_2.a(arrangement, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val constructor = i.b
        val rowContent = X_2.i(fillMaxWidth)
        composer.startReusableNode()
        // The node is created only on first insertion. On recomposition the existing node is
        // reused, and only the measure policy, locals and key hash are applied to it.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, composer)
        val setLocalMap = i.d
        q0.p_2.Q(setLocalMap, rowLocalMap, composer)
        val setCompositeKeyHash = i.f
        // The helper is called with setCompositeKeyHash only on insertion or when the stored value
        // differs from the current compoundKeyHash. An unchanged hash is not set again.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        rowContent.invoke(w0_2(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Category dropdown
        val categoryBoxModifier = Y.RowScopeInstance.a()
        composer.startReplaceableGroup(733328855)
        val topStart = Alignment.TopStart
        val categoryBoxPolicy = Y.o_2.c(topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val categoryKeyHash = composer.compoundKeyHash
        val categoryLocalMap = composer.currentCompositionLocalMap
        val categoryBoxContent = X_2.i(categoryBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, categoryBoxPolicy, composer)
        q0.p_2.Q(setLocalMap, categoryLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != categoryKeyHash) {
            A.h_2.n(categoryKeyHash, composer, categoryKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, categoryBoxContent, w0_2(composer), composer, 2058660585)
        composer.startReplaceableGroup(-1935817780)
        // If the helper returns an empty list, the dropdown still gets one option: the localized
        // generic category string.
        val categories = VocScreenKt.editVocViewCategories(dynamicCategoriesDelegate)
            .ifEmpty { listOf(H6.b(composer, R.string.voc_generic_cat)) }
        composer.endReplaceableGroup()
        val categoryLabel = H6.b(composer, R.string.voc_label_category)
        // Because categories always has at least one entry here, an empty selection shows the
        // first category. That fallback is only displayed: selectedCategoryDelegate stays empty
        // until the user picks something.
        val selectedCategory = editVocViewCategory(selectedCategoryDelegate).ifEmpty { categories.firstOrNull() ?: "" }
        composer.startReplaceableGroup(-1935809687)
        var rememberedCategoryCallback = composer.rememberedValue()
        val empty = Composer.Empty
        // The lambda is built only when nothing is remembered at this position yet. Later
        // recompositions reuse the same instance, which still writes into the delegate it captured
        // first.
        if (rememberedCategoryCallback == empty) {
            rememberedCategoryCallback = { value: String -> onCategorySelected(selectedCategoryDelegate, value) }
            composer.updateRememberedValue(rememberedCategoryCallback)
        }
        val onCategoryChange = rememberedCategoryCallback as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        // The chosen value reaches selectedCategoryDelegate only through onCategoryChange. The
        // dropdown's display is driven by selectedCategory, so a typed fallback is not persisted.
        VocScreenKt.DropdownMenuField(categoryLabel, selectedCategory, categories, isMainDataReadOnly, onCategoryChange, composer, 24576, 0)
        // These four calls close the category box: the innermost open group first, then the node,
        // then the two outer box groups.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Classification (priority) dropdown
        val classificationBoxModifier = Y.RowScopeInstance.a()
        composer.startReplaceableGroup(733328855)
        val classificationBoxPolicy = Y.o_2.c(topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val classificationKeyHash = composer.compoundKeyHash
        val classificationLocalMap = composer.currentCompositionLocalMap
        val classificationBoxContent = X_2.i(classificationBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, classificationBoxPolicy, composer)
        q0.p_2.Q(setLocalMap, classificationLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != classificationKeyHash) {
            A.h_2.n(classificationKeyHash, composer, classificationKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, classificationBoxContent, w0_2(composer), composer, 2058660585)
        // If no classifications are supplied, "STANDARD" is the single option.
        val classifications = VocScreenKt.editVocViewClassifications(dynamicClassificationsDelegate)
            .ifEmpty { listOf("STANDARD") }
        // Unlike the category, this value gets no fallback, so an empty state is passed to the
        // dropdown as an empty selection.
        val selectedClassification = editVocViewClassification(selectedClassificationDelegate)
        composer.startReplaceableGroup(-1935799185)
        var rememberedClassificationCallback = composer.rememberedValue()
        if (rememberedClassificationCallback == empty) {
            rememberedClassificationCallback = { value: String -> onClassificationSelected(selectedClassificationDelegate, value) }
            composer.updateRememberedValue(rememberedClassificationCallback)
        }
        val onClassificationChange = rememberedClassificationCallback as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        // The label is a fixed string rather than a string resource, so it is not localized the
        // way the category label is.
        VocScreenKt.DropdownMenuField(
            "Priorità", selectedClassification, classifications, isMainDataReadOnly, onClassificationChange, composer, 24582, 0
        )
        // Unlike the category box, the classification box has no explicit endReplaceableGroup or
        // endNode after its dropdown. The method ends with these two calls instead, so new content
        // must not be placed after them.
        A.h_2.r(composer, false, true, false, false)
        A.h_2.r(composer, false, true, false, false)
    }

    companion object {
        /**
         * Writes the picked category through the VocScreenKt setter. Used only by the callback
         * remembered in invoke.
         */
        private fun onCategorySelected(delegate: MutableState<String>, value: String): Unit {
            VocScreenKt.setEditVocViewCategory(delegate, value)
            return Unit
        }

        /**
         * Writes the picked classification through the VocScreenKt setter. Used only by the
         * classification callback.
         */
        private fun onClassificationSelected(delegate: MutableState<String>, value: String): Unit {
            VocScreenKt.setEditVocViewClassification(delegate, value)
            return Unit
        }
    }
}
