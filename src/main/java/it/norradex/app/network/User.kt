package it.norradex.app.network

/**
 * Of the lists, only stores must be passed explicitly; permissions and authorized_companies default to null.
 */
data class User(
    val id: Int,
    val company_id: Int,
    val role: String,
    val name: String,
    val permissions: List<String>? = null, // ⭐ LISTA PERMESSI
    val stores: List<AssignedStore>?,
    val authorized_companies: List<AuthorizedCompany>? = null
)
