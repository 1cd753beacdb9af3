package it.norradex.app.ui

import androidx.compose.runtime.MutableState

/** Click su una chip del filtro ruolo: imposta il filtro scelto. */
internal class VocListRoleFilterClick(
    private val filtro: String,
    private val roleFilter: MutableState<String>,
) : () -> Unit {
    /**
     * Chips that read roleFilter recompose and restyle their selection.
     */
    override fun invoke() {
        roleFilter.value = filtro
    }
}
