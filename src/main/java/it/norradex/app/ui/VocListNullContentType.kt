package it.norradex.app.ui

/** contentType predefinito: sempre null. */
internal object VocListNullContentType : (Any?) -> Any? {
    /**
     * Ignores its argument, so every entry gets the same null result.
     */
    override fun invoke(item: Any?): Any? = null
}
