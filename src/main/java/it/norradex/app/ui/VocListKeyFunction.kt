package it.norradex.app.ui

import it.norradex.app.network.VocItem

/** Chiave dell'elemento VOC alla posizione indicata. */
class VocListKeyFunction(
    private val key: (VocItem) -> Any,
    private val items: List<VocItem>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
