// Minified names of the Compose runtime's composable lambdas (androidx.compose.runtime.internal) joined to the real API.
package y0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * new ComposableLambdaImpl(key, tracked, block): the arguments come as (key, block, tracked). The callers
 * store the result in raw Function2/3/4 fields, so it is handed back as [ComposableLambdaFunctions].
 */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambdaFunctions =
    ComposableLambdaFunctions(composableLambdaInstance(key, tracked, block))

/**
 * A ComposableLambda seen through the raw function types the callers keep it in (FunctionN over Any? and
 * (Composer, Int) -> Unit): every call goes to the real lambda, which opens its restart group. The lambda is reached
 * through a plain cast: it implements every FunctionN at once, which Kotlin's checked cast to a function type would
 * count as a Function2 only.
 */
class ComposableLambdaFunctions(val lambda: ComposableLambda) :
    Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>, Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        retype<Function2<Any?, Any?, Any?>>(lambda).invoke(p1, p2)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        retype<Function3<Any?, Any?, Any?, Any?>>(lambda).invoke(p1, p2, p3)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        retype<Function4<Any?, Any?, Any?, Any?, Any?>>(lambda).invoke(p1, p2, p3, p4)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> retype(value: Any): T = value as T
