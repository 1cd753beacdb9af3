/*
 * Key function that returns null for every item, whatever is passed.
 */
package it.norradex.app.ui

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
