// Kotlin and Java callers reach this file's functions as EmptyStateViewKt.<member> (the object in EmptyStateViewKt.kt);
// the file's own class takes another name so the two don't clash.
@file:JvmName("EmptyStateViewUi")

package it.norradex.app.ui

import q0.*
import C4.i

import O3.C5
import O3.D5
import O3.P5

import P3.k6

import U2.w_2

import Y0.X_2

import android.content.Context
import android.provider.Settings

import c3.f_2

import it.norradex.app.R

import java.util.Arrays

import n0.p3_2

import q0.P0_2
import q0.k0
import q0.l_2
import q0.w0_2

fun EmptyStateView(title: String, description: String, composer: l_2, changed: Int) {
    val composerImpl = composer as q0.o_2
    composerImpl.U(2045887279)
    // With bits 1-2 of changed empty, title is compared against the remembered value: 4 if it
    // differs, 2 if equal.
    val titleDirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        changed
    }
    // Same for description in bits 4-5: 32 if it differs, 16 if equal.
    val dirty = if ((changed and 0x30) == 0) titleDirty or (if (composerImpl.f(description)) 32 else 16) else titleDirty
    // 0x13 keeps both "unchanged" bits plus bit 0, so 18 (16 or 2) means neither text changed and
    // bit 0 is clear; if composerImpl.B() also holds, the body is skipped.
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // Lottie composition loaded from the raw resource
        val spec = U2.q_2(R.raw.empty_state)
        composerImpl.T(-1248473602)
        val onRetry = U2.v_2(3, null, 0)
        val localContext: P0_2 = X_2.b
        val context = composerImpl.k(localContext) as Context
        composerImpl.T(1157296644)
        val specChanged = composerImpl.f(spec)
        var resultState = composerImpl.J()
        val empty = q0.k_2.a
        val policy = q0.N_2.P
        // The result holder is rebuilt only when spec changes or nothing is remembered yet, so
        // earlier loads are reused.
        if (specChanged || resultState === empty) {
            resultState = q0.p_2.J(U2.p_2(), policy)
            composerImpl.f0(resultState)
        }
        composerImpl.r(false)
        val compositionResult = resultState as q0.V_2<*>
        composerImpl.T(511388516)
        // The cache key is a constant, so only a change of spec re-runs D5.b.
        val cacheChanged = composerImpl.f(spec) or composerImpl.f("__LottieInternalDefaultCacheKey__")
        val cached = composerImpl.J()
        if (cacheChanged || cached === empty) {
            composerImpl.f0(D5.b(context, spec, "__LottieInternalDefaultCacheKey__"))
        }
        composerImpl.r(false)
        q0.p_2.f(
            spec, "__LottieInternalDefaultCacheKey__",
            w_2(onRetry, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", compositionResult, null),
            composerImpl
        )
        val result = compositionResult.value as U2.p_2
        composerImpl.r(false)
        val composition = compositionOf(result)

        // Endlessly looping progress animation
        composerImpl.T(683659508)
        val restartMode = U2.m_2.Immediately
        if (1.0f.isInfinite() || 1.0f.isNaN()) {
            throw IllegalArgumentException("Speed must be a finite number. It is 1.0.")
        }
        composerImpl.T(2024497114)
        composerImpl.T(-492369756)
        var animatable = composerImpl.J()
        // Created with no key, so progress survives a change of composition.
        if (animatable === empty) {
            animatable = U2.h_2()
            composerImpl.f0(animatable)
        }
        composerImpl.r(false)
        val progressState = animatable as U2.h_2
        var firstFrame = U1.a_2.f(composerImpl, false, -492369756)
        if (firstFrame === empty) {
            firstFrame = q0.p_2.J(java.lang.Boolean.TRUE, policy)
            composerImpl.f0(firstFrame)
        }
        composerImpl.r(false)
        val isFirstFrame = firstFrame as q0.V_2<*>
        composerImpl.T(-180606834)
        // The effect relaunches when any key differs; only composition and speed can vary, since
        // the other three are constants.
        val keys = arrayOfNulls<Any>(5)
        keys[0] = composition
        val animationContext = composerImpl.k(localContext) as Context
        f_2.a
        // The system animator scale is inverted, defaulting to 1.0 when unset: a scale of 0.5
        // gives speed 2.0, a scale of 2 gives 0.5.
        val speed = 1.0f / Settings.Global.getFloat(animationContext.contentResolver, "animator_duration_scale", 1.0f)
        composerImpl.r(false)
        keys[1] = true
        keys[2] = null
        keys[3] = speed
        // Int.MAX_VALUE iterations keeps the animation looping for as long as it stays composed.
        keys[4] = Int.MAX_VALUE
        val animation = U2.a_2(
            true, true, progressState, composition, Int.MAX_VALUE, false, speed, restartMode, false,
            isFirstFrame, null
        )
        composerImpl.T(-139560008)
        val effectContext: i = composerImpl.b.g()
        val effectKeys = Arrays.copyOf(keys, 5)
        composerImpl.T(-568225417)
        var keysChanged = false
        // Kotlin's or on Boolean does not short-circuit, so f runs for every key on every pass;
        // with || the keys after the first change would not be compared.
        for (key in effectKeys) {
            keysChanged = keysChanged or composerImpl.f(key)
        }
        val launched = composerImpl.J()
        if (keysChanged || launched === empty) {
            composerImpl.f0(q0.L_2(effectContext, animation))
        }
        composerImpl.r(false)
        composerImpl.r(false)
        composerImpl.r(false)

        // Centered column: animation, title and description
        val modifier = C0.l_2.a
        val columnModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, 32f)
        val horizontalAlignment = C0.b_2.X
        val verticalArrangement = Y.j_2.e
        composerImpl.T(-483455358)
        val measurePolicy = Y.u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.T(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val constructor = X0.i.b
        val content = V0.X_2.i(columnModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(X0.i.e, measurePolicy, composerImpl)
        q0.p_2.Q(X0.i.d, localMap, composerImpl)
        val setCompositeKeyHash = X0.i.f
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, content, w0_2(composerImpl), composerImpl, 2058660585)
        val animationComposition = compositionOf(result)
        composerImpl.T(652963811)
        val progressChanged = composerImpl.f(progressState)
        var progressProvider = composerImpl.J()
        if (progressChanged || progressProvider === empty) {
            // Reads progressState at call time, so it returns the current value, not the one at
            // creation.
            progressProvider = { progressOf(progressState) }
            composerImpl.f0(progressProvider)
        }
        val progress = progressProvider as L4.a_2
        composerImpl.r(false)
        C5.a(
            animationComposition, progress, androidx.compose.foundation.layout.c_2.h(modifier, 200f), false, false,
            false, 0, false, null, null, false, false, null, 0, composerImpl, 384, 0
        )
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 24f), composerImpl)
        val titleSize = k6.b(20)
        val titleWeight = k1.k_2.S
        p3_2.b(
            title, null, I0.B_2.c(4279179050L), titleSize, null, titleWeight, null, 0L, null, q1.i(3), 0L, 0, false,
            0, 0, null, null, composerImpl, (dirty and 0xe) or 0x30d80, 0, 130514
        )
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 8f), composerImpl)
        val descriptionSize = k6.b(14)
        val descriptionWeight = k1.k_2.O
        val descriptionColor = I0.B_2.c(4284773515L)
        val lineHeight = k6.b(20)
        p3_2.b(
            description, null, descriptionColor, descriptionSize, null, descriptionWeight, null, 0L, null, q1.i(3),
            lineHeight, 0, false, 0, 0, null, null, composerImpl, ((dirty shr 3) and 0xe) or 0x30d80, 6, 129490
        )
        A.h_2.r(composerImpl, false, true, false, false)
    }
    // Restart block used when the scope is recomposed
    val scope: k0? = composerImpl.v()
    if (scope != null) {
        // The restart call repeats the same arguments, with bit 0 set on changed before q0.p_2.S.
        scope.d = { updatedComposer: l_2, _: Int ->
            invokeEmptyStateView(title, description, changed, updatedComposer, 0)
        }
    }
}

/** The restart of EmptyStateView, under the name the Java holder ScannerComposeLambda calls. */
fun invokeEmptyStateView(title: String, description: String, changed: Int, composer: l_2, unused: Int): Any {
    EmptyStateView(title, description, composer, q0.p_2.S(changed or 1))
    return Unit
}

/**
 * Throws ClassCastException if result is not a U2.p_2; returns null when its value is null.
 */
private fun compositionOf(result: U2.n_2): Q2.a_2? {
    return (result as U2.p_2).value as Q2.a_2?
}

internal fun progressOf(state: U2.l_2): Float {
    // value must be a non-null Number or the cast throws.
    return ((state as U2.h_2).value as Number).toFloat()
}
