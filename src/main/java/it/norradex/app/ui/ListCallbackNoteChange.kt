/*
 * Forwards each new note string to setEditVocViewNoteText on the held state; input that is not a
 * String throws ClassCastException.
 */
package it.norradex.app.ui

import androidx.compose.runtime.MutableState

internal class ListCallbackNoteChange(
    private val noteDelegate: MutableState<String>
) : Function1<Any?, Any?> {
    override fun invoke(text: Any?): Any {
        VocScreenKt.setEditVocViewNoteText(noteDelegate, text as String)
        return Unit
    }
}
