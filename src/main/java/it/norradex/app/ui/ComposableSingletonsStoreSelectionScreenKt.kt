package it.norradex.app.ui

import q0.*
import B.a0_2
import O3.H6
import P3.R0_2
import it.norradex.app.R
import n0.Y0_2
import q0.l_2
import q0.o_2
import B.*
import M0.b

internal object ComposableSingletonsStoreSelectionScreenKt {

	internal val lambda_1: (l_2, Int) -> Unit = y0.a_2(
		218677788,
		{ composer: l_2, changed: Int ->
			if ((changed and 3) != 2 || !(composer as o_2).B()) {
				// The icon is built only while R0_2.a is null; the result is stored there, so
				// later compositions reuse it without rebuilding the path.
				Y0_2.b(
					// Logout icon, built once and cached
					R0_2.a ?: run {
						// The flag before 96 is true only for this icon, whose name marks it
						// AutoMirrored; the refresh and camera icons pass false.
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
						val fillType = M0.H_2.a
						val fill = I0.I_2(I0.q_2.b)
						val path = a0_2(1)
						path.n(10.09f, 15.59f)
						path.l(11.5f, 17.0f)
						path.m(5.0f, -5.0f)
						path.m(-5.0f, -5.0f)
						path.m(-1.41f, 1.41f)
						path.l(12.67f, 11.0f)
						path.h(3.0f)
						path.q(2.0f)
						path.k(9.67f)
						path.m(-2.58f, 2.59f)
						path.b()
						path.n(19.0f, 3.0f)
						path.h(5.0f)
						path.e(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
						path.q(4.0f)
						path.k(2.0f)
						path.p(5.0f)
						path.k(14.0f)
						path.q(14.0f)
						path.h(5.0f)
						path.q(-4.0f)
						path.h(3.0f)
						path.q(4.0f)
						path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
						path.k(14.0f)
						path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
						path.p(5.0f)
						path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
						path.b()
						M0.e_2.a(builder, path.L, fill)
						val icon = builder.b()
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
				(composer as o_2).O()
			}
		},
		false
	)

}
