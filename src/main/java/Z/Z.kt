// Minified names of Compose foundation's lazy lists (androidx.compose.foundation.lazy) joined to the real API.
package Z

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListIntervalContent.items(count, key, contentType, itemContent), the real member behind LazyListScope.items. */
fun LazyListScope.e(
    count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>,
) = items(count, key?.let { retype<(Int) -> Any>(it) }, retype(contentType), itemContent(itemContent))

/** LazyListScope's static items$default: items() called with its defaulted parameters left out. */
object LazyListScopeDefaults {
    /** scope.items(count) { index -> ... }: no key, no content type. */
    @JvmStatic
    fun a(scope: LazyListScope, count: Int, itemContent: Function4<*, *, *, *, *>) =
        scope.items(count, itemContent = itemContent(itemContent))
}

// The lambdas come typed loosely (the minified build erased their type arguments); the item ones are the compiled
// form of `@Composable LazyItemScope.(Int) -> Unit`, handed on as they are. The cast is a plain one: a
// ComposableLambda implements every FunctionN at once, which Kotlin's checked cast to a function type would count as
// a Function2.
@Suppress("UNCHECKED_CAST")
private fun <T> retype(value: Any): T = value as T

private fun itemContent(content: Function4<*, *, *, *, *>): @Composable LazyItemScope.(Int) -> Unit = retype(content)
