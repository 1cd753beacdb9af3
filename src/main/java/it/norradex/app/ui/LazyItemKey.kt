package it.norradex.app.ui

// Maps an index to the key of the item at that index.
class LazyItemKey(private val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside the items list throws, and keys must be non-null.
        return key(this.items[index])
    }
}
