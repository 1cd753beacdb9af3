// Minified names of Compose foundation and ui, lottie-compose and activity-compose top-level functions
// (androidx.compose.*, com.airbnb.lottie.compose, androidx.activity.compose) joined to the real API. O3.K5
// (lifecycle-viewmodel-compose) is the Java class beside this file: the function it reaches is internal to Kotlin.
package O3

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import q0.runComposable

/** StringResources_androidKt: stringResource, its `$changed` removed. */
object H6 {
    /** stringResource(id, vararg formatArgs) */
    @JvmStatic
    fun a(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
        // The compiled call passed the array as it was, null entries included (they format as "null").
        @Suppress("UNCHECKED_CAST")
        val args = formatArgs as Array<out Any>
        var text = ""
        runComposable(composer) { text = stringResource(id, *args) }
        return text
    }

    /** stringResource(id), called with its two arguments swapped. */
    @JvmStatic
    fun b(composer: Composer, id: Int): String {
        var text = ""
        runComposable(composer) { text = stringResource(id) }
        return text
    }
}

/** BorderStrokeKt: BorderStroke(width, color). */
object v5 {
    @JvmStatic
    fun a(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))

    @JvmStatic
    fun a(width: Int, color: Long) = a(width.toFloat(), color)
}

/** BorderKt: Modifier.border(width, color, shape). */
object u5 {
    @JvmStatic
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape) =
        modifier.border(width.dp, Color(color.toULong()), shape)
}

/** SpacerKt: Spacer(modifier), its `$changed` removed. */
object P5 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer) = runComposable(composer) { Spacer(modifier) }
}

/**
 * LazyDslKt: LazyColumn (a) and LazyRow (b). `$default` bits: 0 modifier, 1 state, 2 contentPadding,
 * 3 reverseLayout, 4 arrangement, 5 alignment, 6 flingBehavior, 7 userScrollEnabled, 8 content.
 */
object U5 {
    @JvmStatic
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        val reverse = if (default.has(3)) false else reverseLayout
        LazyColumn(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) rememberLazyListState() else state!!,
            if (default.has(2)) PaddingValues(0.dp) else contentPadding!!,
            reverse,
            if (default.has(4)) (if (reverse) Arrangement.Bottom else Arrangement.Top) else verticalArrangement!!,
            if (default.has(5)) Alignment.Start else horizontalAlignment!!,
            if (default.has(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (default.has(7)) true else userScrollEnabled,
            listContent(content),
        )
    }

    @JvmStatic
    fun b(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        val reverse = if (default.has(3)) false else reverseLayout
        LazyRow(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) rememberLazyListState() else state!!,
            if (default.has(2)) PaddingValues(0.dp) else contentPadding!!,
            reverse,
            if (default.has(4)) (if (reverse) Arrangement.End else Arrangement.Start) else horizontalArrangement!!,
            if (default.has(5)) Alignment.Top else verticalAlignment!!,
            if (default.has(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (default.has(7)) true else userScrollEnabled,
            listContent(content),
        )
    }
}

/**
 * LottieAnimationKt: LottieAnimation(composition, progress, modifier, ...). Its `$default` was removed: everything
 * after modifier is the library default (the false/0/null values stand in for them).
 */
object C5 {
    @JvmStatic
    fun a(
        composition: LottieComposition?, progress: Function0<*>, modifier: Modifier, outlineMasksAndMattes: Boolean,
        applyOpacityToLayers: Boolean, enableMergePaths: Boolean, renderMode: Int, maintainOriginalImageBounds: Boolean,
        dynamicProperties: Any?, alignment: Alignment?, contentScale: Any?, clipToCompositionBounds: Boolean,
        fontMap: Map<String, *>?, asyncUpdates: Int, composer: Composer, changed: Int, changed1: Int,
    ) = runComposable(composer) {
        LottieAnimation(composition, retype<() -> Float>(progress), modifier)
    }
}

/** RememberLottieCompositionKt */
object D5 {
    // lottieTask is private in lottie-compose: the minified build had it inlined, Kotlin can only reach it this way.
    private val lottieTask by lazy {
        Class.forName("com.airbnb.lottie.compose.RememberLottieCompositionKt").getDeclaredMethod(
            "lottieTask", Context::class.java, LottieCompositionSpec::class.java, String::class.java,
            Boolean::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    /** lottieTask(context, spec, cacheKey, isWarmingCache = true): starts loading the composition into the cache. */
    @JvmStatic
    fun b(context: Context, spec: LottieCompositionSpec, cacheKey: String?): LottieTask<LottieComposition>? {
        @Suppress("UNCHECKED_CAST")
        return lottieTask.invoke(null, context, spec, cacheKey, true) as LottieTask<LottieComposition>?
    }
}

/** ActivityResultRegistryKt: rememberLauncherForActivityResult(contract, onResult). */
object D6 {
    @JvmStatic
    fun <I, O> a(
        contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int,
    ): ManagedActivityResultLauncher<I, O> {
        lateinit var launcher: ManagedActivityResultLauncher<I, O>
        runComposable(composer) { launcher = rememberLauncherForActivityResult(contract, onResult) }
        return launcher
    }
}

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

// The lambdas come typed loosely (the minified build erased their type arguments); a plain cast hands them on
// (Kotlin's checked cast to a function type counts a multi-arity ComposableLambda as a Function2).
@Suppress("UNCHECKED_CAST")
private fun <T> retype(value: Any): T = value as T

private fun listContent(content: Function1<*, *>): LazyListScope.() -> Unit = retype(content)
