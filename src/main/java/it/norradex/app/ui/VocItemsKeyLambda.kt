/*
 * Maps a list index to key(index, item), with the item read from items at that index.
 */
package it.norradex.app.ui

class VocItemsKeyLambda(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = key.invoke(index, items.get(index))
}
