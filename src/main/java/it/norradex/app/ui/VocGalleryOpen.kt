/*
 * Opens the image gallery: invoking it with a list and a start index stores both in the shared
 * Compose states, then sets showGallery to true.
 */
package it.norradex.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class VocGalleryOpen(
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>,
) : (List<String>, Int) -> Unit {
    override fun invoke(
        images: List<String>,
        startIndex: Int,
    ) {
        galleryImages.value = images
        galleryInitialPage.value = startIndex
        showGallery.value = true
    }
}
