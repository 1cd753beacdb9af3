// Minified names of the Compose runtime (androidx.compose.runtime) joined to the real API.
package q0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a real composable through a composer that decompiled code passes by hand: the Compose compiler turns
 * [content] into a ComposableLambda, which is a (Composer, Int) -> Unit. Every bridge of a minified composable
 * goes through here.
 */
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
