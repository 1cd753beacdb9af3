/*
 * Clears the shared session-expired callback on RetrofitClient when the owning effect is disposed.
 */
package it.norradex.app

import androidx.compose.runtime.DisposableEffectResult
import it.norradex.app.network.RetrofitClient

public class SessionExpiredDisposable : DisposableEffectResult {
    public override fun dispose(): Unit {
        RetrofitClient.onSessionExpired = null
    }
}
