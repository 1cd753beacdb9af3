/*
 * Draws one status-filter chip for each lazy-list index. The item string picks one of five labels,
 * and equality with statusFilter picks dark or white colours. A tap runs a remembered
 * VocListStatusFilterClick that stores the string in statusFilter. Reading statusFilter.value ties
 * every chip's colours to the current selection.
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

/** Chip di un elemento della LazyRow filtro stato. */
internal class VocListStatusItemContent(
    private val items: List<Any?>,
    private val labelNew: String,
    private val labelProgress: String,
    private val labelResolved: String,
    private val labelArchived: String,
    private val labelAll: String,
    private val statusFilter: MutableState<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Scope takes bits 1-3 of dirty (4 when new, 2 when the same) and index takes bits 4-6 (32
        // when new, 16 when the same) when changed leaves them empty.
        if (changed and 14 == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when masked dirty equals 146 (2 + 16 + 128); with changed 0 and nothing new,
        // dirty is 18 and the chip draws.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws ClassCastException unless the item at index is a String.
            val filtro = items[index] as String
            composer.startReplaceableGroup(1732086535)
            // closed shows labelArchived, and any unlisted string falls back to labelAll.
            val text =
                when (filtro) {
                    "new" -> labelNew
                    "in_progress" -> labelProgress
                    "resolved" -> labelResolved
                    "closed" -> labelArchived
                    else -> labelAll
                }
            val selected = statusFilter.value == filtro
            // Selected chips get the dark fill, a matching border and white text; the others are
            // white with grey text and a light border.
            val bg = if (selected) Color(0xFF0F172A) else Color.White
            val fg = if (selected) Color.White else Color(0xFF64748B)
            val border = if (selected) Color(0xFF0F172A) else Color(0xFFE2E8F0)
            val chipShape = RoundedCornerShape(20.dp)
            val chipBorder = BorderStroke(1.dp, border)
            val chipMod = Modifier
            composer.startReplaceableGroup(1025735537)
            // The click is rebuilt only when filtro changes; statusFilter is not compared.
            val invalid = composer.changed(filtro)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = VocListStatusFilterClick(filtro, statusFilter)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = rememberedValue as () -> Unit
            composer.endReplaceableGroup()
            q0.runComposable(composer) {
            Surface(
                modifier = chipMod.clickable(onClick = clickAction),
                shape = chipShape,
                color = bg,
                border = chipBorder,
            ) {
                // Passing 0 for changed makes the label draw on every call, since 0 and 3 is 0,
                // not 2.
                VocListStatusLabel(text, fg).invoke(composer, 0)
            }
            }
            composer.endReplaceableGroup()
        }
    }
}
