/*
 * Holds three lambda-typed values, each created once when the object initializes by passing a
 * fixed integer key, an INSTANCE object and false to y0.a_2.
 */
package it.norradex.app.ui

import androidx.compose.runtime.Composer

internal object ResourcesScreenSingletons {

	internal val searchPlaceholder: (Composer, Int) -> Unit = y0.a_2(
		-719594046,
		FileSearchPlaceholder.INSTANCE,
		false
	)

	internal val loadingPlaceholder: (Any?, Any?, Composer, Int) -> Unit = y0.a_2(
		2000625824,
		FolderLoadingPlaceholder.INSTANCE,
		false
	)

	internal val downloadIcon: (Composer, Int) -> Unit = y0.a_2(
		494744759,
		DownloadIcon.INSTANCE,
		false
	)

}
