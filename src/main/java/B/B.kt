// Minified name of ui-graphics' PathBuilder (androidx.compose.ui.graphics.vector) joined to the real API: the icon
// builders that the minifier inlined into their callers draw their paths with these members.
package B

import androidx.compose.ui.graphics.vector.PathBuilder

typealias a0_2 = PathBuilder

/** PathBuilder(); [selector] is the minifier's index into the classes it merged into one. */
fun a0_2(selector: Int) = PathBuilder()

fun PathBuilder.n(x: Float, y: Float) = moveTo(x, y)

fun PathBuilder.l(x: Float, y: Float) = lineTo(x, y)

fun PathBuilder.m(dx: Float, dy: Float) = lineToRelative(dx, dy)

fun PathBuilder.h(x: Float) = horizontalLineTo(x)

fun PathBuilder.k(dx: Float) = horizontalLineToRelative(dx)

fun PathBuilder.p(y: Float) = verticalLineTo(y)

fun PathBuilder.q(dy: Float) = verticalLineToRelative(dy)

fun PathBuilder.d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

fun PathBuilder.e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

fun PathBuilder.o(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

fun PathBuilder.b() = close()

val PathBuilder.L get() = nodes
