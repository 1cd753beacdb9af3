/*
 * Sets up a permission request and then wraps the main body in a full-size surface. A
 * RequestPermission launcher is built with a callback that does nothing, and that launcher and the
 * current context go to NotificationPermissionEffect. The same context read from LocalContext is
 * passed on to MainActivityBody.
 */
package it.norradex.app

import I0.B_2
import O3.D6
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import it.norradex.app.utils.TokenManager
import kotlinx.coroutines.CoroutineScope
import n0.M2_2
import q0.p_2

// kotlin.jvm.functions.Function2
internal class MainActivitySurface(
    private val tokenManager: TokenManager,
    private val activity: MainActivity,
    private val startDestination: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, nothing below runs.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The context comes from the composition local LocalContext, not from the activity field.
        val context = composer.consume(LocalContext)
        val contract = ActivityResultContracts.RequestPermission()
        composer.startReplaceableGroup(-860758633)
        var callbackSlot: Any? = composer.rememberedValue()
        val empty: Any = Composer.Empty
        if (callbackSlot === empty) {
            // The launcher result is ignored
            callbackSlot = { _: Boolean -> }
            composer.updateRememberedValue(callbackSlot)
        }
        val onResult = callbackSlot as (Boolean) -> Unit
        composer.endReplaceableGroup()
        val launcher: ManagedActivityResultLauncher<*, *> = D6.a(contract, onResult, composer, 48)
        composer.startReplaceableGroup(-860756899)
        // Both are compared by identity. A new context or launcher instance rebuilds the effect;
        // otherwise the stored one is reused.
        val effectChanged = composer.changedInstance(context) or composer.changedInstance(launcher)
        var effectSlot: Any? = composer.rememberedValue()
        if (effectChanged || effectSlot === empty) {
            effectSlot = NotificationPermissionEffect(context, launcher, null)
            composer.updateRememberedValue(effectSlot)
        }
        val effect = effectSlot as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        p_2.e(effect, Unit, composer)
        // The surface fills the screen, and its colour comes from a fixed packed value. Its
        // content is MainActivityBody, built with the context read above.
        M2_2.a(
            Modifier.fillMaxSize(),
            null,
            B_2.c(4294047225L),
            0L,
            0.0f,
            0.0f,
            null,
            composableLambda(composer, -93333280, true, MainActivityBody(tokenManager, activity, context, startDestination)),
            composer,
            12583302,
            122
        )
    }

    companion object {
        /** The notification-permission result, which the app ignores (LambdaDispatcher kind 0). */
        @JvmStatic
        fun ignorePermissionResult(granted: Boolean): Any = Unit
    }
}
