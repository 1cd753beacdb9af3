package it.norradex.app

/**
 * State of a screen's data or of a user action, as the ViewModel publishes it: nothing asked yet, waiting, done
 * with its data, or failed with a text to show.
 */
sealed class UiState<out T> {
    object Idle : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
