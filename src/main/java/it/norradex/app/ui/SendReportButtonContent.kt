/*
 * Fills the send-report button row from a shared UiState. While the state is Loading it shows a 24
 * dp spinner; otherwise it shows a 20 dp check icon, an 8 dp gap and the bold send-report label.
 * Reading actionState.value inside the composable makes the content recompose whenever that state
 * changes.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.R
import it.norradex.app.UiState

internal class SendReportButtonContent(
    private val actionState: State<UiState<*>?>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // While the report is being sent, a spinner replaces the button label
        if (actionState.value is UiState.Loading) {
            // The spinner colour is built by converting a stored value to ULong, which the Color
            // constructor takes as an already packed colour.
            CircularProgressIndicator(
                Modifier.size(24.dp),
                Color(I0.q_2.e.toULong())
            )
        } else {
            // A null state, or any state other than Loading, shows the label. The icon has a null
            // content description, so the text beside it carries the meaning.
            Icon(
                Icons.Filled.Check,
                null,
                Modifier.size(20.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                stringResource(R.string.btn_send_report_survey),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
