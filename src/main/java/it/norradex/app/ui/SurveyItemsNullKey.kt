/*
 * A one-argument function that ignores its input and always returns null.
 */
package it.norradex.app.ui

import kotlin.jvm.internal.Lambda

object SurveyItemsNullKey : Lambda<Void?>(1), (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
