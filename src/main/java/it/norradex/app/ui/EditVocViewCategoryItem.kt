package it.norradex.app.ui

import q0.*
import y4.a
import L4.f_2
import O3.H6
import P3.g7
import V0.X_2
import X0.i
import androidx.compose.foundation.layout.FillElement
import it.norradex.app.R
import q0.O0_2
import q0.V_2
import q0.l_2
import q0.w0_2

internal class EditVocViewCategoryItem(
    private val isMainDataReadOnly: Boolean,
    private val dynamicCategoriesDelegate: O0_2,
    private val selectedCategoryDelegate: V_2<String>,
    private val dynamicClassificationsDelegate: O0_2,
    private val selectedClassificationDelegate: V_2<String>
) : f_2 {

    /**
     * Untyped bridge: the arguments are cast to item scope, composer and change flags before the
     * typed overload runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as Z.b_2, p2 as l_2, (p3 as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(thisItem: Z.b_2, composer: l_2, changed: Int) {
        // The body may be skipped only when the masked change bits equal 16; any other value
        // always runs it.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as q0.o_2
            if (skippingComposer.B()) {
                skippingComposer.O()
                return
            }
        }
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val arrangement = Y.j_2.g(8)
        val readOnly = isMainDataReadOnly
        val categoriesDelegate = dynamicCategoriesDelegate
        val categoryDelegate = selectedCategoryDelegate
        val classificationsDelegate = dynamicClassificationsDelegate
        val classificationDelegate = selectedClassificationDelegate
        val composerImpl = composer as q0.o_2
        // The groups and layout node opened from here must be closed by the two calls at the end
        // of the method; adding or removing one side unbalances the composer.
        composerImpl.T(693286680)
        val rowMeasurePolicy = Y.W_2.a(arrangement, C0.b_2.T, composerImpl)
        composerImpl.T(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.n()
        val constructor = i.b
        val rowContent = X_2.i(fillMaxWidth)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, composerImpl)
        val setLocalMap = i.d
        q0.p_2.Q(setLocalMap, rowLocalMap, composerImpl)
        val setCompositeKeyHash = i.f
        if (composerImpl.O || composerImpl.J() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        rowContent.invoke(w0_2(composerImpl), composerImpl, 0)
        composerImpl.T(2058660585)

        // Category dropdown
        val categoryBoxModifier = Y.RowScopeInstance.a()
        composerImpl.T(733328855)
        val topStart = C0.b_2.L
        val categoryBoxPolicy = Y.o_2.c(topStart, false, composerImpl)
        composerImpl.T(-1323940314)
        val categoryKeyHash = composerImpl.P
        val categoryLocalMap = composerImpl.n()
        val categoryBoxContent = X_2.i(categoryBoxModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setMeasurePolicy, categoryBoxPolicy, composerImpl)
        q0.p_2.Q(setLocalMap, categoryLocalMap, composerImpl)
        if (composerImpl.O || composerImpl.J() != categoryKeyHash) {
            A.h_2.n(categoryKeyHash, composerImpl, categoryKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, categoryBoxContent, w0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.T(-1935817780)
        // With no loaded categories, the options fall back to a list built from the
        // voc_generic_cat string.
        val categories = VocScreenKt.editVocViewLambda100(categoriesDelegate)
            .ifEmpty { g7.b(H6.b(composerImpl, R.string.voc_generic_cat)) } as List<String>
        composerImpl.r(false)
        val categoryLabel = H6.b(composerImpl, R.string.voc_label_category)
        // An unset category shows the first option; "" appears only if the options list is empty.
        val selectedCategory = VocScreenKt.editVocViewLambda114(categoryDelegate).ifEmpty { categories.firstOrNull() ?: "" }
        composerImpl.T(-1935809687)
        var rememberedCategoryCallback = composerImpl.J()
        val empty = q0.k_2.a
        // Both dropdown callbacks are created once, on first composition, and never rebuilt, so
        // they keep the delegates captured then.
        if (rememberedCategoryCallback == empty) {
            rememberedCategoryCallback = { value: String -> onCategorySelected(categoryDelegate, value) }
            composerImpl.f0(rememberedCategoryCallback)
        }
        val onCategoryChange = rememberedCategoryCallback as L4.c_2
        composerImpl.r(false)
        VocScreenKt.DropdownMenuField(categoryLabel, selectedCategory, categories, readOnly, onCategoryChange, composerImpl, 24576, 0)
        // These four calls close the category box in reverse order of opening and must stay paired
        // with the calls that opened it.
        composerImpl.r(false)
        composerImpl.r(true)
        composerImpl.r(false)
        composerImpl.r(false)

        // Classification (priority) dropdown
        val classificationBoxModifier = Y.RowScopeInstance.a()
        composerImpl.T(733328855)
        val classificationBoxPolicy = Y.o_2.c(topStart, false, composerImpl)
        composerImpl.T(-1323940314)
        val classificationKeyHash = composerImpl.P
        val classificationLocalMap = composerImpl.n()
        val classificationBoxContent = X_2.i(classificationBoxModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setMeasurePolicy, classificationBoxPolicy, composerImpl)
        q0.p_2.Q(setLocalMap, classificationLocalMap, composerImpl)
        if (composerImpl.O || composerImpl.J() != classificationKeyHash) {
            A.h_2.n(classificationKeyHash, composerImpl, classificationKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, classificationBoxContent, w0_2(composerImpl), composerImpl, 2058660585)
        // When there are no classifications, "STANDARD" becomes the only option.
        val classifications = VocScreenKt.editVocViewLambda101(classificationsDelegate)
            .ifEmpty { g7.b("STANDARD") } as List<String>
        // Unlike the category, an empty selection gets no default, so the field can show blank
        // while "STANDARD" is listed.
        val selectedClassification = VocScreenKt.editVocViewLambda117(classificationDelegate)
        composerImpl.T(-1935799185)
        var rememberedClassificationCallback = composerImpl.J()
        if (rememberedClassificationCallback == empty) {
            rememberedClassificationCallback = { value: String -> onClassificationSelected(classificationDelegate, value) }
            composerImpl.f0(rememberedClassificationCallback)
        }
        val onClassificationChange = rememberedClassificationCallback as L4.c_2
        composerImpl.r(false)
        // The label is a literal rather than a string resource, so it does not follow the app's
        // localisation.
        VocScreenKt.DropdownMenuField(
            "Priorità", selectedClassification, classifications, readOnly, onClassificationChange, composerImpl, 24582, 0
        )
        // The first call closes the classification box and the second closes the row opened at the
        // top.
        A.h_2.r(composerImpl, false, true, false, false)
        A.h_2.r(composerImpl, false, true, false, false)
    }

    companion object {
        private fun onCategorySelected(delegate: V_2<String>, value: String): y4.m_2 {
            VocScreenKt.editVocViewLambda115(delegate, value)
            return y4.m_2.a
        }

        private fun onClassificationSelected(delegate: V_2<String>, value: String): y4.m_2 {
            VocScreenKt.editVocViewLambda118(delegate, value)
            return y4.m_2.a
        }
    }
}
