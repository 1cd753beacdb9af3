/*
 * Wraps a Kotlin lambda as a Play Services success listener and passes each result through
 * unchanged.
 */
package it.norradex.app

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessListenerAdapter(
    private val function: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }
}
