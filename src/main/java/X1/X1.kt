// Minified names of lifecycle-viewmodel-compose (androidx.lifecycle.viewmodel.compose) joined to the real API.
package X1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import q0.runComposable

/** LocalViewModelStoreOwner. */
object b_2 {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        var owner: ViewModelStoreOwner? = null
        runComposable(composer) { owner = LocalViewModelStoreOwner.current }
        return owner
    }
}
