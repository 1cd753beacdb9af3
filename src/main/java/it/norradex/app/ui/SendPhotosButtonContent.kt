/*
 * Draws the inside of the send-photos button. Each time it composes, it reads the action state and
 * shows a white spinner while that state is UiState.Loading, and otherwise a label with the number
 * of chosen photos. Both inputs are snapshot state, so a change to either the state or the photo
 * list recomposes the content.
 */
package it.norradex.app.ui

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.R
import it.norradex.app.UiState
import q0.runComposable

internal class SendPhotosButtonContent(
    private val photoUris: SnapshotStateList<Uri>,
    private val actionStateDelegate: State<*>
) : (RowScope, Composer, Int) -> Unit {
    /** The form the button's content slot calls (CampaignScreenContent hands this object to it). */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) { scope.invoke() }

    // Shows a spinner while the upload runs, otherwise the label with the photo count.
    @JvmName("buttonContent")
    @Composable
    fun RowScope.invoke() {
        val actionState = actionStateDelegate.value
        // Only Loading brings up the spinner; any other state, including a null value, shows the
        // label.
        if (actionState is UiState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White
            )
        } else {
            // The photo count fills the string's format argument, so with three photos picked the
            // label is formatted with 3.
            Text(
                text = stringResource(
                    R.string.btn_send_photos_hq,
                    photoUris.size
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
