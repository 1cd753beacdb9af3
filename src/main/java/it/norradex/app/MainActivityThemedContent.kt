/*
 * Applies NorraDexTheme, with false as its first argument, around MainActivitySurface, passing
 * tokenManager, activity and startDestination through unchanged.
 */
package it.norradex.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import it.norradex.app.ui.theme.NorraDexTheme
import it.norradex.app.utils.TokenManager

// kotlin.jvm.functions.Function2
internal class MainActivityThemedContent(
    private val tokenManager: TokenManager,
    private val activity: MainActivity,
    private val startDestination: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the low two bits of changed are 2 and the composer reports
        // skipping.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        NorraDexTheme(
            false,
            composableLambda(composer, 1782375301, true, MainActivitySurface(tokenManager, activity, startDestination)),
            composer,
            48,
            1
        )
    }
}
