// Minified names of an R8 outline over the Compose runtime (androidx.compose.runtime) joined to the real API.
package U1

import androidx.compose.runtime.Composer
import q0.J

/** Outline of three composer calls. */
object a_2 {
    /** Closes the current group (a node when [isNode]), opens a replaceable group [key] and reads its slot. */
    @JvmStatic
    fun f(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.J()
    }
}
