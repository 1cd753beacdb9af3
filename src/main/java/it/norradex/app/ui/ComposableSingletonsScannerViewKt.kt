/*
 * Keeps three composable lambdas, each created once by y0.a_2 with a fixed key and false. They
 * show Material's Icons.Filled.Close with text from R.string.btn_close, a hint from
 * R.string.scanner_variant_desc, and a bold label from R.string.scanner_btn_ignore.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import P3.k6
import it.norradex.app.R
import n0.Y0_2
import n0.p3_2

internal object ComposableSingletonsScannerViewKt {

	/**
	 * The two-argument lambdas skip when changed masked by 3 equals 2 and the composer is
	 * skipping. For example, changed = 2 skips, while 0 or 3 draws.
	 */
	internal val closeIcon: (Composer, Int) -> Unit = y0.a_2(
		1839129637,
		{ composer: Composer, changed: Int ->
			if ((changed and 3) != 2 || !composer.skipping) {
				Y0_2.b(
					Icons.Filled.Close,
					H6.b(composer, R.string.btn_close),
					null,
					I0.q_2.e,
					composer,
					3072,
					4
				)
			} else {
				composer.skipToGroupEnd()
			}
		},
		false
	)

	internal val variantHint: (Composer, Int) -> Unit = y0.a_2(
		2054140772,
		{ composer: Composer, changed: Int ->
			if ((changed and 3) != 2 || !composer.skipping) {
				// Unlike the ignore label, this call passes a Modifier built with 12 and a color
				// from I0.B_2.c instead of a q_2 constant.
				p3_2.b(
					H6.b(composer, R.string.scanner_variant_desc),
					androidx.compose.foundation.layout.b_2.g(Modifier, 12),
					I0.B_2.c(4286331629L),
					k6.b(12),
					null,
					FontWeight.Medium,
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
					200112,
					0,
					131024
				)
			} else {
				composer.skipToGroupEnd()
			}
		},
		false
	)

	/**
	 * This lambda takes a RowScope first, so it tests changed masked by 0x11 against 16 instead of
	 * the mask-3, value-2 test above.
	 */
	internal val ignoreButtonLabel: (RowScope, Composer, Int) -> Unit = y0.a_2(
		1842449417,
		{ scope: RowScope, composer: Composer, changed: Int ->
			if ((changed and 0x11) != 16 || !composer.skipping) {
				p3_2.b(
					H6.b(composer, R.string.scanner_btn_ignore),
					null,
					I0.q_2.b,
					k6.b(14),
					null,
					FontWeight.Bold,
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
					200064,
					0,
					131026
				)
			} else {
				composer.skipToGroupEnd()
			}
		},
		false
	)

}
