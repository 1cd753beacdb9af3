// Minified name of Tink (tink-android 1.8.0, com.google.crypto.tink.daead) joined to the real API.
package crypto.primitive

import com.google.crypto.tink.daead.DeterministicAeadWrapper

/** DeterministicAeadWrapper: instance = its private WRAPPER, the one DeterministicAeadWrapper.register() registers. */
object DeterministicWrapper {
    val instance: DeterministicAeadWrapper = DeterministicAeadWrapper::class.java.getDeclaredField("WRAPPER")
        .apply { isAccessible = true }.get(null) as DeterministicAeadWrapper
}
