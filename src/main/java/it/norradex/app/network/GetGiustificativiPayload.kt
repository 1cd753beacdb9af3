package it.norradex.app.network

/**
 * Scoped by both store and company ids, like campaign lookups.
 */
data class GetGiustificativiPayload(val store_id: Int, val company_id: Int)
