package it.norradex.app.ui

import q0.l_2

internal object ComposableSingletonsResourcesScreenKt {

	/**
	 * Object vals are initialized once, so each lambda is shared by every caller.
	 */
	internal val lambda_1: (l_2, Int) -> Unit = y0.a_2(
		-719594046,
		`ComposableSingletons$ResourcesScreenKt$1`.INSTANCE,
		false
	)

	internal val lambda_2: (Any?, Any?, l_2, Int) -> Unit = y0.a_2(
		2000625824,
		`ComposableSingletons$ResourcesScreenKt$2`.INSTANCE,
		false
	)

	internal val lambda_3: (l_2, Int) -> Unit = y0.a_2(
		494744759,
		`ComposableSingletons$ResourcesScreenKt$3`.INSTANCE,
		false
	)

}
