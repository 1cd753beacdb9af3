// Minified names of kotlin.jvm.functions (kotlin-stdlib) joined to the real API. The decompiled code uses them raw
// (implementing invoke(Any?...): Any?), so each is the function type over Any?.
package L4

typealias a_2 = Function0<Any?>
typealias c_2 = Function1<Any?, Any?>
typealias e_2 = Function2<Any?, Any?, Any?>
typealias f_2 = Function3<Any?, Any?, Any?, Any?>
typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>

/** The decompiled SAM-style literal `L4.c_2 { ... }`. */
fun c_2(block: (Any?) -> Any?): c_2 = block
