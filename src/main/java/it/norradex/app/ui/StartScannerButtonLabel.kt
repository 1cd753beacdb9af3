/*
 * Draws the start-scanner label from R.string.btn_start_scanner in ExtraBold with k6.b(13) and the
 * I0.q_2.e constant. It passes k6.b(1) as the eighth argument, where the other labels here pass
 * 0L.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import P3.k6
import it.norradex.app.R
import n0.p3_2

// Start-scanner button text
internal object StartScannerButtonLabel : (RowScope, Composer, Int) -> Unit {

	override fun invoke(scope: RowScope, composer: Composer, changed: Int) {

		// The label is skipped only when changed masked by 0x11 is 16 and the composer is
		// skipping. For example, changed = 17 always draws.
		if ((changed and 0x11) != 16 || !composer.skipping) {
			p3_2.b(
				H6.b(
					composer,
					R.string.btn_start_scanner
				),
				null,
				I0.q_2.e,
				k6.b(13),
				null,
				FontWeight.ExtraBold,
				null,
				k6.b(1),
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				null,
				composer,
				12782976,
				0,
				130898
			)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
