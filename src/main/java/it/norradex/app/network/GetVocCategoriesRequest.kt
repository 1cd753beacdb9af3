/*
 * Request data holding one integer company_id, same shape as GetResourcesRequest.
 */
package it.norradex.app.network

data class GetVocCategoriesRequest(val company_id: Int)
