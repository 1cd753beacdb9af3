// Minified name of an R8 outline (no library class) joined to the real API: h_2 holds the call sequences the
// minifier pulled out of the inlined Row / Column / Box layouts (the body of androidx.compose.ui.layout.Layout).
package A

import androidx.compose.runtime.Composer

object h_2 {
    /** The body of Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash), once the caller found it due. */
    @JvmStatic
    fun n(hash: Int, composer: Composer, value: Int, block: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** Runs the modifier materializer of a layout node, then opens its content group ([key] 2058660585). */
    @JvmStatic
    fun o(
        changed: Int, materializer: Function3<Any?, Composer, Int, Any?>, skippable: Any?, composer: Composer, key: Int,
    ) {
        materializer.invoke(skippable, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Closes four groups in order: true ends the layout node (endNode), false a replaceable group. */
    @JvmStatic
    fun r(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (node in booleanArrayOf(first, second, third, fourth)) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
