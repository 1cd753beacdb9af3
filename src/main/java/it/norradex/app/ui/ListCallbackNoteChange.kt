package it.norradex.app.ui

import y4.a
import q0.V_2

internal class ListCallbackNoteChange(
    private val noteDelegate: V_2<String>
) : L4.c_2 {
    /**
     * Any argument that is not a String throws ClassCastException.
     */
    override fun invoke(s: Any?): Any {
        VocScreenKt.`EditVocView$lambda$124`(noteDelegate, s as String)
        return y4.m_2.a
    }
}
