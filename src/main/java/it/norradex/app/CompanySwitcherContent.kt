package it.norradex.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Dismiss button of the company switcher; not shown while a switch is in progress.
@Composable
public fun CompanySwitcherContent(
    isSwitchingCompanyDelegate: MutableState<Boolean>,
    showCompanySwitcherDelegate: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit
): Unit {
    // Hiding the button while switching means the switcher cannot be dismissed until the switch
    // finishes.
    if (!isSwitchingCompanyDelegate.value) {
        TextButton(onClick = { hideCompanySwitcher(showCompanySwitcherDelegate) }, content = content)
    }
}

/**
 * Only clears the visibility flag; the switching flag is left to its owner.
 */
private fun hideCompanySwitcher(showCompanySwitcher: MutableState<Boolean>): Unit {
    showCompanySwitcher.value = false
}
