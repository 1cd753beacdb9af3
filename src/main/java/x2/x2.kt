// Minified names of runtime-saveable (androidx.compose.runtime.saveable) joined to the real API.
package x2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** The anonymous Saver of Saver(save, restore). */
fun <Original, Saveable : Any> c_2(save: SaverScope.(Original) -> Saveable?, restore: (Saveable) -> Original?): Saver<Original, Saveable> =
    Saver(save, restore)
