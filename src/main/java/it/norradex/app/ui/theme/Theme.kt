package it.norradex.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import q0.runComposable

private val LightColors = lightColorScheme(
    primary = Color(0xFF1E3A8A),
    secondary = Color(0xFF018786),
    background = Color(0xFFF1F5F9),
    surface = Color.White
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFF93C5FD),
    secondary = Color(0xFF03DAC5)
)

/** The app's Material3 theme (Theme.NorraDex in the resources is the window theme under it). */
@Composable
fun NorraDexTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}

/**
 * The call of MainActivityThemedContent: the theme run through the composer it passes, its content the composable lambda
 * it built; bit 0 of [default] means the default darkTheme.
 */
@JvmName("NorraDexThemeWithComposer")
fun NorraDexTheme(darkTheme: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) =
    runComposable(composer) { NorraDexTheme(if (default and 1 != 0) isSystemInDarkTheme() else darkTheme, slot(content)) }

// A plain cast: the composable lambda implements every FunctionN, which a checked cast would count as a Function2 only.
@Suppress("UNCHECKED_CAST")
private fun <T> retype(value: Any): T = value as T

private fun slot(content: Function2<*, *, *>): @Composable () -> Unit = retype(content)
