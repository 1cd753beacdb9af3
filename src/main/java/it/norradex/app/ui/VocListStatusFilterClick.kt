package it.norradex.app.ui

import androidx.compose.runtime.MutableState

/** Click su una chip del filtro stato: imposta il filtro scelto. */
internal class VocListStatusFilterClick(
    private val filtro: String,
    private val statusFilter: MutableState<String>,
) : () -> Unit {
    /**
     * Chips that read statusFilter recompose and restyle their selection.
     */
    override fun invoke() {
        statusFilter.value = filtro
    }
}
