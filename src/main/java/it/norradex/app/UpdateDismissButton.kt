/*
 * Shows the update dialog's dismiss button only when skipping the update is allowed, and hides the
 * dialog when it is clicked.
 */
package it.norradex.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import it.norradex.app.network.UpdateResponse

// Dismiss button of the update dialog; not shown for forced updates or while a download is running.
@Composable
public fun UpdateDismissButton(
    updateData: State<UpdateResponse?>,
    isDownloading: MutableState<Boolean>,
    showUpdateDialog: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit
): Unit {
    val response = updateData.value
    // A null response counts as not forced, so the button appears unless a download is running; if
    // force_update is true, the button is hidden whatever isDownloading holds.
    if ((response == null || !response.force_update) && !isDownloading.value) {
        TextButton(onClick = { hideUpdateDialog(showUpdateDialog) }, content = content)
    }
}

internal fun hideUpdateDialog(showUpdateDialog: MutableState<Boolean>): Unit {
    showUpdateDialog.value = false
}
