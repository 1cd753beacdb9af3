package it.norradex.app.ui

import q0.l_2

internal object ComposableSingletonsResourcesScreenKt {

	/**
	 * Object vals are initialized once, so each lambda is shared by every caller.
	 */
	internal val lambda_1: (l_2, Int) -> Unit = y0.a_2(
		-719594046,
		ComposableSingletonsResourcesScreenKt1,
		false
	)

	internal val lambda_2: (Any?, Any?, l_2, Int) -> Unit = y0.a_2(
		2000625824,
		ComposableSingletonsResourcesScreenKt2,
		false
	)

	internal val lambda_3: (l_2, Int) -> Unit = y0.a_2(
		494744759,
		ComposableSingletonsResourcesScreenKt3,
		false
	)

}
