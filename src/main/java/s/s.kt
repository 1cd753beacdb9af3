// Minified names of kotlin-stdlib's string helpers joined to the real API.
package s

/** Intrinsics.stringPlus(prefix, value): the string template "$prefix$value". */
object o_2 {
    @JvmStatic
    fun d(prefix: String?, value: Any?): String = prefix + value
}
