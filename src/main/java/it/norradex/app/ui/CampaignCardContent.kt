/*
 * Composes the body of one campaign card as a padded column: a title row with campaign.title and a
 * CampaignBadgeContent badge, the description when present, a labelled row of example photos when
 * campaign.example_photos is non-empty, and a full-width button. The photo-row content and the
 * click handler are kept with rememberedValue and updateRememberedValue, so the same objects are
 * reused until their inputs change. The four state holders are never read here; they are only
 * passed down to PhotoRowContent and CheckInAction. isCheckedIn picks the button colours, the
 * click behaviour and the label path of CheckInButtonContent.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import O3.U5
import P3.k6
import V0.X_2
import X0.i
import it.norradex.app.AppResources
import it.norradex.app.network.CampaignItem
import n0.M2_2
import n0.p0_2
import n0.p3_2
import q0.w0_2

/**
 * Typed as Function3 over (ColumnScope, Composer, change flags), so it can be passed where a
 * ColumnScope content block is expected; every value it draws from is fixed at construction.
 */
internal class CampaignCardContent(
    private val campaign: CampaignItem,
    private val isCheckedIn: Boolean,
    private val slateDark: Long,
    private val token: String,
    private val galleryImages: MutableState<List<String>>,
    private val galleryInitialPage: MutableIntState,
    private val showGallery: MutableState<Boolean>,
    private val selectedCampaign: MutableState<CampaignItem?>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        card: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the masked flags equal 16 and the composer allows skipping, leaving the
        // card already emitted: changed = 16 gives 16 and 17 = 16 and can skip, while changed = 17
        // or 0 always composes.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.b_2.g(modifier, padding)

        // Column layout
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val nodeFactory = i.b
        val columnContent = X_2.i(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, columnMeasurePolicy, composer)
        val setLocalMap = i.d
        q0.p_2.Q(setLocalMap, compositionLocalMap, composer)
        val setCompositeKeyHash = i.f
        // The key hash is written on insertion, or when the stored value differs from the current
        // compoundKeyHash; the measure policy and composition locals above are written on every
        // pass.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)

        // Title row
        val fillWidth: Modifier = Modifier.fillMaxWidth()
        val horizontalArrangement = Arrangement.SpaceBetween
        val verticalAlignment = Alignment.CenterVertically
        // The title row repeats the column setup with SpaceBetween and CenterVertically, so its
        // two children, the title and the badge, sit at opposite ends of the full width.
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = Y.W_2.a(horizontalArrangement, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowContent = X_2.i(fillWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, composer)
        q0.p_2.Q(setLocalMap, rowLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowContent, w0_2(composer), composer, 2058660585)
        p3_2.b(campaign.title, null, slateDark, k6.b(18), null, FontWeight.Black, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 200064, 0, 131026)
        val badgeColor = I0.B_2.c(4293916415L)
        // A new CampaignBadgeContent is built on every pass through this line and wrapped by
        // composableLambda under a fixed key.
        M2_2.a(null, e0.e_2.a(4f), badgeColor, 0L, 0.0f, 0.0f, null,
            composableLambda(composer, -1380032214, true, CampaignBadgeContent(campaign)), composer,
            12583296, 121)
        A.h_2.r(composer, false, true, false, false)

        // The group is opened and closed whether or not the description is shown, so the groups
        // after it keep the same position in both cases.
        composer.startReplaceableGroup(-1273300602)
        // Null and empty descriptions are both skipped; a description made only of spaces is still
        // shown.
        if (!campaign.description.isNullOrEmpty()) {
            val fontSize = k6.b(14)
            val color = I0.B_2.c(4282865001L)
            p3_2.b(campaign.description, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), color, fontSize, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-1273288956)
        val examplePhotos = campaign.example_photos
        val empty = Composer.Empty
        if (!examplePhotos.isNullOrEmpty()) {
            val title = H6.b(composer, AppResources.string.camp_example_photos_title)
            val fontSize = k6.b(10)
            val fontWeight = FontWeight.Bold
            val color = I0.B_2.c(4287931320L)
            val spacing = 8f
            p3_2.b(title, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, padding, 0.0f, spacing, 5), color, fontSize, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
            val photoSpacing = Y.j_2.g(spacing)
            composer.startReplaceableGroup(-1273276575)
            // The row content is rebuilt only when the campaign instance changes or nothing is
            // stored yet; token and the state holders are not compared, so a new token alone keeps
            // the old PhotoRowContent.
            val campaignChanged = composer.changedInstance(campaign)
            var photoRow = composer.rememberedValue()
            if (campaignChanged || photoRow == empty) {
                photoRow = PhotoRowContent(campaign, token, galleryImages, galleryInitialPage, showGallery)
                composer.updateRememberedValue(photoRow)
            }
            @Suppress("UNCHECKED_CAST")
            val photoRowContent = photoRow as Function1<LazyListScope, Unit>
            composer.endReplaceableGroup()
            U5.b(null, null, null, false, photoSpacing, null, null, false, photoRowContent, composer, 24576, 239)
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-1273222541)
        // `or` evaluates both calls every time; Composer.changed records the value it checks, so
        // short-circuiting would leave the second value unrecorded.
        val invalid = composer.changed(isCheckedIn) or composer.changedInstance(campaign)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == empty) {
            // The action captures isCheckedIn when it is created, which is why isCheckedIn is part
            // of the check above; otherwise a stale flag would decide the click.
            onClick = CheckInAction(isCheckedIn, campaign, selectedCampaign)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val checkInAction = onClick as Function0<Unit>
        composer.endReplaceableGroup()
        val buttonModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.j(fillWidth, 0.0f, padding,
            0.0f, 0.0f, 13), 42f)
        val buttonShape = e0.e_2.a(8f)
        // When isCheckedIn is true the colour pair uses I0.q_2.e as its second value, otherwise
        // fixed constants for both. The label gets no btnText, so CheckInButtonContent takes its
        // upload-label path.
        p0_2.a(checkInAction, buttonModifier, false, buttonShape,
            n0.S_2.a(I0.B_2.c(if (isCheckedIn) 4280640491L else 4294047225L), if (isCheckedIn) I0.q_2.e else I0.B_2.c(4287931320L), composer, 12), null,
            null, null, null, composableLambda(composer, -1810369893, true, CheckInButtonContent(isCheckedIn)),
            composer, 805306416, 484)
        A.h_2.r(composer, false, true, false, false)
    }
}
