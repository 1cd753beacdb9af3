// Minified names of Compose animation-core (androidx.compose.animation.core) joined to the real API.
package T

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** AnimationSpecKt */
object e_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold); `$default` bits 0-2 follow the parameter order. */
    @JvmStatic
    fun <T> r(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, default: Int): SpringSpec<T> =
        spring(dampingRatio, stiffness, if (default and 4 != 0) null else visibilityThreshold)
}
