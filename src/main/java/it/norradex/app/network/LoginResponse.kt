package it.norradex.app.network

// RESPONSE DATA CLASSES

data class LoginResponse(
    val success: Boolean,
    val message: String?,
    val token: String?,
    val user: User?
)
