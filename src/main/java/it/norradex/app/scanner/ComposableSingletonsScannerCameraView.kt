/*
 * Holds two composable button-label lambdas in a singleton object, so each lambda is created once
 * and shared by every caller.
 */
package it.norradex.app.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import it.norradex.app.R

/**
 * Button labels of the scanner camera view.
 */
internal object ComposableSingletonsScannerCameraView {
    /**
     * Typed as RowScope content so it fits a Material button's content slot; stringResource reads
     * the label at composition, so it follows the current locale.
     */
    val closeLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.scanner_close))
    }

    val goBackLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.scanner_go_back))
    }

}
