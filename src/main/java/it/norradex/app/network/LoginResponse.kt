package it.norradex.app.network

// RESPONSE DATA CLASSES

data class LoginResponse(
    val success: Boolean,
    val message: String?,
    val token: String?,
    val user: User?
) {
    // The flat names VirtusViewModel.loginWithStore reads; the server sends these values inside user.
    val assigned_stores: List<AssignedStore> get() = user?.stores ?: emptyList()
    val role: String? get() = user?.role
    val user_id: Int get() = user?.id ?: 0
    val company_id: Int get() = user?.company_id ?: 0
    val available_modules: List<String>? get() = user?.permissions
    // With no store chosen, the account's one store (0 and no name when it has none).
    val store_id: Int get() = assigned_stores.firstOrNull()?.id ?: 0
    val store_name: String? get() = assigned_stores.firstOrNull()?.displayName
}
