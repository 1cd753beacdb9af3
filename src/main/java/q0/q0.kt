// Minified names of the Compose runtime (androidx.compose.runtime) joined to the real API.
package q0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs a real composable through a composer that decompiled code passes by hand: the Compose compiler turns
 * [content] into a ComposableLambda, which is a (Composer, Int) -> Unit. Every bridge of a minified composable
 * goes through here.
 */
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

typealias l_2 = Composer

/** ComposerImpl; every member the app calls is on the Composer interface (the extensions below). */
typealias o_2 = Composer

typealias V_2<T> = MutableState<T>

/** Raw State in the decompiled code: the value is read as Any?. */
typealias O0_2 = State<Any?>

typealias U_2 = MutableIntState

typealias D_2 = DisposableEffectScope

typealias C_2 = DisposableEffectResult

typealias f0_2 = CompositionLocalMap

/** StaticProvidableCompositionLocal, used raw; read with [k]. */
typealias P0_2 = ProvidableCompositionLocal<*>

/** RecomposeScopeImpl as returned by endRestartGroup(). */
typealias k0 = ScopeUpdateScope

/**
 * R8 merged two runtime classes here: the class of the Composer.Empty sentinel ([k_2.a]) and
 * StructuralEqualityPolicy ([P]). Kotlin cannot give the real sentinel this type, so the decompiled code's empty
 * slot is this class's own instance: [J] hands it out wherever the composer holds Composer.Empty.
 */
class N_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        /** structuralEqualityPolicy(); [p_2.J] turns it into the real policy. */
        @JvmField val P = N_2("StructuralEqualityPolicy")

        internal val EMPTY = N_2("Empty")
    }
}

/** Composer.Companion: [a] is Composer.Empty, as [J] reports an empty slot. */
object k_2 {
    @JvmField val a: N_2 = N_2.EMPTY
}

// ComposerImpl members under their minified names.
fun Composer.B(): Boolean = skipping
fun Composer.O() = skipToGroupEnd()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
fun Composer.T(key: Int) = startReplaceableGroup(key)
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.U(key: Int): Composer = startRestartGroup(key)
fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
fun Composer.J(): Any? = rememberedValue().let { if (it === Composer.Empty) k_2.a else it }
fun Composer.f0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.W() = startReusableNode()
fun Composer.m(factory: () -> Any?) = createNode(factory)
fun Composer.i0() = useNode()
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.parentContext; its g() is the effect coroutine context (= the composer's applyCoroutineContext). */
val Composer.b: ParentContext get() = ParentContext(this)

class ParentContext(private val composer: Composer) {
    fun g(): CoroutineContext = composer.applyCoroutineContext
}

/** RecomposeScopeImpl.block: set through updateScope (the field itself is private). */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block can only be set")
    set(block) = updateScope(block)

/** Top-level functions of the runtime (R8 put them in one holder). */
object p_2 {
    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun <T> J(value: T, policy: Any?): MutableState<T> {
        @Suppress("UNCHECKED_CAST")
        val real = if (policy === N_2.P) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<T>
        return mutableStateOf(value, real)
    }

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
