/*
 * Click action that runs only when isCheckedIn: it passes item.id to selectedRequestId, then true
 * to showImageDialog. Otherwise the click does nothing. isCheckedIn is fixed when the action is
 * built.
 */
package it.norradex.app.ui

import androidx.compose.runtime.MutableState
import it.norradex.app.network.GiustificativoItem

internal class CheckedInPhotoAction(
    private val isCheckedIn: Boolean,
    private val item: GiustificativoItem,
    private val selectedRequestId: MutableState<String?>,
    private val showImageDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isCheckedIn) {
            setSelectedRequestId(selectedRequestId, item.id)
            setShowImageDialog(showImageDialog, true)
        }
    }
}
