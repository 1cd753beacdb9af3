// Minified names of material-icons (androidx.compose.material.icons), ui-unit's TextUnitKt, runtime-saveable and
// Tink (tink-android 1.8.0, com.google.crypto.tink.integration.android) joined to the real API.
//
// Icons: each object with a field `a` is the private cache (`_name`) of the icon file whose builder its caller
// inlined (the caller builds the vector once and stores it there).
package P3

import android.content.Context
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
