package it.norradex.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import it.norradex.app.network.UpdateResponse

// Body text of the update dialog: download progress message or the description of the new version.
@Composable
public fun UpdateDownloadText(
    isDownloading: MutableState<Boolean>,
    updateData: State<UpdateResponse?>
): Unit {
    if (isDownloading.value) {
        Text(stringResource(R.string.update_downloading))
    } else {
        // When no download is running, update data must be non-null here, or `!!` throws.
        Text(stringResource(R.string.update_desc, updateData.value!!.latest_version_name))
    }
}
