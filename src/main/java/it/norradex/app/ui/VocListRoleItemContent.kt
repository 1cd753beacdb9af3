/*
 * Draws one role-filter chip for each lazy-list index. The item string picks the label, and
 * comparing it with roleFilter picks blue or light colours. A tap runs a remembered
 * VocListRoleFilterClick that writes that string into roleFilter. Because each chip reads
 * roleFilter.value, a new selection recolours the chips.
 */
package it.norradex.app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Chip di un elemento della LazyRow filtro ruolo. */
internal class VocListRoleItemContent(
    private val items: List<Any?>,
    private val labelTeam: String,
    private val labelMgmt: String,
    private val labelAll: String,
    private val roleFilter: MutableState<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Scope fills bits 1-3 of dirty (4 when new, 2 when the same) and index fills bits 4-6 (32
        // when new, 16 when the same), unless changed already set them.
        if (changed and 14 == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs masked dirty to be 146 (2 + 16 + 128); an unchanged scope and index alone
        // give 18, so the chip is redrawn.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws ClassCastException if the item at index is not a String.
            val filtro = items[index] as String
            composer.startReplaceableGroup(1733626832)
            // operator maps to labelTeam, management maps to labelMgmt, and every other string
            // maps to labelAll.
            val text =
                if (filtro == "operator") {
                    labelTeam
                } else {
                    if (filtro == "management") labelMgmt else labelAll
                }
            val selected = roleFilter.value == filtro
            val bgColor = if (selected) Color(0xFF2563EB) else Color(0xFFF8FAFC)
            val fg = if (selected) Color.White else Color(0xFF475569)
            val borderColor = if (selected) Color(0xFF2563EB) else Color(0xFFE2E8F0)
            val chipShape = RoundedCornerShape(20.dp)
            val border = BorderStroke(1.dp, borderColor)
            val toggleMod = Modifier
            composer.startReplaceableGroup(1025781039)
            // Only filtro is compared, so the click keeps the roleFilter state it was first built
            // with.
            val invalid = composer.changed(filtro)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = VocListRoleFilterClick(filtro, roleFilter)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = rememberedValue as () -> Unit
            composer.endReplaceableGroup()
            q0.runComposable(composer) {
            Surface(
                modifier = toggleMod.clickable(onClick = clickAction),
                shape = chipShape,
                color = bgColor,
                border = border,
            ) {
                // Passing 0 for changed makes the label draw on every call.
                VocListRoleLabel(text, fg).invoke(composer, 0)
            }
            }
            // Closes the group opened for this item; every start needs its matching end.
            composer.endReplaceableGroup()
        }
    }
}
