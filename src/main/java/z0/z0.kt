// Minified names of a navigation / saveable helper joined to the real API.
package z0

/** A static holder whose field read only triggered its class init (left by R8 in inlined rememberNavController). */
object m_2 {
    @JvmField val a = Unit
}
