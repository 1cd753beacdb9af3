// TEMPORARY, only on branch wp-gc: the three gallery setters of VocScreenKt that PhotoClickCallback (the thumbnails of
// the giustificativo card's photo strip) calls, so that it compiles here. The VOC work package gives VocScreenKt its
// homes; at merge its version replaces this file (delete it). Do not edit or test this file.
package it.norradex.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal object VocScreenKt {
    @JvmStatic
    fun `EditVocView$lambda$130`(galleryImages: MutableState<List<String>>, photos: List<String>) {
        galleryImages.value = photos
    }

    @JvmStatic
    fun `EditVocView$lambda$136`(galleryInitialPage: MutableIntState, page: Int) {
        galleryInitialPage.intValue = page
    }

    @JvmStatic
    fun `EditVocView$lambda$133`(showGallery: MutableState<Boolean>, show: Boolean) {
        showGallery.value = show
    }
}
