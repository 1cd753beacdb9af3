/*
 * Click handler for the campaign card's button: when built with isCheckedIn true it passes
 * selectedCampaign and campaign to selectCampaign, otherwise a click does nothing.
 */
package it.norradex.app.ui

import androidx.compose.runtime.MutableState
import it.norradex.app.network.CampaignItem

internal class CheckInAction(
    private val isCheckedIn: Boolean,
    private val campaign: CampaignItem,
    private val selectedCampaign: MutableState<CampaignItem?>
) : Function0<Unit> {
    override fun invoke() {
        if (isCheckedIn) {
            selectCampaign(selectedCampaign, campaign)
        }
    }
}
