// Minified names of animation (androidx.compose.animation) joined to the real API.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** AnimationModifierKt. */
object b_2 {
    /** Modifier.animateContentSize(spec): bit 0 of [mask] = the default spec; the finished listener was dropped. */
    @JvmStatic
    fun a(modifier: Modifier, spec: FiniteAnimationSpec<*>?, mask: Int): Modifier {
        @Suppress("UNCHECKED_CAST")
        return if (mask and 1 != 0) modifier.animateContentSize()
        else modifier.animateContentSize(spec as FiniteAnimationSpec<IntSize>)
    }
}
