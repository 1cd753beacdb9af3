/*
 * Holds one company's numeric id and display name as immutable values.
 */
package it.norradex.app.network

data class AuthorizedCompany(
    val id: Int,
    val name: String
)
