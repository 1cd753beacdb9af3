/*
 * Renders the status section of the edit view as one lazy-list item: a row with a bold section
 * title and, when isMainDataReadOnly is set, a badge beside it, followed by a dropdown for the
 * current status. The dropdown shows the label held in currentStatusDisplayDelegate and offers
 * statusOptionsList. Picking a label goes through onStatusSelected, which stores the label for
 * display, turns it into a status key through statusMap and writes that key into
 * selectedStatusDelegate. Whether the status can be changed depends only on canChangeStatus, not
 * on isMainDataReadOnly.
 */
package it.norradex.app.ui

import O3.H6
import O3.P5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import it.norradex.app.R
import n0.M2_2
import n0.p3_2
import q0.w0_2

/**
 * statusMap goes from status key to display label, and the callback searches it in reverse.
 * statusOptionsList is offered as is, so a label in it that is missing from statusMap falls back
 * to the "new" key.
 */
internal class EditVocViewStatusItem(
    private val statusOptionsList: List<String>,
    private val canChangeStatus: Boolean,
    private val statusMap: Map<String, String>,
    private val isMainDataReadOnly: Boolean,
    private val currentStatusDisplayDelegate: MutableState<String>,
    private val selectedStatusDelegate: MutableState<String>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // Worked values: changed = 16 lets a skipping composer jump past the whole section. Any
        // mask whose low bit is set, such as 17, forces it to be emitted.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val verticalAlignment = Alignment.CenterVertically
        val modifier = Modifier
        val spacing = 8f
        val rowModifier = androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, spacing, 0.0f, spacing, 5)
        composer.startReplaceableGroup(693286680)
        val measurePolicy = Y.W_2.a(Arrangement.Start, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = i.b
        val rowContent = X_2.i(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, measurePolicy, composer)
        q0.p_2.Q(i.d, localMap, composer)
        val setCompositeKeyHash = i.f
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowContent, w0_2(composer), composer, 2058660585)
        val reportDataLabel = H6.b(composer, R.string.voc_report_data)
        val fontWeight = FontWeight.ExtraBold
        val fontSize = k6.b(18)
        p3_2.b(
            reportDataLabel, null, I0.B_2.c(4279179050L), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 200064, 0, 131026
        )
        composer.startReplaceableGroup(-755387037)
        // Read-only badge next to the section title
        if (isMainDataReadOnly) {
            P5.a(androidx.compose.foundation.layout.c_2.k(modifier, spacing), composer)
            val badgeColor = I0.B_2.c(4294898418L)
            M2_2.a(
                null, e0.e_2.a(4), badgeColor, 0L, 0.0f, 0.0f, v5.a(1, I0.B_2.c(4294888138L)),
                VocScreenSingletons.readonlyBadge, composer, 14156160, 57
            )
        }
        A.h_2.r(composer, false, false, true, false)
        composer.endReplaceableGroup()
        val statusLabel = H6.b(composer, R.string.voc_label_current_status)
        val currentStatus = VocScreenKt.editVocViewStatusLabel(currentStatusDisplayDelegate)
        // The dropdown is locked whenever canChangeStatus is false, even if the main data is
        // editable.
        val statusReadOnly = !canChangeStatus
        composer.startReplaceableGroup(-1179573890)
        // The lambda captures statusMap, so it is rebuilt whenever the composer sees a different
        // map. Otherwise the instance remembered at this position is reused, together with the two
        // delegates it captured first.
        val mapChanged = composer.changed(statusMap)
        var rememberedCallback = composer.rememberedValue()
        if (mapChanged || rememberedCallback == Composer.Empty) {
            rememberedCallback = { selectedLabel: String ->
                onStatusSelected(statusMap, currentStatusDisplayDelegate, selectedStatusDelegate, selectedLabel)
            }
            composer.updateRememberedValue(rememberedCallback)
        }
        val onSelect = rememberedCallback as Function1<Any?, Any?>
        composer.endReplaceableGroup()
        VocScreenKt.DropdownMenuField(statusLabel, currentStatus, statusOptionsList, statusReadOnly, onSelect, composer, 0, 0)
    }

    companion object {
        // Maps the chosen label back to its status key, falling back to "new"
        internal fun onStatusSelected(
            map: Map<String, String>,
            currentDisplay: MutableState<String>,
            selectedStatus: MutableState<String>,
            selectedLabel: String
        ): Unit {
            // The display label is stored before the key lookup, so the dropdown shows the picked
            // label even when the lookup falls back.
            VocScreenKt.setEditVocViewStatusLabel(currentDisplay, selectedLabel)
            // Example: with map {"open"→"Aperta", "closed"→"Chiusa"}, picking "Chiusa" stores
            // "closed", while picking "Sospesa" stores "new". If two keys share a label, the first
            // entry in the map's iteration order wins.
            val key = map.entries.firstOrNull { it.value == selectedLabel }?.key ?: "new"
            VocScreenKt.setEditVocViewStatus(selectedStatus, key)
            return Unit
        }
    }
}
