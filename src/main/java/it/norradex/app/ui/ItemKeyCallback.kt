package it.norradex.app.ui

/**
 * Returns key(items[index]). An index outside items throws IndexOutOfBoundsException.
 */
class ItemKeyCallback(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val obj = items[index]
        return key.invoke(obj)
    }
}
