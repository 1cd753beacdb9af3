/*
 * Click handler that hands onImageClick the voc's attached photos, or an empty list when null,
 * plus its fixed index.
 */
package it.norradex.app.ui

import it.norradex.app.network.VocItem

internal class VocItemImageClick(
    private val onImageClick: (List<String>, Int) -> Unit,
    private val voc: VocItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onImageClick.invoke(voc.attached_photos.orEmpty(), index)
    }
}
