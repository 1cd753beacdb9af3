// Minified names of Tink (tink-android 1.8.0, com.google.crypto.tink.integration.android) joined to the real API.
package P3

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * AndroidKeysetManager.Builder with its fields set directly, as R8 left the inlined with* calls; build() hands them
 * to the real builder. The Int is R8's class-merging id.
 */
class KeysetManagerBuilder(@Suppress("UNUSED_PARAMETER") classId: Int) {
    var keyTemplate: KeyTemplate? = null
    var context: Context? = null
    var keysetName: String? = null
    var prefFileName: String? = null
    var masterKeyUri: String? = null

    fun build(): AndroidKeysetManager = AndroidKeysetManager.Builder()
        .withKeyTemplate(keyTemplate)
        .withSharedPref(context, keysetName, prefFileName)
        .withMasterKeyUri(masterKeyUri)
        .build()
}

/** The manager's private keysetManager field, read for getKeysetHandle(): the manager's own getKeysetHandle(). */
val AndroidKeysetManager.keysetManager: AndroidKeysetManager get() = this
