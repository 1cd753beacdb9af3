package it.norradex.app.ui

import q0.*
import O3.H6
import P3.k6
import Y.X_2
import it.norradex.app.R
import n0.p3_2
import q0.l_2
import q0.o_2

// Start-scanner button text
internal object `ComposableSingletons$SurveyDetailScreenKt$2` : (X_2, l_2, Int) -> Unit {

	override fun invoke(scope: X_2, composer: l_2, changed: Int) {

		if ((changed and 0x11) != 16 || !(composer as o_2).B()) {
			// Only this label sets the eighth argument, k6.b(1); its trailing ints differ too, so
			// change them together.
			p3_2.b(
				H6.b(
					composer,
					R.string.btn_start_scanner
				),
				null,
				I0.q_2.e,
				k6.b(13),
				null,
				k1.k_2.R,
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
			(composer as o_2).O()
		}
	}
}
