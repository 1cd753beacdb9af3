package it.norradex.app.ui

import q0.*
import L4.f_2
import O3.H6
import O3.U5
import P3.k6
import V0.X_2
import X0.i
import Y.Q_2
import androidx.compose.foundation.layout.FillElement
import it.norradex.app.AppResources
import it.norradex.app.network.CampaignItem
import n0.M2_2
import n0.p0_2
import n0.p3_2
import q0.l_2
import q0.w0_2

/**
 * Card body for one campaign, top to bottom: title row with badge, optional description, optional
 * example photo row, check-in button.
 */
internal class CampaignCardContent(
    private val campaign: CampaignItem,
    private val isCheckedIn: Boolean,
    private val slateDark: Long,
    private val token: String,
    private val galleryImages: q0.V_2<List<String>>,
    private val galleryInitialPage: q0.U_2,
    private val showGallery: q0.V_2<Boolean>,
    private val selectedCampaign: q0.V_2<CampaignItem?>
) : Function3<Y.v_2, l_2, Int, Unit> {
    override fun invoke(
        card: Y.v_2,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer as q0.o_2
        if ((changed and 17) == 16 && composerImpl.B()) {
            composerImpl.O()
            return
        }
        val modifier = C0.l_2.a
        val padding = 16f
        // 16 pads every side of the column and is reused as the top gap above the photo title and
        // the button.
        val columnModifier = androidx.compose.foundation.layout.b_2.g(modifier, padding)

        // Column layout
        composerImpl.T(-483455358)
        val columnMeasurePolicy = Y.u_2.a(Y.j_2.c, C0.b_2.W, composerImpl)
        composerImpl.T(-1323940314)
        val compositeKeyHash = composerImpl.P
        val compositionLocalMap = composerImpl.n()
        val nodeFactory = i.b
        val columnContent = X_2.i(columnModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, columnMeasurePolicy, composerImpl)
        val setLocalMap = i.d
        q0.p_2.Q(setLocalMap, compositionLocalMap, composerImpl)
        val setCompositeKeyHash = i.f
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composerImpl), composerImpl, 2058660585)

        // Title row
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val horizontalArrangement = Y.j_2.f
        val verticalAlignment = C0.b_2.U
        composerImpl.T(693286680)
        val rowMeasurePolicy = Y.W_2.a(horizontalArrangement, verticalAlignment, composerImpl)
        composerImpl.T(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.n()
        val rowContent = X_2.i(fillWidth)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, composerImpl)
        q0.p_2.Q(setLocalMap, rowLocalMap, composerImpl)
        if (composerImpl.O || composerImpl.J() != rowKeyHash) {
            A.h_2.n(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, rowContent, w0_2(composerImpl), composerImpl, 2058660585)
        p3_2.b(campaign.title, null, slateDark, k6.b(18), null, k1.k_2.S, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, 200064, 0, 131026)
        // CampaignBadgeContent draws the badge text; the surface only adds the colour and 4-unit
        // rounded corners.
        val badgeColor = I0.B_2.c(4293916415L)
        M2_2.a(null, e0.e_2.a(4f), badgeColor, 0L, 0.0f, 0.0f, null,
            y0.f_2.b(composerImpl, -1380032214, CampaignBadgeContent(campaign)), composerImpl,
            12583296, 121)
        A.h_2.r(composerImpl, false, true, false, false)

        composerImpl.T(-1273300602)
        // Null and empty descriptions are both skipped, so no 8-unit top gap is left above missing
        // text.
        if (!campaign.description.isNullOrEmpty()) {
            val fontSize = k6.b(14)
            val color = I0.B_2.c(4282865001L)
            p3_2.b(campaign.description, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), color, fontSize, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056)
        }
        composerImpl.r(false)

        composerImpl.T(-1273288956)
        val examplePhotos = campaign.example_photos
        val empty = q0.k_2.a
        // A null or empty example_photos hides both the title and the row. PhotoRowContent's !!
        // depends on this check.
        if (!examplePhotos.isNullOrEmpty()) {
            val title = H6.b(composerImpl, AppResources.string.camp_example_photos_title)
            val fontSize = k6.b(10)
            val fontWeight = k1.k_2.Q
            val color = I0.B_2.c(4287931320L)
            val spacing = 8f
            p3_2.b(title, androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, padding, 0.0f, spacing, 5), color, fontSize, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200112, 0, 131024)
            val photoSpacing = Y.j_2.g(spacing)
            composerImpl.T(-1273276575)
            val campaignChanged = composerImpl.h(campaign)
            var photoRow = composerImpl.J()
            // The row content keeps a reference to campaign and its photo list, so it is rebuilt
            // whenever campaign changes.
            if (campaignChanged || photoRow == empty) {
                photoRow = PhotoRowContent(campaign, token, galleryImages, galleryInitialPage, showGallery)
                composerImpl.f0(photoRow)
            }
            @Suppress("UNCHECKED_CAST")
            val photoRowContent = photoRow as Function1<Z.v_2, Unit>
            composerImpl.r(false)
            U5.b(null, null, null, false, photoSpacing, null, null, false, photoRowContent, composerImpl, 24576, 239)
        }
        composerImpl.r(false)

        composerImpl.T(-1273222541)
        // Rebuilt when either isCheckedIn or campaign changes; otherwise the action would keep an
        // old isCheckedIn and ignore clicks after check-in.
        val invalid = composerImpl.g(isCheckedIn) or composerImpl.h(campaign)
        var onClick = composerImpl.J()
        if (invalid || onClick == empty) {
            onClick = CheckInAction(isCheckedIn, campaign, selectedCampaign)
            composerImpl.f0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val checkInAction = onClick as Function0<Unit>
        composerImpl.r(false)
        // Full width, 16 of top padding and a fixed height of 42.
        val buttonModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.j(fillWidth, 0.0f, padding,
            0.0f, 0.0f, 13), 42f)
        val buttonShape = e0.e_2.a(8f)
        @Suppress("UNUSED_VARIABLE")
        val contentPadding: Q_2 = n0.S_2.a
        // Container and content colours both follow isCheckedIn. In the checked-in state the
        // content colour is I0.q_2.e.
        p0_2.a(checkInAction, buttonModifier, false, buttonShape,
            n0.S_2.a(I0.B_2.c(if (isCheckedIn) 4280640491L else 4294047225L), if (isCheckedIn) I0.q_2.e else I0.B_2.c(4287931320L), composerImpl, 12), null,
            null, null, null, y0.f_2.b(composerImpl, -1810369893, CheckInButtonContent(isCheckedIn)),
            composerImpl, 805306416, 484)
        A.h_2.r(composerImpl, false, true, false, false)
    }
}
