/*
 * Request data holding a single integer company_id and nothing else.
 */
package it.norradex.app.network

data class GetResourcesRequest(val company_id: Int)
