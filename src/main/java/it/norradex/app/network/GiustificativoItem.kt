package it.norradex.app.network

/**
 * scadenza and image_urls may be null; image_urls is one string, not a list.
 */
data class GiustificativoItem(
    val id: Int,
    val title: String,
    val scadenza: String?,
    val status: String,
    val assigned_at: String,
    val image_urls: String? = null
)

/** The ViewModel's name for a giustificativo request (VirtusViewModel.giustificativi). */
typealias Giustificativo = GiustificativoItem
