package it.norradex.app.network

/**
 * requests is nullable, so callers must handle a reply without a list.
 */
data class GiustificativiResponse(
    val success: Boolean,
    val message: String? = null,
    val requests: List<GiustificativoItem>?
) {
    /** The ViewModel reads the list under this name. */
    val giustificativi: List<GiustificativoItem>? get() = requests
}
