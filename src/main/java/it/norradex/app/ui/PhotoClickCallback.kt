package it.norradex.app.ui

import y4.a

internal class PhotoClickCallback(
    private val interventionPhotos: List<String>,
    private val index: Int,
    private val galleryImages: q0.V_2<List<String>>,
    private val galleryInitialPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>
) : L4.a_2 {
    override fun invoke(): Any {
        invoke_2()
        return y4.m_2.a
    }

    /**
     * Images and start page are set before showGallery turns true, so the gallery opens on the
     * tapped photo.
     */
    fun invoke_2() {
        VocScreenKt.`EditVocView$lambda$130`(galleryImages, interventionPhotos)
        VocScreenKt.`EditVocView$lambda$136`(galleryInitialPage, index)
        VocScreenKt.`EditVocView$lambda$133`(showGallery, true)
    }
}
