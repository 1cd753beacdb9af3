// Minified names of androidx.security.crypto (security-crypto 1.1.0-alpha06) joined to the real API.
package g2

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.MasterKey
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead

/** MasterKey's package-private constructor, which MasterKey.Builder.build() ends with. */
@Suppress("FunctionName")
fun MasterKey(keyAlias: String, spec: KeyGenParameterSpec): MasterKey =
    MasterKey::class.java.getDeclaredConstructor(String::class.java, Any::class.java)
        .apply { isAccessible = true }.newInstance(keyAlias, spec)

/**
 * EncryptedSharedPreferences' package-private constructor, which EncryptedSharedPreferences.create() ends with.
 * R8 dropped its two constant arguments, the app's one file name and the master key alias: they are given back here.
 */
@Suppress("FunctionName")
fun EncryptedPrefs(prefs: SharedPreferences, valueAead: Aead, keyCipher: DeterministicAead): SharedPreferences =
    androidx.security.crypto.EncryptedSharedPreferences::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, SharedPreferences::class.java, Aead::class.java, DeterministicAead::class.java,
    ).apply { isAccessible = true }.newInstance("virtus_secure_prefs", MasterKey.DEFAULT_MASTER_KEY_ALIAS, prefs, valueAead, keyCipher)

/** MasterKeys: lock = its private sLock, held while the master key is looked up and made. */
object MasterKeys {
    val lock: Any = androidx.security.crypto.MasterKeys::class.java.getDeclaredField("sLock")
        .apply { isAccessible = true }.get(null)!!
}
