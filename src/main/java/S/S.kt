// Minified names of Compose animation's scopes (androidx.compose.animation) joined to the real API.
package S

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope

/** The receiver of a navigation destination's content. */
typealias k_2 = AnimatedContentScope

/** The receiver of AnimatedVisibility's content. */
typealias z_2 = AnimatedVisibilityScope
