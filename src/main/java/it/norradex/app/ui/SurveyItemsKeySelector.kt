/*
 * Maps a list position to the key of the item at that position.
 */
package it.norradex.app.ui

import kotlin.jvm.internal.Lambda

class SurveyItemsKeySelector(val key: (Any?) -> Any, val items: List<Any?>) : Lambda<Any>(1), (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
