package it.norradex.app.ui

import androidx.compose.runtime.Composer
import com.airbnb.lottie.compose.LottieAnimatable

/** EmptyStateView.kt's members under the name their callers use (EmptyStateViewKt.EmptyStateView). */
internal object EmptyStateViewKt {
    @JvmStatic
    fun EmptyStateView(title: String, description: String, composer: Composer, changed: Int) =
        it.norradex.app.ui.EmptyStateView(title, description, composer, changed)

    @JvmStatic
    fun invokeEmptyStateView(title: String, description: String, changed: Int, composer: Composer, unused: Int): Any =
        it.norradex.app.ui.invokeEmptyStateView(title, description, changed, composer, unused)

    /** The animation's progress as the empty state reads it (ValueThunk kind 3). */
    @JvmStatic
    fun readValue(animation: LottieAnimatable): Any = progressOf(animation)
}
