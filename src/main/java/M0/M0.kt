// Minified names of ui's vector graphics (androidx.compose.ui.graphics.vector) joined to the real API: the icon
// builders that the minifier inlined into their callers (what materialIcon { materialPath { ... } } expands to).
package M0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder: its constructor (with the `$default` mask) and addPath, called without the instance. */
object e_2 {
    /** `$default` bits: 5 tintColor, 6 tintBlendMode. */
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
    ) = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (default and 0x40 != 0) BlendMode.SrcIn else blendModes[tintBlendMode],
        autoMirror,
    )

    /** builder.addPath(nodes, fill = fill) with the other parameters as materialPath passes them. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) = builder.addPath(
        nodes, DefaultFillType, "", fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
    )

    /** BlendMode by its value (the constants in declaration order, Clear = 0). */
    private val blendModes = with(BlendMode) {
        listOf(
            Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
            Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion,
            Multiply, Hue, Saturation, Color, Luminosity,
        )
    }
}
