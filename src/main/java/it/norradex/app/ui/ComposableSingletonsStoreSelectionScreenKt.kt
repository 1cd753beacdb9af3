/*
 * Holds one composable lambda, created once through y0.a_2, that draws a logout vector with text
 * from R.string.content_desc_logout and a color from I0.B_2.c. The vector is built from two
 * subpaths on first use and cached in R0_2.a. Drawing is skipped when changed masked by 3 is 2 and
 * the composer is skipping.
 */
package it.norradex.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import O3.H6
import P3.R0_2
import it.norradex.app.R
import n0.Y0_2

internal object StoreSelectionScreenSingletons {

	internal val logoutIcon: (Composer, Int) -> Unit = y0.a_2(
		218677788,
		{ composer: Composer, changed: Int ->
			if ((changed and 3) != 2 || !composer.skipping) {
				Y0_2.b(
					// Logout icon, built once and cached
					R0_2.a ?: run {
						// The setup matches the other cached icons, except that the eighth
						// argument is true rather than false.
						val builder = M0.e_2(
							"AutoMirrored.Filled.ExitToApp",
							24.0f,
							24.0f,
							24.0f,
							24.0f,
							0L,
							0,
							true,
							96
						)
						val fill = I0.I_2(I0.q_2.b)
						val path = PathBuilder()
						// Arrow subpath: from (10.09, 15.59) to (11.5, 17), out to the tip (16.5,
						// 12), back to (11.5, 7) and (10.09, 8.41), then a shaft from x 12.67 to 3
						// between y 11 and 13.
						path.moveTo(10.09f, 15.59f)
						path.lineTo(11.5f, 17.0f)
						path.lineToRelative(5.0f, -5.0f)
						path.lineToRelative(-5.0f, -5.0f)
						path.lineToRelative(-1.41f, 1.41f)
						path.lineTo(12.67f, 11.0f)
						path.horizontalLineTo(3.0f)
						path.verticalLineToRelative(2.0f)
						path.horizontalLineToRelative(9.67f)
						path.lineToRelative(-2.58f, 2.59f)
						path.close()
						// Frame subpath: a box from 3 to 21 on both axes with rounded corners,
						// whose left edge is open between y 9 and 15, so the arrow shaft at y 11
						// to 13 passes through the gap.
						path.moveTo(19.0f, 3.0f)
						path.horizontalLineTo(5.0f)
						path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
						path.verticalLineToRelative(4.0f)
						path.horizontalLineToRelative(2.0f)
						path.verticalLineTo(5.0f)
						path.horizontalLineToRelative(14.0f)
						path.verticalLineToRelative(14.0f)
						path.horizontalLineTo(5.0f)
						path.verticalLineToRelative(-4.0f)
						path.horizontalLineTo(3.0f)
						path.verticalLineToRelative(4.0f)
						path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
						path.horizontalLineToRelative(14.0f)
						path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
						path.verticalLineTo(5.0f)
						path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
						path.close()
						M0.e_2.a(builder, path.nodes, fill)
						val icon = builder.build()
						// The vector is cached before it is returned, so later compositions skip
						// building the path.
						R0_2.a = icon
						icon
					},
					H6.b(composer, R.string.content_desc_logout),
					null,
					I0.B_2.c(4293870660L),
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

}
