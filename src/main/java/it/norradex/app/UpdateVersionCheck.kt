/*
 * Sets the update-dialog flag when the server's latest version code exceeds the installed one.
 */
package it.norradex.app

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import it.norradex.app.network.UpdateResponse

fun checkUpdateVersion(context: Context, updateData: State<UpdateResponse?>, showUpdateDialog: MutableState<Boolean>) {
    val data = updateData.value
    // No response yet means nothing happens, and this function never sets the flag back to false.
    if (data != null) {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // toInt keeps only the low 32 bits of the long version code.
        val currentVersionCode = packageInfo.longVersionCode.toInt()

        // Example: a remote code of 42 against an installed 41 shows the dialog, while an equal
        // code does not.
        if (data.latest_version_code > currentVersionCode) {
            showUpdateDialog.value = true
        }
    }
}
