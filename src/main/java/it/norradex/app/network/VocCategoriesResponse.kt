package it.norradex.app.network

/**
 * categories may be null; classifications defaults to null when not passed.
 */
data class VocCategoriesResponse(
    val success: Boolean,
    val message: String?,
    val categories: List<String>?,
    val classifications: List<String>? = null
)

/** The ViewModel's name for a VOC category: the server sends each one as its plain name. */
typealias VocParameterItem = String
