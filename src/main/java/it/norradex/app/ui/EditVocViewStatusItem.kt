package it.norradex.app.ui

import q0.*
import y4.a
import L4.f_2
import O3.H6
import O3.P5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import it.norradex.app.R
import n0.M2_2
import n0.p3_2
import q0.V_2
import q0.l_2
import q0.w0_2

internal class EditVocViewStatusItem(
    private val statusOptionsList: List<String>,
    private val canChangeStatus: Boolean,
    private val statusMap: Map<String, String>,
    private val isMainDataReadOnly: Boolean,
    private val currentStatusDisplayDelegate: V_2<String>,
    private val selectedStatusDelegate: V_2<String>
) : f_2 {

    /**
     * Untyped bridge: the arguments are cast to item scope, composer and change flags, so a wrong
     * argument type fails with ClassCastException.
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
        val verticalAlignment = C0.b_2.U
        val modifier = C0.l_2.a
        val spacing = 8f
        val rowModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, spacing, 0.0f, spacing, 5)
        val readOnly = isMainDataReadOnly
        val composerImpl = composer as q0.o_2
        composerImpl.T(693286680)
        val measurePolicy = Y.W_2.a(Y.j_2.a, verticalAlignment, composerImpl)
        composerImpl.T(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val constructor = i.b
        val rowContent = X_2.i(rowModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(i.e, measurePolicy, composerImpl)
        q0.p_2.Q(i.d, localMap, composerImpl)
        val setCompositeKeyHash = i.f
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowContent, w0_2(composerImpl), composerImpl, 2058660585)
        val reportDataLabel = H6.b(composerImpl, R.string.voc_report_data)
        val fontWeight = k1.k_2.R
        val fontSize = k6.b(18)
        p3_2.b(
            reportDataLabel, null, I0.B_2.c(4279179050L), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composerImpl, 200064, 0, 131026
        )
        composerImpl.T(-755387037)
        // Read-only badge next to the section title
        if (readOnly) {
            P5.a(androidx.compose.foundation.layout.c_2.k(modifier, spacing), composerImpl)
            val badgeColor = I0.B_2.c(4294898418L)
            M2_2.a(
                null, e0.e_2.a(4), badgeColor, 0L, 0.0f, 0.0f, v5.a(1, I0.B_2.c(4294888138L)),
                `ComposableSingletons$VocScreenKt`.INSTANCE.getLambda12AppRelease(), composerImpl, 14156160, 57
            )
        }
        A.h_2.r(composerImpl, false, false, true, false)
        composerImpl.r(false)
        val statusLabel = H6.b(composerImpl, R.string.voc_label_current_status)
        val currentStatus = VocScreenKt.editVocViewLambda126(currentStatusDisplayDelegate)
        val options = statusOptionsList
        // The status dropdown is locked only by canChangeStatus, so it stays editable even when
        // the main data is read-only and the badge is shown.
        val statusReadOnly = !canChangeStatus
        composerImpl.T(-1179573890)
        val mapChanged = composerImpl.f(statusMap)
        val map = statusMap
        val currentDisplay = currentStatusDisplayDelegate
        val selectedStatus = selectedStatusDelegate
        var rememberedCallback = composerImpl.J()
        // The callback is rebuilt whenever statusMap changes, so it never looks labels up in an
        // outdated map; otherwise the remembered one is reused.
        if (mapChanged || rememberedCallback == q0.k_2.a) {
            rememberedCallback = { selectedLabel: String ->
                onStatusSelected(map, currentDisplay, selectedStatus, selectedLabel)
            }
            composerImpl.f0(rememberedCallback)
        }
        val onSelect = rememberedCallback as L4.c_2
        composerImpl.r(false)
        VocScreenKt.DropdownMenuField(statusLabel, currentStatus, options, statusReadOnly, onSelect, composerImpl, 0, 0)
    }

    companion object {
        // Maps the chosen label back to its status key, falling back to "new"
        internal fun onStatusSelected(
            map: Map<String, String>,
            currentDisplay: V_2<String>,
            selectedStatus: V_2<String>,
            selectedLabel: String
        ): y4.m_2 {
            // The shown label is updated before the key lookup, so the display keeps the chosen
            // label even when the stored key falls back to "new".
            VocScreenKt.editVocViewLambda127(currentDisplay, selectedLabel)
            // Reverse lookup by value: with {"open" to "Aperto"}, choosing "Aperto" stores "open"
            // and an unmatched label stores "new"; if two keys share a label, the first in map
            // iteration order wins.
            val key = map.entries.firstOrNull { it.value == selectedLabel }?.key ?: "new"
            VocScreenKt.editVocViewLambda121(selectedStatus, key)
            return y4.m_2.a
        }
    }
}
