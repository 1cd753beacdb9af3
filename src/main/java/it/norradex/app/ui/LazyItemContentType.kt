package it.norradex.app.ui

// Maps an index to the content type of the item at that index.
class LazyItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the items list throws; a null type is allowed.
        return contentType(this.items[index])
    }
}
