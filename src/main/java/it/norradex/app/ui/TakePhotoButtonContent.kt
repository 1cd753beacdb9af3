/*
 * Draws a row of three items: a camera vector cached in P3.Y0_2.a, a call given 8, and bold text
 * from R.string.btn_take_photo. On the first call the vector is built from a lens circle added as
 * raw path nodes and a body drawn with a path builder. Each part uses its own I0.I_2 value made
 * from the same black constant.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import O3.P5
import P3.Y0_2
import P3.k6
import it.norradex.app.R
import n0.p3_2
import androidx.compose.ui.graphics.vector.PathNode

// Take-photo button content: camera icon, spacer and label
internal object TakePhotoButtonContent : (RowScope, Composer, Int) -> Unit {

	override fun invoke(scope: RowScope, composer: Composer, changed: Int) {

		if ((changed and 0x11) != 16 || !composer.skipping) {
			// Two different Y0_2 objects are used here. The call goes through the fully qualified
			// n0.Y0_2, while the imported P3.Y0_2 only holds the cached vector, so imports must
			// keep them apart.
			n0.Y0_2.b(
				// Camera icon, built once and cached
				Y0_2.a ?: run {
					val builder = M0.e_2(
						"Filled.CameraAlt",
						24.0f,
						24.0f,
						24.0f,
						24.0f,
						0L,
						0,
						false,
						96
					)
					val black = I0.q_2.b
					val lensFill = I0.I_2(black)
					// Lens: a circle of radius 3.2 around (12, 12)
					M0.e_2.a(builder, ArrayList<PathNode>(32).apply {
						add(PathNode.MoveTo(12.0f, 12.0f))
						// The path moves to (8.8, 12), then two half arcs spanning 6.4 units reach
						// (15.2, 12) and return, closing the circle without a close node.
						add(PathNode.RelativeMoveTo(-3.2f, 0.0f))
						add(PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
						add(PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
					}, lensFill)
					val bodyFill = I0.I_2(black)
					val path = PathBuilder()
					// Body outline: from (9, 2) down to (7.17, 4), around the rounded 2-to-22 by
					// 4-to-20 box, then back up through (16.83, 4) and (15, 2).
					path.moveTo(9.0f, 2.0f)
					path.lineTo(7.17f, 4.0f)
					path.lineTo(4.0f, 4.0f)
					path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
					path.verticalLineToRelative(12.0f)
					path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
					path.horizontalLineToRelative(16.0f)
					path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
					path.lineTo(22.0f, 6.0f)
					path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
					path.horizontalLineToRelative(-3.17f)
					path.lineTo(15.0f, 2.0f)
					path.lineTo(9.0f, 2.0f)
					path.close()
					// Second subpath: a radius-5 circle around (12, 12) through (7, 12), (12, 7)
					// and (17, 12), surrounding the radius-3.2 lens.
					path.moveTo(12.0f, 17.0f)
					path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
					path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
					path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
					path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
					path.close()
					M0.e_2.a(builder, path.nodes, bodyFill)
					val icon = builder.build()
					// The vector is stored before it is returned, so later calls take the cached
					// value.
					Y0_2.a = icon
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
					R.string.btn_take_photo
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
