package it.norradex.app.ui

import y4.a
import c.a
import L4.a_2
import O3.c7

internal class PickerLaunchCallback(
    private val picker: c.h_2
) : a_2 {
    /**
     * Opens the picker with a fresh c7.a() request on every press.
     */
    override fun invoke(): Any {
        picker.a(c7.a())
        return y4.m_2.a
    }
}
