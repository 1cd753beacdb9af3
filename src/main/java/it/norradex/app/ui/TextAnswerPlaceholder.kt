/*
 * Draws text from R.string.survey_ph_write with k6.b(13) and the I0.q_2.d constant. It matches
 * NumberAnswerPlaceholder except for the resource, and it is skipped when changed masked by 3 is 2
 * on a skipping composer.
 */
package it.norradex.app.ui

import androidx.compose.runtime.Composer
import O3.H6
import P3.k6
import it.norradex.app.R
import n0.p3_2

// Placeholder for text answers
internal object TextAnswerPlaceholder : (Composer, Int) -> Unit {

	override fun invoke(composer: Composer, changed: Int) {

		if ((changed and 3) != 2 || !composer.skipping) {
			p3_2.b(
				H6.b(
					composer,
					R.string.survey_ph_write
				),
				null,
				I0.q_2.d,
				k6.b(13),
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
				3456,
				0,
				131058
			)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
