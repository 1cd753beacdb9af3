// Minified names of kotlin.collections (kotlin-stdlib) joined to the real API.
package z4

/** CollectionsKt. */
object m_2 {
    /** throwIndexOverflow() (@PublishedApi internal in the stdlib). */
    @JvmStatic
    fun h() {
        throw ArithmeticException("Index overflow has happened.")
    }
}
