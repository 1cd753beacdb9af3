// Minified names of kotlin (kotlin-stdlib) joined to the real API.
package y4

/** kotlin.Unit; its static INSTANCE is [a]. */
typealias m_2 = Unit

/** Unit.INSTANCE, read as y4.m_2.a. */
val Unit.a: Unit get() = Unit
