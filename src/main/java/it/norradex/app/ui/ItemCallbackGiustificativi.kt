// TEMPORARY, until ItemCallback.java enters the build (its other kinds call homes that other screens give): kinds 0 and 1
// of that Java holder, the two GiustificativiScreenScaffoldContent constructs, with the same bodies. Delete this file
// when ItemCallback.java leaves the pom's leave-out list.
package it.norradex.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import it.norradex.app.network.GiustificativoItem

internal class ItemCallback(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> `GiustificativiScreenKt$GiustificativiScreen$8`.itemKey(obj as GiustificativoItem)
        else -> `GiustificativiScreenKt$GiustificativiScreen$8`.`invoke$lambda$6$lambda$5`(obj as LazyListScope)
    }
}
