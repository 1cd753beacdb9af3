// Minified names of Compose ui's layout package (androidx.compose.ui.layout) joined to the real API. V0.X_2
// (LayoutKt.modifierMaterializerOf, internal to Kotlin) is the Java class beside this file.
package V0

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

typealias H_2 = MeasurePolicy
typealias K_2 = ContentScale

/** ContentScale.Companion: the scale of the 100dp square photo thumbnails. */
object i {
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
