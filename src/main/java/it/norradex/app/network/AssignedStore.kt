package it.norradex.app.network

/**
 * Coordinates and department are optional and may be null.
 */
data class AssignedStore(
    val id: Int,
    val store_name: String,
    val city: String,
    val retailer_name: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val department_id: Int? = null,
    val department_name: String? = null
) {
    /** The store as the app shows it, the same text TokenManager.saveSelectedStore keeps: "name (city)". */
    val displayName: String get() = "$store_name ($city)"
}
