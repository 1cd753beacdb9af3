/*
 * Turns an index into a key. With the secondary constructor, indexedKey gets both the index and
 * items[index]; otherwise key gets only items[index].
 */
package it.norradex.app.ui

class ItemKeyCallback(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    private var indexedKey: Function2<Any?, Any?, Any?>? = null

    constructor(key: Function2<Any?, Any?, Any?>, items: List<String>) : this({ it }, items) {
        indexedKey = key
    }

    override fun invoke(index: Int): Any? {
        indexedKey?.let { return it.invoke(index, items[index]) }
        return key.invoke(items[index])
    }
}
