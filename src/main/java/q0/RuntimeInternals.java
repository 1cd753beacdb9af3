// Minified names of the Compose runtime joined to the real API: the internal members that Kotlin cannot call
// (internal or @PublishedApi in the runtime, public to Java).
package q0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class RuntimeInternals {
    private RuntimeInternals() {}

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static RememberObserver launchedEffect(CoroutineContext context, Object block) {
        return new LaunchedEffectImpl(context, (Function2) block);
    }

    static RememberObserver scopeCanceller(CoroutineScope scope) {
        return new CompositionScopedCoroutineScopeCanceller(scope);
    }

    static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
