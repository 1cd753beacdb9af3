// Minified names of navigation-compose (androidx.navigation.compose) joined to the real API.
package b0

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

/**
 * R8 merged lambda classes, [kind] picks the body. Kind 1 = NavHostControllerKt$NavControllerSaver$2, the restore
 * lambda of rememberNavController()'s saver.
 */
class G_2(private val kind: Int, private val context: Context) : (Bundle) -> NavHostController? {
    override fun invoke(bundle: Bundle): NavHostController? = when (kind) {
        1 -> NavigationInternals.createNavController(context).apply { restoreState(bundle) }
        else -> throw IllegalArgumentException("G_2 kind $kind")
    }
}
