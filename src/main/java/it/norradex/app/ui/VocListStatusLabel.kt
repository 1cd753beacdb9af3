package it.norradex.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Label chip stato filtro lista Voc. */
internal class VocListStatusLabel(
    private val label: String,
    private val contentColor: Color,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Draws unless the low two bits of changed equal 2 and the composer is skipping. Callers
        // pass 0, and 0 and 3 is 0, so the text is drawn.
        if (changed and 3 != 2 || !composer.skipping) {
            q0.runComposable(composer) {
            Text(
                label,
                Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = contentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
