// Minified name of androidx.core's ContextCompat (androidx.core.content) joined to the real API.
package y1

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ContextReceivers {
    /**
     * ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, scheduler = null, flags): the
     * flags were folded away; the one receiver registered (the download-complete broadcast) comes from the system's
     * download provider, so it is exported.
     */
    @JvmStatic
    fun register(
        context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, broadcastPermission: String?,
    ): Intent? =
        ContextCompat.registerReceiver(
            context, receiver, filter, broadcastPermission, null, ContextCompat.RECEIVER_EXPORTED,
        )
}
