// Minified names of Compose animation-core (androidx.compose.animation.core) joined to the real API.
package T

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** The animation the scanner's scan line is drawn from (its creator is not in the tree; see the report). */
typealias G_2 = Animatable<Float, AnimationVector1D>

/** AnimationSpecKt */
object e_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold); `$default` bits 0-2 follow the parameter order. */
    @JvmStatic
    fun <T> r(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, default: Int): SpringSpec<T> =
        spring(dampingRatio, stiffness, if (default and 4 != 0) null else visibilityThreshold)
}
