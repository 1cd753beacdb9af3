package it.norradex.app.ui

/** contentType predefinito: sempre null. */
internal object VocListStatusKeyNull : (Any?) -> Any? {
    /**
     * Ignores its argument, so every entry gets the same null result.
     */
    override fun invoke(p1: Any?): Any? = null
}
