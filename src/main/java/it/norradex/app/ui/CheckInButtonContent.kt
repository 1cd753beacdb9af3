/*
 * Composes the label inside a check-in button, taking one of two paths depending on whether
 * btnText is null. Each path first applies the skip rule, then opens exactly one of two
 * replaceable groups chosen by isCheckedIn and closes it before returning. The null-btnText path
 * uses text size 13 and resource strings only. The other path uses size 12 and shows btnText
 * itself when checked in. In both, the Lock icon is given a null content description and a 16f
 * size modifier.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import O3.P5
import P3.k6
import it.norradex.app.AppResources
import n0.Y0_2
import n0.p3_2

/**
 * Button label of the campaign card (no btnText: the upload prompt when checked in) and of the giustificativo card
 * (btnText when checked in); otherwise an icon, a 6-unit spacer and the check-in-required text.
 */
internal class CheckInButtonContent(
    private val isCheckedIn: Boolean,
    private val btnText: String? = null,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Untyped bridge: scope must be a non-null RowScope and changed a Number, otherwise the casts
     * throw before anything is composed.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        invoke(scope as RowScope, composer as Composer?, (changed as Number).toInt())
    }

    operator fun invoke(
        buttonScope: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Both paths need a non-null composer: here the !! throws on null, and below the `as
        // Composer` casts throw instead.
        if (btnText == null) {
            invokeUploadLabel(buttonScope, composer!!, changed)
            return
        }
        // Nothing changed: let the composer skip this content.
        if ((changed and 0x11) == 16) {
            val currentComposer = composer as Composer
            if (currentComposer.skipping) {
                currentComposer.skipToGroupEnd()
                return
            }
        }
        // btnText is only shown while checked in; the locked branch ignores it and shows the
        // btn_checkin_required resource text instead.
        if (isCheckedIn) {
            val currentComposer = composer as Composer
            // Each branch opens with its own startReplaceableGroup key and ends with one
            // endReplaceableGroup(); keep that pairing when editing either branch.
            currentComposer.startReplaceableGroup(1385743700)
            val fontWeight = FontWeight.Bold
            val fontSize = k6.b(12)
            p3_2.b(btnText, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 199680, 0, 131030)
            currentComposer.endReplaceableGroup()
        } else {
            val currentComposer = composer as Composer
            currentComposer.startReplaceableGroup(1385913425)
            val icon: ImageVector = Icons.Filled.Lock
            val modifierCompanion = Modifier
            Y0_2.b(
                icon,
                null,
                androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16f),
                0L,
                currentComposer,
                432,
                8,
            )
            P5.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 6f), currentComposer)
            val label = H6.b(currentComposer, AppResources.string.btn_checkin_required)
            val fontWeight = FontWeight.Bold
            p3_2.b(
                label,
                null,
                0L,
                k6.b(12),
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                currentComposer,
                199680,
                0,
                131030,
            )
            currentComposer.endReplaceableGroup()
        }
    }

    private fun invokeUploadLabel(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Same skip rule as the btnText path, since 17 and 0x11 are the same mask: changed = 16
        // can skip, changed = 17 always composes.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The group keys here differ from the two used in the btnText path, so each of the four
        // label variants has its own key.
        if (isCheckedIn) {
            composer.startReplaceableGroup(277228748)
            // Both branches use size 13 and weight FontWeight.Bold, so the text style stays the same when
            // the state flips.
            p3_2.b(H6.b(composer, AppResources.string.btn_upload_your_shots), null, 0L, k6.b(13), null, FontWeight.Bold, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(277452320)
            val icon = Icons.Filled.Lock
            val modifier = Modifier
            Y0_2.b(icon, null, androidx.compose.foundation.layout.c_2.h(modifier, 16f), 0L, composer, 432, 8)
            P5.a(androidx.compose.foundation.layout.c_2.k(modifier, 6f), composer)
            p3_2.b(H6.b(composer, AppResources.string.btn_checkin_required), null, 0L, k6.b(13), null, FontWeight.Bold, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
            composer.endReplaceableGroup()
        }
    }
}
