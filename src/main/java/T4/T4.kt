// Minified names of kotlin.text (kotlin-stdlib) joined to the real API.
package T4

/** StringsKt (StringsJVM part). */
object n_2 {
    @JvmStatic
    fun j(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}

/** StringsKt (StringsJVM part). */
object g_2 {
    @JvmStatic
    fun v(s: CharSequence): Boolean = s.isBlank()
}
