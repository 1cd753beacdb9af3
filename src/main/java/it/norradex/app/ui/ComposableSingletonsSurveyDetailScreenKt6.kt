package it.norradex.app.ui

import q0.*
import B.a0_2
import M0.r_2
import O3.H6
import O3.P5
import P3.Y0_2
import P3.k6
import Y.X_2
import it.norradex.app.R
import n0.p3_2
import q0.l_2
import q0.o_2
import B.*
import M0.b
import androidx.compose.ui.graphics.vector.PathNode

// Take-photo button content: camera icon, spacer and label
internal object `ComposableSingletons$SurveyDetailScreenKt$6` : (X_2, l_2, Int) -> Unit {

	override fun invoke(scope: X_2, composer: l_2, changed: Int) {

		if ((changed and 0x11) != 16 || !(composer as o_2).B()) {
			// The camera icon is built only while Y0_2.a is null; here Y0_2 means P3.Y0_2, while
			// the call itself goes to n0.Y0_2.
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
					val fillType = M0.H_2.a
					val black = I0.q_2.b
					val lensFill = I0.I_2(black)
					// Lens: a circle of radius 3.2 around (12, 12)
					M0.e_2.a(builder, ArrayList<PathNode>(32).apply {
						add(M0.n_2(12.0f, 12.0f))
						add(M0.v_2(-3.2f, 0.0f))
						add(r_2(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f))
						add(r_2(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f))
					}, lensFill)
					val bodyFill = I0.I_2(black)
					val path = a0_2(1)
					path.n(9.0f, 2.0f)
					path.l(7.17f, 4.0f)
					path.l(4.0f, 4.0f)
					path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
					path.q(12.0f)
					path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
					path.k(16.0f)
					path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
					path.l(22.0f, 6.0f)
					path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
					path.k(-3.17f)
					path.l(15.0f, 2.0f)
					path.l(9.0f, 2.0f)
					path.b()
					path.n(12.0f, 17.0f)
					path.e(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
					path.o(2.24f, -5.0f, 5.0f, -5.0f)
					path.o(5.0f, 2.24f, 5.0f, 5.0f)
					path.o(-2.24f, 5.0f, -5.0f, 5.0f)
					path.b()
					M0.e_2.a(builder, path.L, bodyFill)
					val icon = builder.b()
					Y0_2.a = icon
					icon
				},
				null,
				androidx.compose.foundation.layout.c_2.h(C0.l_2.a, 18),
				0L,
				composer,
				432,
				8
			)
			// Same icon, spacer and label values as the change-photo button; keep the two layouts
			// in step.
			P5.a(androidx.compose.foundation.layout.c_2.k(C0.l_2.a, 8), composer)
			p3_2.b(
				H6.b(
					composer,
					R.string.btn_take_photo
				),
				null,
				0L,
				k6.b(13),
				null,
				k1.k_2.Q,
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
			(composer as o_2).O()
		}
	}
}
