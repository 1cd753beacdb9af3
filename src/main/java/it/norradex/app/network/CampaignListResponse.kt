package it.norradex.app.network

// La risposta principale che contiene la lista
data class CampaignListResponse(
    val success: Boolean,
    val message: String?,
    val campaigns: List<CampaignItem>?
)
