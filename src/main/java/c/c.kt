// Minified names of activity-compose (androidx.activity.compose) joined to the real API.
package c

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher

/** ActivityResultLauncher.launch(input). */
fun ManagedActivityResultLauncher<*, *>.a(input: Any?) {
    @Suppress("UNCHECKED_CAST")
    (this as ActivityResultLauncher<Any?>).launch(input)
}
