package it.norradex.app.ui

import androidx.compose.runtime.Composer

internal object ComposableSingletonsResourcesScreenKt {

	/**
	 * Object vals are initialized once, so each lambda is shared by every caller.
	 */
	internal val lambda_1: (Composer, Int) -> Unit = y0.a_2(
		-719594046,
		`ComposableSingletons$ResourcesScreenKt$1`.INSTANCE,
		false
	)

	internal val lambda_2: (Any?, Any?, Composer, Int) -> Unit = y0.a_2(
		2000625824,
		`ComposableSingletons$ResourcesScreenKt$2`.INSTANCE,
		false
	)

	internal val lambda_3: (Composer, Int) -> Unit = y0.a_2(
		494744759,
		`ComposableSingletons$ResourcesScreenKt$3`.INSTANCE,
		false
	)

}
