package it.norradex.app.ui

import q0.*
import O3.H6
import Y.X_2
import it.norradex.app.R
import n0.p3_2
import q0.l_2
import q0.o_2

// Close button text
internal object `ComposableSingletons$SurveyDetailScreenKt$1` : (X_2, l_2, Int) -> Unit {

	override fun invoke(scope: X_2, composer: l_2, changed: Int) {

		if ((changed and 0x11) != 16 || !(composer as o_2).B()) {
			// Passes only the string; every other argument is zero, null or false, unlike the
			// other button labels.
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
			(composer as o_2).O()
		}
	}
}
