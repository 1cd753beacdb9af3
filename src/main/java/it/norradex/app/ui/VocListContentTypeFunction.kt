package it.norradex.app.ui

import it.norradex.app.network.VocItem

/** Tipo di contenuto dell'elemento VOC alla posizione indicata. */
class VocListContentTypeFunction(
    private val contentType: (VocItem) -> Any?,
    private val items: List<VocItem>,
) : (Int) -> Any? {
    /**
     * Same index rule as the key function, but contentType may return null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
