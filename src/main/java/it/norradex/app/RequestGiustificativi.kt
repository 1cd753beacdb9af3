/*
 * Fetches the giustificativi list for the selected store and company and publishes it to
 * _giustificativi. When isSilent is true, _actionState is never touched. A silent call therefore
 * hides loading and errors, and only a successful result shows.
 */
package it.norradex.app

import it.norradex.app.network.GetGiustificativiPayload

internal suspend fun VirtusViewModel.requestGiustificativi(isSilent: Boolean) {
    if (!isSilent) {
        _actionState.value = UiState.Loading
    }
    try {
        // If no store is selected, store_id is sent as 0.
        val response = api.getGiustificativi(
            GetGiustificativiPayload(
                store_id = tokenManager.getSelectedStoreId() ?: 0,
                company_id = tokenManager.getCompanyId()
            )
        )
        if (response.isSuccessful && response.body()?.success == true) {
            // A success response with no requests clears the list.
            _giustificativi.value = response.body()?.requests ?: emptyList()
            if (!isSilent) {
                _actionState.value = UiState.Idle
            }
        } else if (!isSilent) {
            _actionState.value =
                UiState.Error(response.body()?.message ?: getString(R.string.vm_err_generic))
        }
    } catch (e: Exception) {
        if (!isSilent) {
            _actionState.value = UiState.Error(getString(R.string.vm_err_network))
        }
    }
}
