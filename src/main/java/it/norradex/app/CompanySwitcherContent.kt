/*
 * Shows a company switcher: a close button, and a list of the authorized companies that logs in
 * again with the saved credentials for the company the user taps. Both share two MutableState
 * flags owned by the caller. isSwitchingCompany swaps the list for a spinner and hides the close
 * button. showCompanySwitcher is cleared when a switch ends or the user dismisses the switcher. On
 * success, the login state is reset and the whole back stack is cleared before store selection
 * opens.
 */
package it.norradex.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import it.norradex.app.network.AuthorizedCompany
import it.norradex.app.utils.TokenManager

// Dismiss button of the company switcher; not shown while a switch is in progress.
@Composable
public fun CompanySwitcherCloseButton(
    isSwitchingCompany: MutableState<Boolean>,
    showCompanySwitcher: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit
): Unit {
    // Hiding the button during a switch keeps the switcher open until the login callback clears
    // both flags.
    if (!isSwitchingCompany.value) {
        TextButton(onClick = { hideCompanySwitcher(showCompanySwitcher) }, content = content)
    }
}

/**
 * It only ever writes false, so calling it again changes nothing.
 */
internal fun hideCompanySwitcher(showCompanySwitcher: MutableState<Boolean>): Unit {
    showCompanySwitcher.value = false
}

/**
 * Holds no state of its own: it reads and writes the caller's flags, and an empty company list
 * renders an empty column.
 */
internal class CompanySwitcherContent(
    private val authorizedCompanies: List<AuthorizedCompany>,
    private val tokenManager: TokenManager,
    private val viewModel: VirtusViewModel,
    private val navController: NavController,
    private val isSwitchingCompany: MutableState<Boolean>,
    private val showCompanySwitcher: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // While this is true the list is not composed, so a second tap cannot start a parallel
        // login.
        if (isSwitchingCompany.value) {
            // Schermata di caricamento durante il cambio azienda
            Box(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFF2563EB))
            }
        } else {
            LazyColumn {
                items(authorizedCompanies) { company ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Credentials are read at tap time; if either is null, the tap
                                // does nothing and no flag changes.
                                val savedEmail = tokenManager.getSavedEmail()
                                val savedPass = tokenManager.getSavedPass()
                                if (savedEmail != null && savedPass != null) {
                                    // Set before the call so the next recomposition shows the
                                    // spinner instead of the list.
                                    isSwitchingCompany.value = true
                                    viewModel.login(savedEmail, savedPass, company.id) { success ->
                                        isSwitchingCompany.value = false
                                        showCompanySwitcher.value = false
                                        if (success) {
                                            viewModel.resetLoginState()
                                            // popUpTo(0) with inclusive empties the back stack, so
                                            // Back cannot return to screens of the previous
                                            // company.
                                            navController.navigate("store_selection") {
                                                popUpTo(0) { inclusive = true }
                                            }
                                        }
                                    }
                                }
                            }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = company.name,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // Segno di spunta sull'azienda attualmente selezionata
                        if (company.id == tokenManager.getCompanyId()) {
                            // The weighted spacer takes the leftover width and pushes the check
                            // mark to the right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "\u2713",
                                color = Color(0xFF10B981)
                            )
                        }
                    }
                    HorizontalDivider(color = Color(0xFFE2E8F0))
                }
            }
        }
    }
}
