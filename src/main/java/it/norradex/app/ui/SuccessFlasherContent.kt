/*
 * Supplies the success flasher inside an AnimatedVisibility scope. SuccessFlasherContent passes
 * M2_2.a a composableLambda child built from SuccessFlasherTextContent. That child reads the
 * message through getSuccessFlasherText and passes it to p3_2.b in bold, with a modifier built
 * from 16f.
 */
package it.norradex.app.ui

import n0.M2_2
import n0.p3_2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

internal class SuccessFlasherContent(
    private val successFlasherText: MutableState<String?>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // There is no skip check here, so this call runs on every invocation. The child is keyed
        // 1085146447 and holds the same state object as this class.
        M2_2.a(null, e0.e_2.a(12f), I0.q_2.b(0.9f, I0.B_2.c(4279286145L)), 0L, 0.0f, 0.0f, null,
            composableLambda(composer, 1085146447, true, SuccessFlasherTextContent(successFlasherText)), composer,
            12583296, 121)
    }
}

internal class SuccessFlasherTextContent(
    private val successFlasherText: MutableState<String?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // A null message becomes an empty string, so the text call still runs.
        val text = getSuccessFlasherText(successFlasherText)
        val white = I0.q_2.e
        val boldWeight = FontWeight.Bold
        p3_2.b(text ?: "", androidx.compose.foundation.layout.b_2.g(Modifier, 16f), white, 0L, null, boldWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 197040, 0, 131032)
    }
}
