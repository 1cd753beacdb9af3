package it.norradex.app.ui

/** contentType predefinito: sempre null. */
internal object VocRoleNullContentType : (Any?) -> Any? {
    /**
     * Ignores its argument, so every entry gets the same null result.
     */
    override fun invoke(item: Any?): Any? = null
}
