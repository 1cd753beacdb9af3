/*
 * Draws an outlined cloud-download icon, building its vector on the first call and storing it in
 * the static field k1_2.a so later compositions reuse it. The untyped invoke casts its arguments
 * and forwards them to the typed invoke, which can skip when the flags and composer.skipping allow
 * it; INSTANCE gives callers one shared object.
 */
package it.norradex.app.ui

import O3.H6
import P3.k1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import it.norradex.app.AppResources
import n0.Y0_2

// Download icon; the vector is built once and cached
internal class DownloadIcon : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // A null field means no vector has been built yet; once it is set, whether by this class
        // or by any other code writing k1_2.a, the build block is skipped.
        var cloudDownload: ImageVector? = k1_2.a
        if (cloudDownload == null) {
            val builder = M0.e_2("Outlined.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = I0.I_2(I0.q_2.b)
            val path = PathBuilder()
            // The commands form three groups, each ended by path.close(); all three go into one
            // path with a single fill in M0.e_2.a below.
            path.moveTo(19.35f, 10.04f)
            path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
            path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
            path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
            path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
            path.horizontalLineToRelative(13.0f)
            path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
            path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
            path.close()
            // The second group sits inside the first: its bottom edge is at y 18, while the outer
            // outline reaches y 20 (14 plus 6).
            path.moveTo(19.0f, 18.0f)
            path.lineTo(6.0f, 18.0f)
            path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
            path.curveToRelative(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f)
            path.lineToRelative(1.07f, -0.11f)
            path.lineToRelative(0.5f, -0.95f)
            path.curveTo(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f)
            path.curveToRelative(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f)
            path.lineToRelative(0.3f, 1.5f)
            path.lineToRelative(1.53f, 0.11f)
            path.curveToRelative(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f)
            path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f)
            path.close()
            // Arrow trace: from (13.45, 10) left 2.9 to (10.55, 10), down 3 to (10.55, 13), across
            // to (8, 13), down to the tip (12, 17), up to (16, 13), left 2.55 to (13.45, 13), then
            // close back to the start.
            path.moveTo(13.45f, 10.0f)
            path.horizontalLineToRelative(-2.9f)
            path.verticalLineToRelative(3.0f)
            path.lineTo(8.0f, 13.0f)
            path.lineToRelative(4.0f, 4.0f)
            path.lineToRelative(4.0f, -4.0f)
            path.horizontalLineToRelative(-2.55f)
            path.close()
            M0.e_2.a(builder, path.nodes, fill)
            cloudDownload = builder.build()
            // Storing the built vector here is what lets the next call skip the whole build.
            k1_2.a = cloudDownload
        }
        Y0_2.b(cloudDownload, H6.b(composer, AppResources.string.content_desc_download), null, I0.B_2.c(4280640491L), composer, 3072, 4)
    }

    companion object {
        @JvmField
        val INSTANCE = DownloadIcon()
    }
}
