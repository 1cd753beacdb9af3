package it.norradex.app.network

// Ogni singola campagna nella lista
data class CampaignItem(
    val id: Int,
    val title: String,
    val description: String?,
    val created_at: String,
    val uploaded_photos: Int,
    val example_photos: List<String>?
)
