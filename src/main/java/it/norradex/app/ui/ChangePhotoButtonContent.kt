/*
 * Draws a row of three items through one composer, in this order: a refresh vector, a call given
 * 8, and bold label text from R.string.survey_btn_change_photo. The vector is built from path data
 * on the first call and kept in i1_2.a, so later compositions reuse it.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import O3.P5
import P3.i1_2
import P3.k6
import it.norradex.app.R
import n0.Y0_2
import n0.p3_2

// Change-photo button content: refresh icon, spacer and label
internal object ChangePhotoButtonContent : (RowScope, Composer, Int) -> Unit {

	override fun invoke(scope: RowScope, composer: Composer, changed: Int) {

		// The body is skipped only when changed masked by 0x11 equals 16 and the composer is
		// skipping. For example, changed = 16 gives 16, so a skipping composer jumps to the group
		// end, while changed = 0 or 17 always draws.
		if ((changed and 0x11) != 16 || !composer.skipping) {
			Y0_2.b(
				// Refresh icon, built once and cached
				i1_2.a ?: run {
					val builder = M0.e_2(
						"Filled.Refresh",
						24.0f,
						24.0f,
						24.0f,
						24.0f,
						0L,
						0,
						false,
						96
					)
					val fill = I0.I_2(I0.q_2.b)
					val path = PathBuilder()
					// Outer arc: from (17.65, 6.35) the curves pass through (12, 4), (4.01, 12)
					// and (12, 20) to (19.73, 14), roughly 8 units from (12, 12).
					path.moveTo(17.65f, 6.35f)
					path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
					path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
					path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
					path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
					path.horizontalLineToRelative(-2.08f)
					// Inner arc: it runs back through (12, 18), (6, 12) and (12, 6) at radius 6 to
					// (16.22, 7.78), leaving a band 2 units wide.
					path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
					path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
					path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
					path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
					// Arrowhead: the path goes from (13, 11) to (20, 11), up to (20, 4), then
					// moves by (-2.35, 2.35) to land on the start point (17.65, 6.35), so close
					// adds no visible edge.
					path.lineTo(13.0f, 11.0f)
					path.horizontalLineToRelative(7.0f)
					path.verticalLineTo(4.0f)
					path.lineToRelative(-2.35f, 2.35f)
					path.close()
					M0.e_2.a(builder, path.nodes, fill)
					val icon = builder.build()
					// The vector is stored before it is returned, so the null check above finds it
					// on later calls.
					i1_2.a = icon
					icon
				},
				null,
				androidx.compose.foundation.layout.c_2.h(Modifier, 18),
				0L,
				composer,
				432,
				8
			)
			P5.a(androidx.compose.foundation.layout.c_2.k(Modifier, 8), composer)
			p3_2.b(
				H6.b(
					composer,
					R.string.survey_btn_change_photo
				),
				null,
				0L,
				k6.b(13),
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
				199680,
				0,
				131030
			)
		} else {
			composer.skipToGroupEnd()
		}
	}
}
