/*
 * Holds the content blocks for the buttons, labels, icons and loading card used on the survey
 * detail, login and task screens. Each content object implements a FunctionN over Any?, so it can
 * be passed where a generic function is expected. Its untyped invoke casts the arguments and calls
 * a typed invoke. That typed invoke checks the changed bitmask and composer.skipping, then emits
 * some mix of Y0_2.b, P5.a and p3_2.b calls. Three holder objects create one field per content
 * object by calling y0.a_2 with a number, the object and false, and these calls run when the
 * holder is first accessed. The two vector icons are built from PathBuilder commands on their
 * first draw and kept in s5_2.a and b1_2.a, so later draws reuse the stored value.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import O3.P5
import P3.b1_2
import P3.k6
import P3.s5_2
import it.norradex.app.R
import it.norradex.app.utils.shimmerEffect
import n0.Y0_2
import n0.p3_2

object SurveyDetailScreenSingletons {
    @JvmField var closeButtonLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(2122984937, SurveyCloseButtonLabel, false)
    @JvmField var startScannerLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-733568922, StartScannerButtonLabel, false)
    @JvmField var textAnswerPlaceholder: Function2<Any?, Any?, Any?> = y0.a_2(-1654808929, TextAnswerPlaceholder, false)
    @JvmField var numberAnswerPlaceholder: Function2<Any?, Any?, Any?> = y0.a_2(-1757255530, NumberAnswerPlaceholder, false)
    @JvmField var changePhotoButtonContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-435340256, ChangePhotoButtonContent, false)
    @JvmField var takePhotoButtonContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(800983579, TakePhotoButtonContent, false)
    @JvmField var backButtonContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-320701063, SurveyBackButtonContent, false)
    @JvmField var forwardButtonContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-1803871191, SurveyForwardButtonContent, false)
}

/** Back-arrow icon followed by the "back" label. */
internal object SurveyBackButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts scope to RowScope and changed to Number, then forwards to the typed invoke. An
     * argument of any other type throws ClassCastException instead of drawing. Returning Unit
     * gives the generic Function3 its Any? result.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // 17 is 16 plus 1, so this test holds only when bit 16 of changed is set and bit 1 is
        // clear. For example, 16 passes, but 17 and 0 do not, and in those cases the body always
        // draws.
        if ((changed and 17) == 16) {
            // Only when skipping is also true does skipToGroupEnd() run and the body get left without drawing.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon = Icons.AutoMirrored.Filled.ArrowBack
        val modifier = Modifier
        // This call comes before the label because Compose places a row's children in call order.
        // Moving it below p3_2.b would put the arrow after the text.
        Y0_2.b(icon, null, androidx.compose.foundation.layout.c_2.h(modifier, 18f), 0L, composer, 432, 8)
        // P5.a gets Modifier passed through c_2.k with 8f, placed between the icon and the label.
        // The forward content repeats this same call between its label and its icon.
        P5.a(androidx.compose.foundation.layout.c_2.k(modifier, 8f), composer)
        // The text is looked up through H6.b with the resource id each time the body runs.
        // FontWeight.Bold is the only non-default value passed here, while the forward label also
        // passes k6.b(15).
        p3_2.b(
            H6.b(composer, R.string.survey_btn_back),
            null, 0L, 0L, null,
            FontWeight.Bold,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30000, 0, 0x1ffde,
        )
    }
}

/** "Forward" label followed by a forward-arrow icon. */
internal object SurveyForwardButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Works the same way as the back content: casts the arguments, forwards them to the typed
     * invoke and returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Uses the same 17-mask test as the back content: only bit 16 set with bit 1 clear lets a
        // skipping composer jump to the group end.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The label is emitted first here, the mirror of the back content, so the arrow ends up
        // after the text.
        val label = H6.b(composer, R.string.survey_btn_forward)
        val weight = FontWeight.Bold
        // Unlike the back label, the fourth argument is k6.b(15) instead of 0L. The two integer
        // arguments that follow composer also differ from the back label's call.
        p3_2.b(
            label,
            null, 0L, k6.b(15), null,
            weight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30c00, 0, 0x1ffd6,
        )
        val modifier = Modifier
        P5.a(androidx.compose.foundation.layout.c_2.k(modifier, 8f), composer)
        // Passes the same 18f value as the back arrow, so both survey navigation buttons give
        // their icon the same setting.
        Y0_2.b(Icons.AutoMirrored.Filled.ArrowForward, null, androidx.compose.foundation.layout.c_2.h(modifier, 18f), 0L, composer, 432, 8)
    }
}

object VirtusLoginScreenSingletons {
    @JvmField var biometricIcon: Function2<Any?, Any?, Any?> = y0.a_2(-422977993, BiometricLoginIcon, false)
    @JvmField var loginButtonLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(777568300, LoginButtonLabel, false)
}

/** Biometric login icon; the vector is built on first use and cached. */
internal object BiometricLoginIcon : Function2<Any?, Any?, Any?> {
    /**
     * This content takes no RowScope, so only composer and changed are cast before forwarding.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // With no scope argument, the mask is 3 rather than 17. The test holds when changed has
        // bit 2 set and bit 1 clear, so 2 and 6 pass while 1 and 3 do not.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // s5_2.a doubles as the cache. Null means the fingerprint has not been built yet, so the
        // long block below runs only on a draw that finds it empty. Later draws go straight to
        // Y0_2.b.
        var icon = s5_2.a
        if (icon == null) {
            // The builder is named Rounded.Fingerprint. The four 24.0f values and the other
            // arguments are passed to M0.e_2 unchanged.
            val builder = M0.e_2("Rounded.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            // I0.I_2 wraps I0.q_2.b, and the result is handed to the builder together with the
            // path nodes.
            val fill = I0.I_2(I0.q_2.b)
            val path = PathBuilder()
            // This is an absolute start point, and each relative command after it offsets from the
            // previous end point. For example, the next curve ends at 17.81 minus 0.23 and 4.47
            // minus 0.06, which is 17.58, 4.41.
            path.moveTo(17.81f, 4.47f)
            path.curveToRelative(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f)
            path.curveTo(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f)
            path.curveToRelative(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f)
            path.curveToRelative(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f)
            path.curveToRelative(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f)
            path.curveTo(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f)
            path.curveToRelative(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f)
            path.curveToRelative(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f)
            path.curveToRelative(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f)
            // close() ends this subpath, and the following moveTo starts a new one. This way the
            // five strokes stay separate closed shapes within a single node list.
            path.close()
            path.moveTo(3.5f, 9.72f)
            path.curveToRelative(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f)
            path.curveToRelative(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f)
            path.curveToRelative(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f)
            path.curveTo(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f)
            path.curveToRelative(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f)
            path.curveToRelative(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f)
            path.curveToRelative(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f)
            path.curveToRelative(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f)
            path.curveToRelative(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f)
            path.curveToRelative(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f)
            path.curveToRelative(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f)
            path.close()
            path.moveTo(9.75f, 21.79f)
            path.curveToRelative(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f)
            path.curveToRelative(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f)
            path.curveToRelative(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f)
            path.curveToRelative(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f)
            // reflectiveCurveToRelative takes only the second control point and the end point. Its
            // first control point is the mirror of the previous curve's second control point,
            // which keeps the join smooth.
            path.reflectiveCurveToRelative(5.66f, 2.42f, 5.66f, 5.39f)
            path.curveToRelative(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f)
            path.reflectiveCurveToRelative(-0.5f, -0.22f, -0.5f, -0.5f)
            path.curveToRelative(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f)
            path.reflectiveCurveToRelative(-4.66f, 1.97f, -4.66f, 4.39f)
            path.curveToRelative(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f)
            path.curveToRelative(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f)
            path.curveToRelative(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f)
            path.curveToRelative(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f)
            path.close()
            path.moveTo(16.92f, 19.94f)
            path.curveToRelative(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f)
            path.curveToRelative(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f)
            path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
            path.reflectiveCurveToRelative(0.5f, 0.22f, 0.5f, 0.5f)
            path.curveToRelative(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f)
            path.curveToRelative(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f)
            path.curveToRelative(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f)
            path.curveToRelative(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f)
            path.curveToRelative(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f)
            path.curveToRelative(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f)
            path.close()
            path.moveTo(14.91f, 22.0f)
            path.curveToRelative(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f)
            path.curveToRelative(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f)
            path.curveToRelative(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f)
            path.curveToRelative(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f)
            path.reflectiveCurveToRelative(3.08f, 1.32f, 3.08f, 2.94f)
            path.curveToRelative(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f)
            path.reflectiveCurveToRelative(2.08f, -0.87f, 2.08f, -1.94f)
            path.curveToRelative(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f)
            path.curveToRelative(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f)
            path.curveToRelative(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f)
            path.curveToRelative(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f)
            path.curveToRelative(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f)
            path.curveToRelative(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f)
            path.curveToRelative(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f)
            path.curveToRelative(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f)
            path.curveToRelative(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f)
            path.curveToRelative(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f)
            path.curveToRelative(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f)
            path.reflectiveCurveToRelative(-3.08f, -1.32f, -3.08f, -2.94f)
            path.curveToRelative(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f)
            path.reflectiveCurveToRelative(-2.08f, 0.87f, -2.08f, 1.94f)
            path.curveToRelative(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f)
            path.curveToRelative(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f)
            path.curveToRelative(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f)
            path.curveToRelative(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f)
            path.close()
            // The path is added before builder.build() is called, and that call's result is what gets
            // cached.
            M0.e_2.a(builder, path.nodes, fill)
            icon = builder.build()
            s5_2.a = icon
        }
        // Unlike the other icons here, this one gets a content description from H6.b. It also
        // passes 28f rather than 18f or 20f, and 384 rather than 432 as the integer after
        // composer.
        Y0_2.b(
            icon, H6.b(composer, R.string.content_desc_biometric),
            androidx.compose.foundation.layout.c_2.h(Modifier, 28f), 0L, composer, 384, 8,
        )
    }
}

/** Label of the login button. */
internal object LoginButtonLabel : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the row scope, composer and changed flags, then forwards them to the typed invoke and
     * returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Same test as the survey buttons: a skipping composer skips only when bit 16 is set and
        // bit 1 is clear.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val label = H6.b(composer, R.string.btn_login_access)
        val size = k6.b(16)
        val weight = FontWeight.Bold
        // Compared with the survey labels, this call passes I0.q_2.e where they pass 0L, adds the
        // k6.b(16) size, and keeps the bold weight.
        p3_2.b(
            label,
            null, I0.q_2.e,
            size,
            null,
            weight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30d80,
            0, 0x1ffd2,
        )
    }
}

/** Placeholder text of the task search field. */
internal object VocSearchPlaceholder : Function2<Any?, Any?, Any?> {
    /**
     * Takes no scope, so only composer and changed are cast before forwarding.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Uses the same 3-mask test as BiometricLoginIcon, because this placeholder also takes no
        // scope argument.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Text only. It passes I0.q_2.c and k6.b(13) but leaves the weight slot null, unlike the
        // button labels, which pass FontWeight.Bold.
        p3_2.b(
            H6.b(composer, R.string.ph_search_tasks),
            null, I0.q_2.c,
            k6.b(13),
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            0xd80, 0, 0x1fff2,
        )
    }
}

/** Delete icon followed by the "delete ticket" label; the vector is built on first use and cached. */
internal object DeleteTicketButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the row scope, composer and changed flags, forwards them and returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // A skipping composer skips only when bit 16 is set and bit 1 is clear, as in the other
        // RowScope contents.
        if ((changed and 17) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // b1_2.a caches this vector separately from s5_2.a, so each of the two icons is built
        // once, on its own first draw.
        var icon = b1_2.a
        if (icon == null) {
            val builder = M0.e_2("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = I0.I_2(I0.q_2.b)
            val path = PathBuilder()
            // Traced through: the curve ends at 8,21, the line runs right 8 to 16,21, and the next
            // curve reaches 18,19. The path then goes up to y 7, across to x 6, and down 12 back
            // to 6,19, so close() meets the start point.
            path.moveTo(6.0f, 19.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(8.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineTo(7.0f)
            path.horizontalLineTo(6.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            // Traced through: from 19,4 the path goes left 3.5 to 15.5,4, diagonally to 14.5,3,
            // left 5 to 9.5,3, and diagonally to 8.5,4. It then runs to 5,4, down 2 to 5,6, right
            // 14 to 19,6, and back up to 19,4.
            path.moveTo(19.0f, 4.0f)
            path.horizontalLineToRelative(-3.5f)
            path.lineToRelative(-1.0f, -1.0f)
            path.horizontalLineToRelative(-5.0f)
            path.lineToRelative(-1.0f, 1.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineTo(4.0f)
            path.close()
            // The path is added before builder.build(), whose result is what gets stored in b1_2.a.
            M0.e_2.a(builder, path.nodes, fill)
            icon = builder.build()
            b1_2.a = icon
        }
        val modifier = Modifier
        // Passes 20f here versus 18f for the survey arrows. The same P5.a call with 8f follows, as
        // in SurveyBackButtonContent.
        Y0_2.b(icon, null, androidx.compose.foundation.layout.c_2.h(modifier, 20f), 0L, composer, 432, 8)
        P5.a(androidx.compose.foundation.layout.c_2.k(modifier, 8f), composer)
        // This text call has the same shape as the survey back label, differing only in the
        // resource id.
        p3_2.b(
            H6.b(composer, R.string.btn_delete_ticket),
            null, 0L, 0L, null,
            FontWeight.Bold,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30000, 0, 0x1ffde,
        )
    }
}

/** Shimmering placeholder card shown for each item while the list loads. */
internal object VocLoadingPlaceholderItem : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Lazy list items get an extra index argument, so it is cast to Number before forwarding along
     * with the scope, composer and flags.
     */
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(itemScope as LazyItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // With four arguments the flag bits shift: 129 is 128 plus 1, so skipping needs bit 128
        // set and bit 1 clear. For example, 128 passes, but 129 and 1 do not.
        if ((changed and 129) == 128) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The body never reads index, so every loading item in the list draws the same card. 160f
        // goes to c_2.c on a full-width Modifier.
        val placeholder = androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 160f)
        // This value serves two purposes: it is the first argument of b_2.h and the argument of
        // e0.e_2.a for the clip shape. Changing it changes both.
        val spacing = 16f
        // clip comes before shimmerEffect in the chain, so whatever shimmerEffect draws is
        // confined to the clipped shape.
        Y.o_2.a(
            androidx.compose.foundation.layout.b_2.h(placeholder, spacing, 8f).clip(e0.e_2.a(spacing)).shimmerEffect(),
            composer, 0,
        )
    }
}

/**
 * Holder for the task screens. Unlike the two holders above, its fields are internal vals, so they
 * cannot be reassigned once the object has initialised.
 */
internal object VocScreenSingletons {
    internal val searchPlaceholder: Function2<Any?, Any?, Any?> = y0.a_2(-1089075493, VocSearchPlaceholder, false)
    internal val loadingPlaceholderItem: Function4<Any?, Any?, Any?, Any?, Any?> = y0.a_2(-747126025, VocLoadingPlaceholderItem, false)
    internal val newTicketButtonContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-75168630, NewTicketButtonContent, false)
    internal val addTitleLabel: Function2<Any?, Any?, Any?> = y0.a_2(-2086175438, AddVocTitleLabel, false)
    internal val addDescriptionLabel: Function2<Any?, Any?, Any?> = y0.a_2(383639930, AddVocDescriptionLabel, false)
    internal val addPhotosCardContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-2031235583, AddVocPhotosCardContent, false)
    internal val addRemovePhotoIcon: Function2<Any?, Any?, Any?> = y0.a_2(2062955006, AddVocRemovePhotoIcon, false)
    internal val deleteDialogConfirmLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(750846204, DeleteDialogConfirmLabel, false)
    internal val deleteDialogCancelLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-795772019, DeleteDialogCancelLabel, false)
    internal val deleteDialogTitle: Function2<Any?, Any?, Any?> = y0.a_2(-780191128, DeleteDialogTitle, false)
    internal val deleteDialogText: Function2<Any?, Any?, Any?> = y0.a_2(-1072576953, DeleteDialogText, false)
    internal val readonlyBadge: Function2<Any?, Any?, Any?> = y0.a_2(-1494093562, ReadonlyBadge, false)
    internal val editTitleLabel: Function2<Any?, Any?, Any?> = y0.a_2(1168584125, EditVocTitleLabel, false)
    internal val editDescriptionLabel: Function2<Any?, Any?, Any?> = y0.a_2(-145245761, EditVocDescriptionLabel, false)
    internal val noteFieldLabel: Function2<Any?, Any?, Any?> = y0.a_2(389534168, NoteFieldLabel, false)
    internal val notePhotosCardContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(1176697136, NotePhotosCardContent, false)
    internal val noteRemovePhotoIcon: Function2<Any?, Any?, Any?> = y0.a_2(99783187, NoteRemovePhotoIcon, false)
    /**
     * DeleteTicketButtonContent is defined above. All these initialisers run together on the first
     * access to VocScreenSingletons.
     */
    internal val deleteTicketButtonContent: Function3<Any?, Any?, Any?, Any?> = y0.a_2(-1775574805, DeleteTicketButtonContent, false)
}
