/*
 * Reads items at the index, which throws when it is out of range, then returns null for every
 * index.
 */
package it.norradex.app.ui

class VocItemsTypeLambda(
    private val items: List<*>,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
