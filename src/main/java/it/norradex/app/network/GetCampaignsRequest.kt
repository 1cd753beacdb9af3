/*
 * Request data pairing an integer store_id with an integer company_id.
 */
package it.norradex.app.network

data class GetCampaignsRequest(val store_id: Int, val company_id: Int)
