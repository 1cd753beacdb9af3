// Minified names of the Compose runtime (androidx.compose.runtime) joined to the real API.
package q0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs a real composable through a composer that the caller passes by hand: the Compose compiler turns
 * [content] into a ComposableLambda, which is a (Composer, Int) -> Unit. Every bridge of a minified composable
 * goes through here.
 */
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * The class of the Composer.Empty sentinel ([k_2.a]). Kotlin cannot give the real sentinel this type, so the
 * callers' empty slot is this class's own instance: [J] hands it out wherever the composer holds
 * Composer.Empty.
 */
class N_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        internal val EMPTY = N_2("Empty")
    }
}

/** Composer.Companion: [a] is Composer.Empty, as [J] reports an empty slot. */
object k_2 {
    @JvmField val a: N_2 = N_2.EMPTY
}

/** ComposerImpl.rememberedValue() under its minified name: an empty slot reads as [k_2.a]. */
fun Composer.J(): Any? = rememberedValue().let { if (it === Composer.Empty) k_2.a else it }

/** Top-level functions of the runtime (R8 put them in one holder). */
object p_2 {
    /** Updater.set(value, block): the arguments come as (block, value, composer). */
    @JvmStatic
    fun Q(block: Function2<*, *, *>, value: Any?, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** updateChangedFlags(flags). */
    @JvmStatic
    fun S(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)

    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun c(key1: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) =
        runComposable(composer) { DisposableEffect(key1, effect) }

    /** LaunchedEffect(key1, block): the arguments come as (block, key1, composer). */
    @JvmStatic
    fun e(block: suspend CoroutineScope.() -> Unit, key1: Any?, composer: Composer) =
        runComposable(composer) { LaunchedEffect(key1, block) }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    fun f(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val effect = block as suspend CoroutineScope.() -> Unit
        runComposable(composer) { LaunchedEffect(key1, key2, effect) }
    }

    /** flow.collectAsState(initial, context); bit 1 of [default] means the default context. */
    @JvmStatic
    fun <T : R, R> u(flow: Flow<T>, initial: R, context: CoroutineContext?, composer: Composer, default: Int): State<R> {
        val ctx = if (default and 2 != 0) EmptyCoroutineContext else context!!
        var state: State<R>? = null
        runComposable(composer) { state = flow.collectAsState(initial, ctx) }
        return state!!
    }

    /** stateFlow.collectAsState() with the default context. */
    @JvmStatic
    fun <T> v(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        runComposable(composer) { state = flow.collectAsState() }
        return state!!
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer), the scope of rememberCoroutineScope(). */
    @JvmStatic
    fun y(composer: Composer): CoroutineScope =
        RuntimeInternals.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}

/** CompositionScopedCoroutineScopeCanceller(scope): the real one (internal) does the work; [L] is its scope. */
class w_2(@JvmField val L: CoroutineScope) : RememberObserver {
    private val canceller = RuntimeInternals.scopeCanceller(L)
    override fun onRemembered() = canceller.onRemembered()
    override fun onForgotten() = canceller.onForgotten()
    override fun onAbandoned() = canceller.onAbandoned()
}

/** new LaunchedEffectImpl(context, block), the effect that inlined LaunchedEffect(*keys) remembers. */
fun L_2(context: CoroutineContext, block: Any): RememberObserver = RuntimeInternals.launchedEffect(context, block)

/** SkippableUpdater<ComposeUiNode>(composer), boxed as the materializer's first argument (ComposeUiNode is internal). */
fun w0_2(composer: Composer): Any = SkippableUpdater<Any?>(composer)
