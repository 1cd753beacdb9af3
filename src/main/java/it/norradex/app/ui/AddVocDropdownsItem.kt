/*
 * Lays out two dropdown fields side by side in one lazy list item. An outer top-aligned row, whose
 * policy comes from 8f spacing, holds two boxes with RowScopeInstance modifiers: one for category
 * and one for classification. Each box reads its current value through addVocCategory or
 * addVocClassification. It passes a remembered VocStateSetter as the change callback, so a
 * selection writes into the matching MutableState. The option lists go straight to
 * DropdownMenuField. The companion forwards a value to the matching setter function.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import O3.H6

import V0.X_2

import X0.i

import it.norradex.app.AppResources

import q0.w0_2

/**
 * Riga con i menu a tendina di categoria e priorità, affiancati.
 */
internal class AddVocDropdownsItem(
    private val categories: List<String>,
    private val selectedCategory: MutableState<String>,
    private val classifications: List<String>,
    private val selectedClassification: MutableState<String>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val fillWidth: Modifier = Modifier.fillMaxWidth()
        val spacing: Arrangement.HorizontalOrVertical = Y.j_2.g(8f)
        // Riga esterna
        composer.startReplaceableGroup(693286680)
        val rowPolicy: MeasurePolicy = Y.W_2.a(spacing, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        // The outer row and both boxes share the same nodeFactory and the same policy, locals and
        // key-hash setters.
        val nodeFactory: Function0<Any?> = i.b
        val rowMaterializer: ComposableLambda = X_2.i(fillWidth)
        // Nesting order matters. The outer row's node opens here, and each box opens its own node
        // inside it. The category box closes with one endNode and three endReplaceableGroup calls.
        // The classification box and the outer row are closed only by the two A.h_2.r calls at the
        // end, so any code added between the boxes must keep that balance.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy: Function2<Any?, Any?, Unit> = i.e
        q0.p_2.Q(setPolicy, rowPolicy, composer)
        val setLocals: Function2<Any?, Any?, Unit> = i.d
        q0.p_2.Q(setLocals, rowLocals, composer)
        val setKeyHash: Function2<Any?, Any?, Unit> = i.f
        // The hash is written only for a new node or when the stored value differs from
        // compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        // Unlike the boxes, the outer row calls its materializer directly and then opens group
        // 2058660585 itself. The boxes pass both to A.h_2.o.
        rowMaterializer.invoke(w0_2(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // Riquadro della categoria
        val categoryModifier: Modifier = Y.RowScopeInstance.a()
        composer.startReplaceableGroup(733328855)
        val topStart: Alignment = Alignment.TopStart
        val categoryPolicy: MeasurePolicy = Y.o_2.c(topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val categoryKeyHash = composer.compoundKeyHash
        val categoryLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val categoryMaterializer: ComposableLambda = X_2.i(categoryModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setPolicy, categoryPolicy, composer)
        q0.p_2.Q(setLocals, categoryLocals, composer)
        if (composer.inserting || composer.rememberedValue() != categoryKeyHash) {
            A.h_2.n(categoryKeyHash, composer, categoryKeyHash, setKeyHash)
        }
        A.h_2.o(0, categoryMaterializer, w0_2(composer), composer, 2058660585)
        val categoryLabel = H6.b(composer, AppResources.string.voc_label_category)
        val category = addVocCategory(selectedCategory)
        // The category setter has no change check, so it is built once per slot. It stays bound to
        // the first selectedCategory even if a different state object is passed later.
        composer.startReplaceableGroup(543057584)
        var rememberedCategory = composer.rememberedValue()
        val empty: Any = Composer.Empty
        if (rememberedCategory === empty) {
            rememberedCategory = VocStateSetter(selectedCategory, 6)
            composer.updateRememberedValue(rememberedCategory)
        }
        val onCategoryChange = rememberedCategory as (String) -> Unit
        composer.endReplaceableGroup()
        // The category label comes from a string resource through H6.b. The classification field
        // below uses a fixed literal instead.
        DropdownMenuField(categoryLabel, category, categories, false, onCategoryChange, composer, 24576, 8)
        composer.endReplaceableGroup()
        // endNode closes the category box's node before the classification box starts. Without it,
        // the second box would become a child of the first instead of a sibling in the row.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Riquadro della priorità
        val classificationModifier: Modifier = Y.RowScopeInstance.a()
        composer.startReplaceableGroup(733328855)
        val classificationPolicy: MeasurePolicy = Y.o_2.c(topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val classificationKeyHash = composer.compoundKeyHash
        val classificationLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val classificationMaterializer: ComposableLambda = X_2.i(classificationModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setPolicy, classificationPolicy, composer)
        q0.p_2.Q(setLocals, classificationLocals, composer)
        if (composer.inserting || composer.rememberedValue() != classificationKeyHash) {
            A.h_2.n(classificationKeyHash, composer, classificationKeyHash, setKeyHash)
        }
        A.h_2.o(0, classificationMaterializer, w0_2(composer), composer, 2058660585)
        val classification = addVocClassification(selectedClassification)
        composer.startReplaceableGroup(543063926)
        var rememberedClassification = composer.rememberedValue()
        // As with category, the setter is created only when the slot is empty.
        if (rememberedClassification === empty) {
            rememberedClassification = VocStateSetter(selectedClassification, 7)
            composer.updateRememberedValue(rememberedClassification)
        }
        val onClassificationChange = rememberedClassification as (String) -> Unit
        composer.endReplaceableGroup()
        DropdownMenuField("Priorit\u00e0", classification, classifications, false, onClassificationChange, composer, 24582, 8)
        A.h_2.r(composer, false, true, false, false)
        A.h_2.r(composer, false, true, false, false)
    }

    companion object {
        @JvmStatic
        fun updateClassification(selectedClassification: MutableState<String>, value: String) {
            // Neither helper checks the value against categories or classifications, so any string
            // is forwarded.
            setAddVocClassification(selectedClassification, value)
        }

        @JvmStatic
        fun updateCategory(selectedCategory: MutableState<String>, value: String) {
            setAddVocCategory(selectedCategory, value)
        }
    }
}
