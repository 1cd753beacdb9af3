// Minified names of material-icons (androidx.compose.material.icons), ui-unit's TextUnitKt, runtime-saveable and
// kotlin.collections joined to the real API.
//
// Icons: an object with a field `a` is the private cache (`_name`) of the icon file whose builder its caller inlined
// (the caller builds the vector once and stores it there); an object with a function `a()` is the icon's getter,
// called without its Icons.Filled / Icons.AutoMirrored.Filled receiver.
// Minified names of Tink (tink-android 1.8.0, com.google.crypto.tink.integration.android) joined to the real API.
package P3

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import q0.runComposable

/** Icons.Filled.Delete (filled/Delete.kt) */
object b1_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.Filled.Refresh (filled/Refresh.kt) */
object i1_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.Filled.Warning (filled/Warning.kt) */
object j1_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.AutoMirrored.Filled.ExitToApp (automirrored/filled/ExitToApp.kt) */
object R0_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.Filled.CameraAlt (filled/CameraAlt.kt, icons-extended) */
object Y0_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.Outlined.CloudDownload (outlined/CloudDownload.kt, icons-extended) */
object k1_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.Rounded.Fingerprint (rounded/Fingerprint.kt, icons-extended) */
object s5_2 {
    @JvmField
    var a: ImageVector? = null
}

/** Icons.Filled.Lock: the locked banner and the check-in-required label. */
object f1_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Lock
}

/** Icons.Filled.Menu: the navigation icon that opens the drawer. */
object g1_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Menu
}

/** Icons.AutoMirrored.Filled.ArrowBack: the back buttons. */
object O0_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

/** Icons.AutoMirrored.Filled.ArrowForward: the survey's forward button. */
object Q0_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
}

/** Icons.Filled.Close: close and remove buttons. */
object a1_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Close
}

/** TextUnitKt: `13.sp`, as the packed Long the callers hold a TextUnit in (see n0's textUnit). */
object k6 {
    @JvmStatic
    fun b(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
}

/** RememberSaveableKt */
object b7 {
    /**
     * rememberSaveable(*inputs, saver = saver, init = init), its key parameter and `$changed` removed; `$default`
     * bits: 0 inputs, 1 saver, 2 key, 3 init.
     */
    @JvmStatic
    fun a(inputs: Array<out Any?>, saver: Saver<*, *>, init: () -> Any, composer: Composer, default: Int): Any {
        @Suppress("UNCHECKED_CAST")
        val stateSaver = if (default and 2 != 0) autoSaver() else saver as Saver<Any, Any>
        lateinit var value: Any
        runComposable(composer) { value = rememberSaveable(*inputs, saver = stateSaver, init = init) }
        return value
    }
}

/** CollectionsKt: listOf(element). */
object g7 {
    @JvmStatic
    fun <T> b(element: T): List<T> = listOf(element)
}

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
