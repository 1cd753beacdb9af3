/*
 * Click handler that, when invoked, passes its stored VocItem to onTicketClick.
 */
package it.norradex.app.ui

import it.norradex.app.network.VocItem

internal class VocTicketClick(
    private val onTicketClick: (VocItem) -> Unit,
    private val voc: VocItem,
) : () -> Unit {
    override fun invoke() {
        onTicketClick.invoke(voc)
    }
}
