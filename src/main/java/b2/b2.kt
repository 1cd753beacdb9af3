// Minified names of navigation-compose (androidx.navigation.compose) joined to the real API.
package b2

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/** R8 merged lambda group; [L] = NavHostControllerKt$NavControllerSaver$1, the save lambda of rememberNavController()'s saver. */
object p_2 {
    @JvmField val L: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
}
