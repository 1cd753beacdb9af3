// Minified names of the Compose runtime snapshots (androidx.compose.runtime.snapshots) joined to the real API.
// A0.C_2 (navigation-compose's rememberNavController init lambda) is the Java class beside this file.
package A0

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** The picked photos (mutableStateListOf<Uri>()). */
typealias u_2 = SnapshotStateList<Uri>

/** SnapshotStateList's list iterator (StateListIterator, internal to the runtime). */
typealias F_2 = MutableListIterator<Uri>

typealias x<K, V> = SnapshotStateMap<K, V>

/** SnapshotStateMap.entries (the minifier renamed the field that holds it). */
val <K, V> SnapshotStateMap<K, V>.M: MutableSet<MutableMap.MutableEntry<K, V>> get() = entries
