/*
 * Looks up items at a Number index and returns contentType for that element.
 */
package it.norradex.app.ui

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = invoke((it as Number).toInt())

    operator fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
