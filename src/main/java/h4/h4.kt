// Minified names of Tink (tink-android 1.8.0, com.google.crypto.tink.config.internal) joined to the real API.
package h4

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.concurrent.atomic.AtomicBoolean

/** TinkFipsUtil: restricted = whether Tink may use FIPS-validated primitives only (useOnlyFips()). */
object TinkState {
    val restricted: AtomicBoolean get() = AtomicBoolean(TinkFipsUtil.useOnlyFips())
}
