package it.norradex.app.ui

import q0.*
import O3.H6

import V0.X_2

import X0.i

import androidx.compose.foundation.layout.FillElement

import it.norradex.app.AppResources

import q0.l_2
import q0.w0_2

/**
 * Riga con i menu a tendina di categoria e priorità, affiancati.
 */
internal class AddVocDropdownsItem(
    private val categories: List<String>,
    private val selectedCategory: q0.V_2<String>,
    private val classifications: List<String>,
    private val selectedClassification: q0.V_2<String>
) : (Z.b_2, l_2, Int) -> Unit {
    override fun invoke(item: Z.b_2, composer: l_2, changed: Int) {
        // Nessun parametro cambiato: salta la ricomposizione
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q0.o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val spacing: Y.g_2 = Y.j_2.g(8f)
        val composerImpl = composer as q0.o_2
        // Riga esterna
        composerImpl.T(693286680)
        // Both boxes share one row, with 8 of spacing between them.
        val rowPolicy: V0.H_2 = Y.W_2.a(spacing, C0.b_2.T, composerImpl)
        composerImpl.T(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals: q0.f0_2 = composerImpl.n()
        val nodeFactory: X0.n_2 = i.b
        val rowMaterializer: y0.a_2 = X_2.i(fillWidth)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setPolicy: X0.h_2 = i.e
        q0.p_2.Q(setPolicy, rowPolicy, composerImpl)
        val setLocals: X0.h_2 = i.d
        q0.p_2.Q(setLocals, rowLocals, composerImpl)
        val setKeyHash: X0.h_2 = i.f
        // The key hash is written only on first insertion or when the stored value differs from
        // rowKeyHash, which avoids a write on every pass.
        if (composerImpl.O || composerImpl.J() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        rowMaterializer.invoke(w0_2(composerImpl), composerImpl, 0)
        composerImpl.T(2058660585)
        // Riquadro della categoria
        val categoryModifier: C0.o_2 = Y.RowScopeInstance.a()
        composerImpl.T(733328855)
        val topStart: C0.g_2 = C0.b_2.L
        val categoryPolicy: V0.H_2 = Y.o_2.c(topStart, false, composerImpl)
        composerImpl.T(-1323940314)
        val categoryKeyHash = composerImpl.P
        val categoryLocals: q0.f0_2 = composerImpl.n()
        val categoryMaterializer: y0.a_2 = X_2.i(categoryModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setPolicy, categoryPolicy, composerImpl)
        q0.p_2.Q(setLocals, categoryLocals, composerImpl)
        if (composerImpl.O || composerImpl.J() != categoryKeyHash) {
            A.h_2.n(categoryKeyHash, composerImpl, categoryKeyHash, setKeyHash)
        }
        A.h_2.o(0, categoryMaterializer, w0_2(composerImpl), composerImpl, 2058660585)
        val categoryLabel = H6.b(composerImpl, AppResources.string.voc_label_category)
        val category = addVocCategory(selectedCategory)
        composerImpl.T(543057584)
        var rememberedCategory = composerImpl.J()
        // `empty` marks "nothing remembered yet"; both callbacks are made once and reused, since
        // the states they capture are constructor fields.
        val empty: q0.N_2 = q0.k_2.a
        if (rememberedCategory === empty) {
            rememberedCategory = VocStateSetter(selectedCategory, 6)
            composerImpl.f0(rememberedCategory)
        }
        val onCategoryChange = rememberedCategory as (String) -> Unit
        composerImpl.r(false)
        // Not read-only, so the user can open the list; the options are `categories` as passed in.
        DropdownMenuField(categoryLabel, category, categories, false, onCategoryChange, composerImpl, 24576, 8)
        // These four closing calls match the open steps of the category box; without them the
        // priority box would be built inside it rather than beside it.
        composerImpl.r(false)
        composerImpl.r(true)
        composerImpl.r(false)
        composerImpl.r(false)
        // Riquadro della priorità
        val classificationModifier: C0.o_2 = Y.RowScopeInstance.a()
        composerImpl.T(733328855)
        val classificationPolicy: V0.H_2 = Y.o_2.c(topStart, false, composerImpl)
        composerImpl.T(-1323940314)
        val classificationKeyHash = composerImpl.P
        val classificationLocals: q0.f0_2 = composerImpl.n()
        val classificationMaterializer: y0.a_2 = X_2.i(classificationModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setPolicy, classificationPolicy, composerImpl)
        q0.p_2.Q(setLocals, classificationLocals, composerImpl)
        if (composerImpl.O || composerImpl.J() != classificationKeyHash) {
            A.h_2.n(classificationKeyHash, composerImpl, classificationKeyHash, setKeyHash)
        }
        A.h_2.o(0, classificationMaterializer, w0_2(composerImpl), composerImpl, 2058660585)
        val classification = addVocClassification(selectedClassification)
        composerImpl.T(543063926)
        var rememberedClassification = composerImpl.J()
        if (rememberedClassification === empty) {
            // Same pattern as the category callback; the two differ only in the state captured and
            // the number passed.
            rememberedClassification = VocStateSetter(selectedClassification, 7)
            composerImpl.f0(rememberedClassification)
        }
        val onClassificationChange = rememberedClassification as (String) -> Unit
        composerImpl.r(false)
        DropdownMenuField("Priorit\u00e0", classification, classifications, false, onClassificationChange, composerImpl, 24582, 8)
        // The first sequence closes the priority box and the second closes the outer row; both are
        // needed before returning.
        A.h_2.r(composerImpl, false, true, false, false)
        A.h_2.r(composerImpl, false, true, false, false)
    }

    companion object {
        @JvmStatic
        fun updateClassification(selectedClassification: q0.V_2<String>, value: String) {
            // Stores value unchanged; no check that it is one of the classifications.
            setAddVocClassification(selectedClassification, value)
        }

        @JvmStatic
        fun updateCategory(selectedCategory: q0.V_2<String>, value: String) {
            setAddVocCategory(selectedCategory, value)
        }
    }
}
