// Minified names of lottie-compose (com.airbnb.lottie.compose) joined to the real API: the pieces of
// rememberLottieComposition and animateLottieCompositionAsState that the minifier inlined into EmptyStateView.
// The result holder (p_2) and the two LaunchedEffect blocks (w_2, a_2) are lottie-compose's own classes, whose
// constructors Kotlin can't reach: they are built by reflection, with the arguments the minified calls pass.
package U2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** LottieCompositionResultImpl (internal to lottie-compose): the result holder, seen through its interface. */
fun p_2(): LottieCompositionResult =
    Class.forName("com.airbnb.lottie.compose.LottieCompositionResultImpl").getDeclaredConstructor().newInstance()
        as LottieCompositionResult

/**
 * The default onRetry of rememberLottieComposition, `{ _, _ -> false }` (never retry); the arguments are the
 * minified lambda's arity, completion and merge selector.
 */
fun v_2(arity: Int, completion: Continuation<*>?, selector: Int): suspend (Int, Throwable) -> Boolean =
    { _, _ -> false }

/** rememberLottieComposition's LaunchedEffect block: loads the composition into [result]. */
fun w_2(
    onRetry: suspend (Int, Throwable) -> Boolean, context: Context, spec: LottieCompositionSpec,
    imageAssetsFolder: String?, fontAssetsFolder: String?, fontFileExtension: String, cacheKey: String?,
    result: MutableState<*>, completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = effect(
    "com.airbnb.lottie.compose.RememberLottieCompositionKt\$rememberLottieComposition\$3",
    onRetry, context, spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, result, completion,
)

/**
 * animateLottieCompositionAsState's LaunchedEffect block: plays [animatable] over [composition]. The minifier removed
 * its clipSpec parameter (always null); it is put back here.
 */
fun a_2(
    isPlaying: Boolean, restartOnPlay: Boolean, animatable: LottieAnimatable, composition: LottieComposition?,
    iterations: Int, reverseOnRepeat: Boolean, actualSpeed: Float, cancellationBehavior: LottieCancellationBehavior,
    useCompositionFrameRate: Boolean, wasPlaying: MutableState<*>, completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = effect(
    "com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt\$animateLottieCompositionAsState\$3",
    isPlaying, restartOnPlay, animatable, composition, iterations, reverseOnRepeat, actualSpeed,
    null as LottieClipSpec?, cancellationBehavior, useCompositionFrameRate, wasPlaying, completion,
)

private fun effect(className: String, vararg args: Any?): suspend CoroutineScope.() -> Unit {
    val constructor = Class.forName(className).declaredConstructors.single()
    constructor.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return constructor.newInstance(*args) as suspend CoroutineScope.() -> Unit
}
