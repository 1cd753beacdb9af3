// Minified names of coil-compose (coil.compose) joined to the real API.
package D2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import q0.runComposable

/** SingletonAsyncImageKt. */
object z_2 {
    /**
     * AsyncImage(model, contentDescription, modifier, contentScale = contentScale); the other parameters were dropped
     * as defaults. A set bit of [default] means the real default (0x4 modifier, 0x40 contentScale).
     */
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int, default: Int) =
        runComposable(composer) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = if (default and 0x4 != 0) Modifier else modifier,
                contentScale = if (default and 0x40 != 0) ContentScale.Fit else contentScale,
            )
        }
}
