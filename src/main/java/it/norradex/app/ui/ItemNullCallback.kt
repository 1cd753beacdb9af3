/*
 * Supplies each lazy item's content type: it checks the index against items and always returns
 * null.
 */
package it.norradex.app.ui

class ItemNullCallback(
    private val items: List<String>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
