package it.norradex.app.ui

/** Chiave dell'elemento LazyRow filtro stato. */
internal class VocListStatusKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * i must be within items; otherwise items[i] throws before key runs.
     */
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
