/*
 * Holds profile changes for one user id; the email and both password fields may be null.
 */
package it.norradex.app.network

data class UpdateProfileRequest(
    val user_id: Int,
    val email: String?,
    val old_pass: String?,
    val new_pass: String?
)
