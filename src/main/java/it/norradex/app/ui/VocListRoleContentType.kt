/*
 * Maps a lazy-list index to a contentType by passing items[i] to contentType.
 */
package it.norradex.app.ui

/** contentType dell'elemento LazyRow filtro ruolo. */
internal class VocListRoleContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
