package it.norradex.app.ui

// Default content type: every item has none.
object ItemKeyDefault : (Any?) -> Nothing? {
    /**
     * Every item gets the same null type, so all count as one kind.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
