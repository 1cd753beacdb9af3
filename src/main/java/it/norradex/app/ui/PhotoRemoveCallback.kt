package it.norradex.app.ui

import y4.a
import L4.a_2

/**
 * Removes by the captured position. It must match the current list order.
 */
internal class PhotoRemoveCallback(
    private val uris: A0.u_2,
    private val index: Int
) : a_2 {
    override fun invoke(): Any {
        uris.removeAt(index)
        return y4.m_2.a
    }
}
