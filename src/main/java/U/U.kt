// Minified name of foundation's BorderStroke (androidx.compose.foundation) joined to the real API.
package U

import androidx.compose.foundation.BorderStroke

typealias r_2 = BorderStroke
