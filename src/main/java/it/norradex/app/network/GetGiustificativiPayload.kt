package it.norradex.app.network

/**
 * Scoped by both store and company ids, like campaign lookups.
 */
data class GetGiustificativiPayload(val store_id: Int, val company_id: Int)

/** The ViewModel's form of the payload: company first, then store. */
@Suppress("FunctionName")
fun GiustificativiRequest(companyId: Int, storeId: Int) = GetGiustificativiPayload(storeId, companyId)
