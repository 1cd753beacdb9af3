package it.norradex.app.network

// Il corpo principale della risposta
data class CircularListResponse(
    val success: Boolean,
    val message: String?,
    val circolari: List<CircularItem>?
)
