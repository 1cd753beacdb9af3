package it.norradex.app.ui

import androidx.compose.runtime.MutableState

internal class ListCallbackNoteChange(
    private val noteDelegate: MutableState<String>
) : Function1<Any?, Any?> {
    /**
     * Any argument that is not a String throws ClassCastException.
     */
    override fun invoke(s: Any?): Any {
        VocScreenKt.setEditVocViewNoteText(noteDelegate, s as String)
        return Unit
    }
}
