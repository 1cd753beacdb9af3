package it.norradex.app.ui

import it.norradex.app.network.CampaignItem

internal class CheckInAction(
    private val isCheckedIn: Boolean,
    private val campaign: CampaignItem,
    private val selectedCampaign: q0.V_2<CampaignItem?>
) : Function0<Unit> {
    override fun invoke() {
        // Clicks before check-in do nothing; only a checked-in state selects the campaign.
        if (isCheckedIn) {
            `CampaignScreen$lambda$6`(selectedCampaign, campaign)
        }
    }
}
