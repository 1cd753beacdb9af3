/*
 * Shows the update button. A click marks a download as in progress, which disables the button and
 * changes its label, then starts an UpdateDownloader on the URL in the current update response.
 */
package it.norradex.app

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import it.norradex.app.network.UpdateResponse
import it.norradex.app.utils.UpdateDownloader

@Composable
fun UpdateButtonSection(context: Context, updateData: State<UpdateResponse?>, isDownloading: MutableState<Boolean>) {
    // isDownloading is not a key; it is a MutableState, so the lambda reads and writes its current
    // value when clicked.
    val startDownload = remember(context, updateData) {
        {
            isDownloading.value = true
            val downloader = UpdateDownloader(context)
            // The URL is read at click time, so updateData must hold a response by then or the !!
            // throws.
            downloader.downloadAndInstall(updateData.value!!.download_url)
        }
    }
    Button(
        onClick = startDownload,
        enabled = !isDownloading.value,
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2563EB))
    ) {
        Text(if (isDownloading.value) stringResource(R.string.update_in_progress) else stringResource(R.string.btn_update_now))
    }
}
