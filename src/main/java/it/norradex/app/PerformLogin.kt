/*
 * Logs in through the API and, on success, saves the session, clears any selected store and
 * subscribes to push topics for each store. Every outcome is published to _loginState and also
 * reported to the optional onLoginComplete callback. The callback gets true only on the success
 * path. Topic subscription errors are caught separately, so they never turn a successful login
 * into an error.
 */
package it.norradex.app

import com.google.firebase.messaging.FirebaseMessaging
import it.norradex.app.network.LoginRequest

internal suspend fun VirtusViewModel.performLogin(
    email: String,
    pass: String,
    fcmToken: String?,
    targetCompanyId: Int?,
    onLoginComplete: ((Boolean) -> Unit)?
) {
    try {
        val response = api.login(LoginRequest(email, pass, fcmToken, targetCompanyId))
        if (response.isSuccessful && response.body()?.success == true) {
            val body = response.body()!!
            val storedUser = body.user!!
            // When success is true, user is expected to be present; if it is null, the !! throws
            // and the outer catch reports a technical error. A null token is saved as an empty
            // string.
            tokenManager.saveSession(
                body.token ?: "",
                storedUser.id,
                storedUser.company_id,
                storedUser.role,
                storedUser.name,
                storedUser.stores,
                storedUser.authorized_companies,
                storedUser.permissions
            )
            tokenManager.clearSelectedStore()

            try {
                // Role-specific topic suffix; unknown roles fall back to "management"
                val subscribeRole = when (storedUser.role.lowercase()) {
                    "external" -> "external"
                    "operator" -> "operator"
                    "vendor" -> "vendor"
                    else -> "management"
                }
                // Each store gets two topics. For example, store 7 with the role "operator"
                // subscribes to store_7 and store_7_operator.
                storedUser.stores?.forEach { store ->
                    FirebaseMessaging.getInstance().subscribeToTopic("store_${store.id}")
                    FirebaseMessaging.getInstance().subscribeToTopic("store_${store.id}_$subscribeRole")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            _loginState.value = UiState.Success(true)
            onLoginComplete?.invoke(true)
        } else {
            // Uses the server's message if there is one, otherwise the wrong-credentials text.
            _loginState.value = UiState.Error(
                response.body()?.message ?: getString(R.string.vm_err_wrong_creds)
            )
            onLoginComplete?.invoke(false)
        }
    } catch (e: Exception) {
        _loginState.value = UiState.Error(getString(R.string.vm_err_technical, e.message ?: ""))
        onLoginComplete?.invoke(false)
    }
}
