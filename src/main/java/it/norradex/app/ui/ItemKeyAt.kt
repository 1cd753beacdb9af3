/*
 * Returns key of the element of items at a Number index.
 */
package it.norradex.app.ui

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = invoke((it as Number).toInt())

    operator fun invoke(index: Int): Any? = key.invoke(items[index])
}
