/*
 * Turns a nullable location result into a latitude/longitude pair and resumes a suspended
 * coroutine with it.
 */
package it.norradex.app

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes with (0.0, 0.0) when no location is available
internal class DeviceLocationCallback(
    private val continuation: CancellableContinuation<Pair<Double, Double>>,
) : (Location?) -> Unit {
    override fun invoke(value: Location?) {
        // The isActive check skips a continuation that was cancelled or already resumed, since
        // resuming it again would throw.
        if (value != null && continuation.isActive) {
            continuation.resume(Pair(value.latitude, value.longitude))
        } else if (continuation.isActive) {
            continuation.resume(Pair(0.0, 0.0))
        }
    }
}
