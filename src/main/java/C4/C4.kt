// Minified names of kotlin.coroutines (kotlin-stdlib) joined to the real API.
package C4

typealias i = kotlin.coroutines.CoroutineContext
