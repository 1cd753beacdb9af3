// Minified names of Compose ui's layout node setters (androidx.compose.ui.node.ComposeUiNode) joined to the real API.
// ComposeUiNode is internal to Kotlin, so X0.i is the Java class beside this file and these types name it by Any?.
package X0

/** The type of ComposeUiNode.SetMeasurePolicy / SetResolvedCompositionLocals / SetCompositeKeyHash. */
typealias h_2 = Function2<Any?, Any?, Unit>

/** The type of ComposeUiNode.Constructor. */
typealias n_2 = Function0<Any?>
