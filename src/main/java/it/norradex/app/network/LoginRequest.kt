package it.norradex.app.network

// REQUEST DATA CLASSES
data class LoginRequest(
    val email: String,
    val password: String,
    val fcm_token: String? = null,
    val target_company_id: Int? = null
)
