/*
 * Handles a failed location task by resuming the suspended caller with (0.0, 0.0) instead of an
 * exception.
 */
package it.norradex.app

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DeviceLocationFailureListener(
    private val continuation: CancellableContinuation<Pair<Double, Double>>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Does nothing if the coroutine was cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(Pair(0.0, 0.0))
        }
    }
}
