package it.norradex.app

import q0.*
import I0.B_2
import O3.D6
import Y0.X_2
import android.content.Context
import androidx.fragment.app.y_2
import c.h_2
import it.norradex.app.utils.TokenManager
import n0.M2_2
import q0.N_2
import q0.P0_2
import q0.l_2
import q0.p_2
import y0.f_2

// kotlin.jvm.functions.Function2
internal class MainActivityOnCreate2Inner1(
    private val tokenManager: TokenManager,
    private val activity: MainActivity,
    private val startDestination: String
) : (l_2, Int) -> Unit {
    override fun invoke(composerParam: l_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipComposer = composerParam as q0.o_2
            if (skipComposer.B()) {
                skipComposer.O()
                return
            }
        }
        // The context comes from the composition local X_2.b, not from the activity field.
        val localContext: P0_2 = X_2.b
        val composer = composerParam as q0.o_2
        val context = composer.k(localContext) as Context
        val contract = y_2(3)
        composer.T(-860758633)
        var callbackSlot: Any? = composer.J()
        val empty: N_2 = q0.k_2.a
        // Stored once with no keys, so the same no-op callback is passed to D6.a on every pass.
        if (callbackSlot === empty) {
            // The launcher result is ignored
            callbackSlot = { _: Boolean -> }
            composer.f0(callbackSlot)
        }
        val onResult = callbackSlot as (Boolean) -> Unit
        composer.r(false)
        val launcher: h_2 = D6.a(contract, onResult, composer, 48)
        composer.T(-860756899)
        // The block is rebuilt when context or launcher change. It is started with key Unit.
        val effectChanged = composer.h(context) or composer.h(launcher)
        var effectSlot: Any? = composer.J()
        if (effectChanged || effectSlot === empty) {
            effectSlot = MainActivityOnCreate2Inner1Effect(context, launcher, null)
            composer.f0(effectSlot)
        }
        val effect = effectSlot as suspend U4.w_2.() -> Unit
        composer.r(false)
        p_2.e(effect, Unit, composer)
        M2_2.a(
            androidx.compose.foundation.layout.c_2.c,
            null,
            B_2.c(4294047225L),
            0L,
            0.0f,
            0.0f,
            null,
            f_2.b(composer, -93333280, MainActivityOnCreate2Inner1Inner2(tokenManager, activity, context, startDestination)),
            composer,
            12583302,
            122
        )
    }

    companion object {
        /** The notification-permission result, which the app ignores (LambdaDispatcher kind 0). */
        @JvmStatic
        fun `invoke$lambda$2$lambda$1`(granted: Boolean): Any = Unit
    }
}
