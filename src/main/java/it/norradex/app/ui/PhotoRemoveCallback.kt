/*
 * Removes the Uri at its stored position from the snapshot list, which recomposes whatever reads
 * it; an out-of-range index throws IndexOutOfBoundsException.
 */
package it.norradex.app.ui

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class PhotoRemoveCallback(
    private val uris: SnapshotStateList<Uri>,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        uris.removeAt(index)
        return Unit
    }
}
