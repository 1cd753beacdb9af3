// Minified names of Tink (tink-android 1.8.0, com.google.crypto.tink.daead / .internal) joined to the real API.
package e4

import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.proto.AesSivKey
import com.google.crypto.tink.subtle.AesSiv

/** AesSivKeyManager's primitive factory (R8 merged it into one class, id 9): an AES-SIV cipher from the key. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PrimitiveFactory(primitiveClass: Class<DeterministicAead>, classId: Int): com.google.crypto.tink.internal.PrimitiveFactory<DeterministicAead, AesSivKey> =
    object : com.google.crypto.tink.internal.PrimitiveFactory<DeterministicAead, AesSivKey>(primitiveClass) {
        override fun getPrimitive(key: AesSivKey): DeterministicAead = AesSiv(key.keyValue.toByteArray())
    }

/**
 * `new AesSivKeyManager()` (R8 merged it into one class, id 8, taking the key class and the factories); the real
 * manager's constructor is package-private and builds the same factory itself.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun KeyTypeManager(
    keyClass: Class<AesSivKey>,
    factories: Array<com.google.crypto.tink.internal.PrimitiveFactory<DeterministicAead, AesSivKey>>,
    classId: Int,
): com.google.crypto.tink.internal.KeyTypeManager<AesSivKey> =
    AesSivKeyManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
