// Kotlin and Java callers reach this file's functions as EmptyStateViewKt.<member> (the object in EmptyStateViewKt.kt);
// the file's own class takes another name so the two don't clash.
@file:JvmName("EmptyStateViewUi")

package it.norradex.app.ui

import q0.*

import O3.C5
import O3.D5
import O3.P5

import P3.k6

import U2.w_2

import android.content.Context
import android.provider.Settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec

import it.norradex.app.R

import java.util.Arrays

import kotlin.coroutines.CoroutineContext

import n0.p3_2

import q0.w0_2

/**
 * Takes Compose's calling shape: changed carries what the caller knows about each argument. The
 * bits under 6 are for title and the bits under 0x30 are for description, and zero bits there mean
 * unknown, so the function compares the value itself.
 */
fun EmptyStateView(title: String, description: String, composer: Composer, changed: Int) {
    // Opens the group closed by endRestartGroup at the end; every group started below is ended in
    // the same branch, or the slot table falls out of step.
    composer.startRestartGroup(2045887279)
    // With changed = 0 and a new title the result is 4, and with the same title it is 2; when the
    // caller already set those bits they pass through as they are.
    val titleDirty = if ((changed and 6) == 0) {
        (if (composer.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    // Same scheme for description one field up: 32 when it changed, 16 when not, so both texts
    // share one dirty value.
    val dirty = if ((changed and 0x30) == 0) titleDirty or (if (composer.changed(description)) 32 else 16) else titleDirty
    // 0x13 keeps both "unchanged" bits plus bit 0, so 18 (16 or 2) means neither text changed and
    // bit 0 is clear; if composer.skipping also holds, the body is skipped.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Lottie composition loaded from the raw resource
        val spec = LottieCompositionSpec.RawRes(R.raw.empty_state)
        composer.startReplaceableGroup(-1248473602)
        val onRetry = U2.v_2(3, null, 0)
        val localContext: ProvidableCompositionLocal<Context> = LocalContext
        // The context feeds both the value stored for the cache key and the w_2 call below.
        val context = composer.consume(localContext)
        composer.startReplaceableGroup(1157296644)
        val specChanged = composer.changed(spec)
        var resultState = composer.J()
        val empty = q0.k_2.a
        val policy = structuralEqualityPolicy<Any?>()
        // The state is created again, and so reset, only when spec differs from the last
        // composition or nothing has been stored yet (the read value is the same object as empty);
        // otherwise the remembered state and its current result carry over.
        if (specChanged || resultState === empty) {
            resultState = mutableStateOf(U2.p_2(), policy)
            composer.updateRememberedValue(resultState)
        }
        composer.endReplaceableGroup()
        val compositionResult = resultState as MutableState<*>
        composer.startReplaceableGroup(511388516)
        // The cache key is a constant string, so after the first composition only a change of spec
        // makes this true.
        val cacheChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
        val cached = composer.J()
        if (cacheChanged || cached === empty) {
            composer.updateRememberedValue(D5.b(context, spec, "__LottieInternalDefaultCacheKey__"))
        }
        composer.endReplaceableGroup()
        // Gets the same spec and cache key as the groups above, plus compositionResult, whose
        // value is read right after.
        q0.p_2.f(
            spec, "__LottieInternalDefaultCacheKey__",
            w_2(onRetry, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", compositionResult, null),
            composer
        )
        // The remembered state is typed loosely, so this cast relies on it holding a
        // LottieCompositionResult.
        val result = compositionResult.value as LottieCompositionResult
        composer.endReplaceableGroup()
        // Stays null on early passes, so every consumer below must accept a missing composition.
        val composition = compositionOf(result)

        // Endlessly looping progress animation
        composer.startReplaceableGroup(683659508)
        val restartMode = LottieCancellationBehavior.Immediately
        if (1.0f.isInfinite() || 1.0f.isNaN()) {
            throw IllegalArgumentException("Speed must be a finite number. It is 1.0.")
        }
        composer.startReplaceableGroup(2024497114)
        composer.startReplaceableGroup(-492369756)
        var animatable = composer.J()
        // Stored with no key, so the same LottieAnimatable, and with it the progress, lives for as
        // long as this call stays in the composition.
        if (animatable === empty) {
            animatable = LottieAnimatable()
            composer.updateRememberedValue(animatable)
        }
        composer.endReplaceableGroup()
        val progressState = animatable as LottieAnimatable
        var firstFrame = U1.a_2.f(composer, false, -492369756)
        // A state holding TRUE is stored only on the first composition; later passes reuse it.
        if (firstFrame === empty) {
            firstFrame = mutableStateOf(java.lang.Boolean.TRUE, policy)
            composer.updateRememberedValue(firstFrame)
        }
        composer.endReplaceableGroup()
        val isFirstFrame = firstFrame as MutableState<*>
        composer.startReplaceableGroup(-180606834)
        // The five keys are composition, true, null, speed and Int.MAX_VALUE; the composition
        // going from null to loaded, or a new speed, changes them.
        val keys = arrayOfNulls<Any>(5)
        keys[0] = composition
        val animationContext = composer.consume(localContext)
        // Divides by the system animator_duration_scale, reading 1.0 when the setting is absent: a
        // scale of 0.5 gives speed 2.0, and a scale of 0 gives Infinity under float division
        // rather than an exception.
        val speed = 1.0f / Settings.Global.getFloat(animationContext.contentResolver, "animator_duration_scale", 1.0f)
        composer.endReplaceableGroup()
        keys[1] = true
        keys[2] = null
        keys[3] = speed
        // Int.MAX_VALUE is the count Lottie uses for repeating forever.
        keys[4] = Int.MAX_VALUE
        val animation = U2.a_2(
            true, true, progressState, composition, Int.MAX_VALUE, false, speed, restartMode, false,
            isFirstFrame, null
        )
        composer.startReplaceableGroup(-139560008)
        val effectContext: CoroutineContext = composer.applyCoroutineContext
        // Copied so the loop walks its own array holding the same five keys.
        val effectKeys = Arrays.copyOf(keys, 5)
        composer.startReplaceableGroup(-568225417)
        var keysChanged = false
        // Kotlin's or on Boolean does not short-circuit, so changed runs for every key on every
        // pass; with || the keys after the first change would not be compared.
        for (key in effectKeys) {
            keysChanged = keysChanged or composer.changed(key)
        }
        val launched = composer.J()
        // A new value from q0.L_2 is stored only when a key changed or nothing was stored yet;
        // otherwise the earlier one is kept.
        if (keysChanged || launched === empty) {
            composer.updateRememberedValue(q0.L_2(effectContext, animation))
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Centered column: animation, title and description
        val modifier = Modifier
        val columnModifier = androidx.compose.foundation.layout.b_2.g(Modifier.fillMaxSize(), 32f)
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.Center
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = Y.u_2.a(verticalArrangement, horizontalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        // Read before the node is emitted, then compared below against the remembered value to
        // decide whether the hash must be set again.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = X0.i.b
        val content = V0.X_2.i(columnModifier)
        composer.startReusableNode()
        // The layout node is created on the first composition; on later passes the existing node
        // is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(X0.i.e, measurePolicy, composer)
        q0.p_2.Q(X0.i.d, localMap, composer)
        val setCompositeKeyHash = X0.i.f
        // Skipped on recomposition while the remembered value still equals the current hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, content, w0_2(composer), composer, 2058660585)
        val animationComposition = compositionOf(result)
        composer.startReplaceableGroup(652963811)
        val progressChanged = composer.changed(progressState)
        var progressProvider = composer.J()
        if (progressChanged || progressProvider === empty) {
            // The lambda calls progressOf each time it runs, so whoever invokes it gets the live
            // progress rather than the value at composition time; it is rebuilt only when
            // progressState changes.
            progressProvider = { progressOf(progressState) }
            composer.updateRememberedValue(progressProvider)
        }
        val progress = progressProvider as Function0<Any?>
        composer.endReplaceableGroup()
        C5.a(
            animationComposition, progress, androidx.compose.foundation.layout.c_2.h(modifier, 200f), false, false,
            false, 0, false, null, null, false, false, null, 0, composer, 384, 0
        )
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 24f), composer)
        val titleSize = k6.b(20)
        val titleWeight = FontWeight.Black
        // (dirty and 0xe) hands on the change bits for title unchanged, for example 4 when title
        // changed, combined with the fixed 0x30d80.
        p3_2.b(
            title, null, I0.B_2.c(4279179050L), titleSize, null, titleWeight, null, 0L, null, q1.i(3), 0L, 0, false,
            0, 0, null, null, composer, (dirty and 0xe) or 0x30d80, 0, 130514
        )
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 8f), composer)
        val descriptionSize = k6.b(14)
        val descriptionWeight = FontWeight.Medium
        val descriptionColor = I0.B_2.c(4284773515L)
        val lineHeight = k6.b(20)
        // Shifting by 3 moves the description bits into the first slot: dirty = 36 (32 or 4) gives
        // 4, and dirty = 18 gives 2.
        p3_2.b(
            description, null, descriptionColor, descriptionSize, null, descriptionWeight, null, 0L, null, q1.i(3),
            lineHeight, 0, false, 0, 0, null, null, composer, ((dirty shr 3) and 0xe) or 0x30d80, 6, 129490
        )
        A.h_2.r(composer, false, true, false, false)
    }
    // Restart block used when the scope is recomposed
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // The lambda captures the title, description and changed of this call, so a restart draws
        // again with those same values.
        scope.updateScope { updatedComposer: Composer, _: Int ->
            invokeEmptyStateView(title, description, changed, updatedComposer, 0)
        }
    }
}

/** The restart of EmptyStateView, under the name the Java holder ScannerComposeLambda calls. */
fun invokeEmptyStateView(title: String, description: String, changed: Int, composer: Composer, unused: Int): Any {
    // Bit 0 is set on changed before it passes through q0.p_2.S; when that bit reaches
    // EmptyStateView, (dirty and 0x13) is odd and can never equal 18, so the body runs instead of
    // being skipped.
    EmptyStateView(title, description, composer, q0.p_2.S(changed or 1))
    // unused is ignored, and Unit is returned once the call completes.
    return Unit
}

/**
 * The loaded composition; null while it loads or when loading failed.
 */
private fun compositionOf(result: LottieCompositionResult): LottieComposition? {
    return result.value
}

internal fun progressOf(state: LottieAnimationState): Float {
    // The animation's progress, from 0 to 1.
    return state.value
}
