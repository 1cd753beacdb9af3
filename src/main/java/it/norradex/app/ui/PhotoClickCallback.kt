/*
 * Opens the photo gallery when a cell is pressed: it stores the whole photo list, sets the pressed
 * index as the start page, and then sets showGallery to true.
 */
package it.norradex.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PhotoClickCallback(
    private val interventionPhotos: List<String>,
    private val index: Int,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>
) : Function0<Any?> {
    override fun invoke(): Any {
        openGallery()
        return Unit
    }

    fun openGallery() {
        VocScreenKt.setEditVocViewGalleryImages(galleryImages, interventionPhotos)
        // index is a position within interventionPhotos, so pressing the third photo sets the
        // start page to 2.
        VocScreenKt.setEditVocViewGalleryPage(galleryInitialPage, index)
        VocScreenKt.setEditVocViewShowGallery(showGallery, true)
    }
}
