/*
 * Draws the close label from R.string.btn_close, leaving every other argument at null, 0, 0L or
 * false and both leading integer flags at 0.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import O3.H6
import it.norradex.app.R
import n0.p3_2

// Close button text
internal object SurveyCloseButtonLabel : (RowScope, Composer, Int) -> Unit {

	override fun invoke(scope: RowScope, composer: Composer, changed: Int) {

		// Changed = 16 with a skipping composer skips the label, and any other masked value draws
		// it.
		if ((changed and 0x11) != 16 || !composer.skipping) {
			p3_2.b(
				H6.b(
					composer,
					R.string.btn_close
				),
				null,
				0L,
				0L,
				null,
				null,
				null,
				0L,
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
				0,
				0,
				131070
			)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
