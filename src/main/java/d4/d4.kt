// Minified names of Tink (tink-android 1.8.0, com.google.crypto.tink) joined to the real API.
package d4

import com.google.crypto.tink.PrimitiveWrapper
import com.google.crypto.tink.Registry
import com.google.crypto.tink.shaded.protobuf.MessageLite

typealias Aead = com.google.crypto.tink.Aead
typealias DeterministicCipher = com.google.crypto.tink.DeterministicAead
typealias KeyTemplates = com.google.crypto.tink.KeyTemplates

/** Registry. */
object KeyManagerRegistry {
    fun <B, P> registerWrapper(wrapper: PrimitiveWrapper<B, P>) = Registry.registerPrimitiveWrapper(wrapper)

    fun <K : MessageLite> registerKeyManager(manager: com.google.crypto.tink.internal.KeyTypeManager<K>, newKeyAllowed: Boolean) =
        Registry.registerKeyManager(manager, newKeyAllowed)
}
