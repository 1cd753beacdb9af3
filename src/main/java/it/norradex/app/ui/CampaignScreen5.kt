package it.norradex.app.ui

import q0.*
import c.a
import O3.H6
import O3.P5
import O3.U5
import O3.c7
import O3.v5

import P3.k6

import U.r_2

import V0.X_2

import X0.i

import Y.P_2

import android.content.Context

import androidx.compose.foundation.layout.FillElement

import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.CampaignItem

import n0.M2_2
import n0.o2_2
import n0.p0_2
import n0.p3_2

import q0.O0_2
import q0.l_2
import q0.w0_2
import Z.e

/**
 * Scaffold content of the campaign screen: the campaign list while no campaign is selected,
 * otherwise the selected campaign with photo picking and upload.
 */
internal class CampaignScreen5(
    private val isCheckedIn: Boolean,
    private val selectedCampaignDelegate: q0.V_2<CampaignItem?>,
    private val campaignsStateDelegate: O0_2,
    private val slateDark: Long,
    private val token: String,
    private val galleryImagesDelegate: q0.V_2<List<String>>,
    private val galleryInitialPageDelegate: q0.U_2,
    private val showGalleryDelegate: q0.V_2<Boolean>,
    private val multiplePhotoPickerLauncher: c.h_2,
    private val photoUris: A0.u_2,
    private val viewModel: VirtusViewModel,
    private val context: Context,
    private val actionStateDelegate: O0_2,
) : (P_2, l_2, Int) -> Unit {

    companion object {
        /**
         * Used as the click action of the photo pick button.
         */
        fun openPhotoPicker(photoPickerLauncher: c.h_2) {
            photoPickerLauncher.a(c7.a())
        }

        /**
         * The selection is cleared before the photos. With the selection null, the next pass shows
         * the campaign list again. Emptying photoUris means the next campaign opened starts
         * without photos.
         */
        fun clearPhotoSelection(photoUris: A0.u_2, selectedCampaignDelegate: q0.V_2<CampaignItem?>) {
            CampaignScreenKt.setSelectedCampaign(selectedCampaignDelegate, null)
            photoUris.clear()
        }

        /**
         * Adds one item per entry in photoUris. The count is read when the scope is filled, so it
         * matches photoUris at that moment.
         */
        fun addPhotoItems(photoUris: A0.u_2, scope: Z.v_2) {
            val size = photoUris.size
            val photoItem = CampaignScreen5PhotosBlock(photoUris)
            Z.LazyListScopeDefaults.a(scope, size, y0.a_2(1637716313, photoItem, true))
        }
    }

    /**
     * The padding comes from the surrounding scaffold. It is applied to the outer column so that
     * content clears the bars.
     */
    override fun invoke(
        paddingValues: P_2,
        composer: l_2,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 2 and 4 carry the state of paddingValues. When the caller left both clear,
        // f(paddingValues) chooses 4 or 2, so the skip test below always sees one of them set.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if ((composer as q0.o_2).f(paddingValues)) 4 else 2)
        }
        // This test passes only when bits 2 and 16 of dirty are set and bit 1 is clear, since 0x13
        // is 19 and 18 is 16 + 2. For example, changed = 16 with f(paddingValues) false gives
        // dirty = 18, and only then is B() consulted before returning early.
        if ((dirty and 0x13) == 18) {
            val skipping = composer as q0.o_2
            if (skipping.B()) {
                skipping.O()
                return
            }
        }
        val modifier = C0.l_2.a
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val paddedModifier = androidx.compose.foundation.layout.b_2.f(fillMaxSize, paddingValues)
        val nc = composer as q0.o_2
        nc.T(-483455358)
        val verticalArrangement = Y.j_2.c
        val horizontalAlignment = C0.b_2.W
        val column = Y.u_2.a(verticalArrangement, horizontalAlignment, nc)
        nc.T(-1323940314)
        val density = nc.P
        val composition = nc.n()
        val init = i.b
        val composableLambda = X_2.i(paddedModifier)
        nc.W()
        if (nc.O) {
            nc.m(init)
        } else {
            nc.i0()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, column, nc)
        val setCompositionLocals = i.d
        q0.p_2.Q(setCompositionLocals, composition, nc)
        val setCompositeKeyHash = i.f
        if (nc.O || nc.J() != density) {
            A.h_2.n(density, nc, density, setCompositeKeyHash)
        }
        A.h_2.o(0, composableLambda, w0_2(nc), nc, 2058660585)
        nc.T(1019824149)
        // The red banner appears only when the user is not checked in. The content below it is
        // still drawn in both cases.
        if (!this.isCheckedIn) {
            val errorColor = I0.B_2.c(4294898418L)
            val border: r_2 = v5.a(1, I0.B_2.c(4294888138L))
            M2_2.a(
                androidx.compose.foundation.layout.c_2.a,
                null,
                errorColor,
                0L,
                0.0f,
                0.0f,
                border,
                `ComposableSingletons$CampaignScreenKt`.INSTANCE.`getLambda_1$app_release`(),
                nc,
                14156166,
                58
            )
        }
        nc.r(false)
        // This 16 is used both as the padding around the content box and as the height of the
        // spacers between buttons.
        val spacing = 16f
        val ncPadding = androidx.compose.foundation.layout.b_2.g(fillMaxSize, spacing)
        nc.T(733328855)
        val boxMeasurePolicy = Y.o_2.c(C0.b_2.L, false, nc)
        nc.T(-1323940314)
        val density2 = nc.P
        val composition2 = nc.n()
        val composable2 = X_2.i(ncPadding)
        nc.W()
        if (nc.O) {
            nc.m(init)
        } else {
            nc.i0()
        }
        q0.p_2.Q(setMeasurePolicy, boxMeasurePolicy, nc)
        q0.p_2.Q(setCompositionLocals, composition2, nc)
        if (nc.O || nc.J() != density2) {
            A.h_2.n(density2, nc, density2, setCompositeKeyHash)
        }
        A.h_2.o(0, composable2, w0_2(nc), nc, 2058660585)
        // A null selection shows the campaign list. A non-null selection shows that campaign's
        // photo controls.
        val campaign: CampaignItem? = CampaignScreenKt.selectedCampaign(this.selectedCampaignDelegate)
        val empty = q0.k_2.a
        if (campaign == null) {
            nc.T(1861059098)
            val campaignsState = CampaignScreenKt.campaignsState(this.campaignsStateDelegate)
            val center = C0.b_2.P
            // Loading, Error and Success each draw centered or listed content. Any other state
            // draws nothing inside the box.
            if (campaignsState is UiState.Loading) {
                nc.T(-355611533)
                nc.T(733328855)
                val boxMeasurePolicy2 = Y.o_2.c(center, false, nc)
                nc.T(-1323940314)
                val density3 = nc.P
                val composition3 = nc.n()
                val composable3 = X_2.i(fillMaxSize)
                nc.W()
                if (nc.O) {
                    nc.m(init)
                } else {
                    nc.i0()
                }
                q0.p_2.Q(setMeasurePolicy, boxMeasurePolicy2, nc)
                q0.p_2.Q(setCompositionLocals, composition3, nc)
                if (nc.O || nc.J() != density3) {
                    A.h_2.n(density3, nc, density3, setCompositeKeyHash)
                }
                A.h_2.o(0, composable3, w0_2(nc), nc, 2058660585)
                o2_2.a(null, 0L, 0.0f, 0L, 0, nc, 0, 31)
                A.h_2.r(nc, false, true, false, false)
                nc.r(false)
            } else if (campaignsState is UiState.Error) {
                nc.T(-355606602)
                nc.T(733328855)
                val boxMeasurePolicy3 = Y.o_2.c(center, false, nc)
                nc.T(-1323940314)
                val density4 = nc.P
                val composition4 = nc.n()
                val composable4 = X_2.i(fillMaxSize)
                nc.W()
                if (nc.O) {
                    nc.m(init)
                } else {
                    nc.i0()
                }
                q0.p_2.Q(setMeasurePolicy, boxMeasurePolicy3, nc)
                q0.p_2.Q(setCompositionLocals, composition4, nc)
                if (nc.O || nc.J() != density4) {
                    A.h_2.n(density4, nc, density4, setCompositeKeyHash)
                }
                A.h_2.o(0, composable4, w0_2(nc), nc, 2058660585)
                // The error message is passed as the only format argument of err_loading_data_msg.
                val errorMessage = (CampaignScreenKt.campaignsState(campaignsStateDelegate) as UiState.Error).message
                p3_2.b(
                    H6.a(
                        R.string.err_loading_data_msg,
                        arrayOf<Any?>(errorMessage),
                        nc
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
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
                    nc,
                    0,
                    0,
                    131070
                )
                A.h_2.r(nc, false, true, false, false)
                nc.r(false)
            } else if (campaignsState is UiState.Success<*>) {
                nc.T(1861503638)
                // Success data must be a List<CampaignItem>. The cast is unchecked, so a list of
                // another element type would only fail when an item is read.
                @Suppress("UNCHECKED_CAST")
                val camps = (CampaignScreenKt.campaignsState(campaignsStateDelegate) as UiState.Success<List<CampaignItem>>).data
                // An empty list shows the camp_empty_list text instead of an empty scrolling list.
                if (camps.isEmpty()) {
                    nc.T(1861476296)
                    nc.T(733328855)
                    val boxMeasurePolicy4 = Y.o_2.c(center, false, nc)
                    nc.T(-1323940314)
                    val density5 = nc.P
                    val composition5 = nc.n()
                    val composable5 = X_2.i(fillMaxSize)
                    nc.W()
                    if (nc.O) {
                        nc.m(init)
                    } else {
                        nc.i0()
                    }
                    q0.p_2.Q(setMeasurePolicy, boxMeasurePolicy4, nc)
                    q0.p_2.Q(setCompositionLocals, composition5, nc)
                    if (nc.O || nc.J() != density5) {
                        A.h_2.n(density5, nc, density5, setCompositeKeyHash)
                    }
                    A.h_2.o(0, composable5, w0_2(nc), nc, 2058660585)
                    p3_2.b(
                        H6.b(nc, R.string.camp_empty_list),
                        null,
                        I0.q_2.c,
                        0L,
                        null,
                        null,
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
                        nc,
                        384,
                        0,
                        131066
                    )
                    A.h_2.r(nc, false, true, false, false)
                    nc.r(false)
                } else {
                    nc.T(1861864168)
                    // Cards in the list are spaced 12 apart.
                    val spacedBySpacing = Y.j_2.g(12f)
                    nc.T(-355578916)
                    // The list content lambda is rebuilt when camps or isCheckedIn changes, or
                    // when nothing was stored yet. Otherwise the stored lambda is reused across
                    // recompositions.
                    val contentChanged = nc.h(camps) or nc.g(isCheckedIn)
                    var slot2 = nc.J()
                    if (contentChanged || slot2 == empty) {
                        slot2 = { scope: Z.v_2 ->
                            val defaultContentType = CampaignScreen5DefaultContentType.INSTANCE
                            val size = camps.size
                            val itemContentType = CampaignScreen5ItemsBlock(defaultContentType, camps)
                            val itemContent = CampaignScreen5ItemContent(
                                camps,
                                isCheckedIn,
                                slateDark,
                                token,
                                galleryImagesDelegate,
                                galleryInitialPageDelegate,
                                showGalleryDelegate,
                                selectedCampaignDelegate,
                            )
                            val lambda = y0.a_2(-632812321, itemContent, true)
                            (scope as Z.h_2).e(size, null, itemContentType, lambda)
                        }
                        nc.f0(slot2)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val slot4 = slot2 as (Z.v_2) -> Unit
                    nc.r(false)
                    U5.a(
                        null,
                        null,
                        null,
                        false,
                        spacedBySpacing,
                        null,
                        null,
                        false,
                        slot4,
                        nc,
                        24576,
                        239
                    )
                    nc.r(false)
                }
                nc.r(false)
            } else {
                nc.T(1867506168)
                nc.r(false)
            }
            nc.r(false)
        } else {
            nc.T(1867660517)
            nc.T(-483455358)
            val column2 = Y.u_2.a(verticalArrangement, horizontalAlignment, nc)
            nc.T(-1323940314)
            val density6 = nc.P
            val composition6 = nc.n()
            val composable6 = X_2.i(modifier)
            nc.W()
            if (nc.O) {
                nc.m(init)
            } else {
                nc.i0()
            }
            q0.p_2.Q(setMeasurePolicy, column2, nc)
            q0.p_2.Q(setCompositionLocals, composition6, nc)
            if (nc.O || nc.J() != density6) {
                A.h_2.n(density6, nc, density6, setCompositeKeyHash)
            }
            A.h_2.o(0, composable6, w0_2(nc), nc, 2058660585)
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            val rowArrangement = Y.j_2.f
            val rowAlignment = C0.b_2.U
            nc.T(693286680)
            val rowMeasurePolicy = Y.W_2.a(rowArrangement, rowAlignment, nc)
            nc.T(-1323940314)
            val density7 = nc.P
            val composition7 = nc.n()
            val composable8 = X_2.i(fillMaxWidth)
            nc.W()
            if (nc.O) {
                nc.m(init)
            } else {
                nc.i0()
            }
            q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, nc)
            q0.p_2.Q(setCompositionLocals, composition7, nc)
            if (nc.O || nc.J() != density7) {
                A.h_2.n(density7, nc, density7, setCompositeKeyHash)
            }
            A.h_2.o(0, composable8, w0_2(nc), nc, 2058660585)
            // This branch is entered only when the selection read above was non-null. The
            // selection is read again here and must still be set.
            val campaign2 = CampaignScreenKt.selectedCampaign(this.selectedCampaignDelegate)!!
            val title = campaign2.title
            val titleSize = k6.b(20)
            val titleWeight = k1.k_2.S
            p3_2.b(
                title,
                null,
                this.slateDark,
                titleSize,
                null,
                titleWeight,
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
                nc,
                200064,
                0,
                131026
            )
            nc.T(2034860372)
            var slot8 = nc.J()
            // Built once when nothing is stored yet. Later passes reuse it, because no key is
            // checked here.
            if (slot8 == empty) {
                slot8 = { clearPhotoSelection(photoUris, selectedCampaignDelegate) }
                nc.f0(slot8)
            }
            @Suppress("UNCHECKED_CAST")
            val slot2d = slot8 as () -> Unit
            nc.r(false)
            val singletons = `ComposableSingletons$CampaignScreenKt`.INSTANCE
            p0_2.g(
                slot2d,
                null,
                false,
                null,
                null,
                singletons.`getLambda_2$app_release`(),
                nc,
                196614,
                30
            )
            A.h_2.r(nc, false, true, false, false)
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), nc)
            nc.T(-917272456)
            // Rebuilt when the launcher instance changes, so a click always uses the current
            // launcher.
            val contentChanged2 = nc.h(multiplePhotoPickerLauncher)
            var slot5e = nc.J()
            if (contentChanged2 || slot5e == empty) {
                slot5e = { openPhotoPicker(multiplePhotoPickerLauncher) }
                nc.f0(slot5e)
            }
            @Suppress("UNCHECKED_CAST")
            val slot3d = slot5e as () -> Unit
            nc.r(false)
            // The pick button fills the width and is 52 tall. The upload button below is 56 tall
            // with a top margin of 8.
            val pickButtonModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 52f)
            // The same corner size of 12 is used by both the pick button and the upload button.
            val f10 = 12f
            p0_2.a(
                slot3d,
                pickButtonModifier,
                false,
                e0.e_2.a(f10),
                n0.S_2.a(this.slateDark, 0L, nc, 14),
                null,
                null,
                null,
                null,
                singletons.`getLambda_3$app_release`(),
                nc,
                805306416,
                484
            )
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), nc)
            // The thumbnail row and the upload button appear only after at least one photo has
            // been chosen.
            if (!photoUris.isEmpty()) {
                nc.T(1630015990)
                val field = Y.ColumnScopeInstance.a()
                val spaceZ = 8f
                // Thumbnails in the row are spaced 8 apart.
                val spacedBySpacing = Y.j_2.g(spaceZ)
                nc.T(-917247253)
                var slotI3 = nc.J()
                if (slotI3 == empty) {
                    // Built once when nothing is stored. It captures photoUris itself rather than
                    // its current contents.
                    slotI3 = { scope: Z.v_2 -> addPhotoItems(photoUris, scope) }
                    nc.f0(slotI3)
                }
                @Suppress("UNCHECKED_CAST")
                val slotR = slotI3 as (Z.v_2) -> Unit
                nc.r(false)
                U5.a(
                    field,
                    null,
                    null,
                    false,
                    spacedBySpacing,
                    null,
                    null,
                    false,
                    slotR,
                    nc,
                    100687872,
                    238
                )
                nc.T(-917214732)
                // The upload action is rebuilt only when viewModel or context changes. The
                // selected campaign is read when the button is clicked, not when the lambda is
                // built, so its id matches the campaign on screen at click time.
                val viewModelChanged = nc.h(viewModel) or nc.h(context)
                var viewInstance = nc.J()
                if (viewModelChanged || viewInstance == empty) {
                    viewInstance = {
                        val selected = CampaignScreenKt.selectedCampaign(selectedCampaignDelegate)!!
                        viewModel.uploadCampaignPhotos(context, selected.id, photoUris)
                    }
                    nc.f0(viewInstance)
                }
                @Suppress("UNCHECKED_CAST")
                val slot2g = viewInstance as () -> Unit
                nc.r(false)
                // The top margin reuses spaceZ, which is 8. The other three sides are 0.
                val margin = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 56f),
                    0f,
                    spaceZ,
                    0f,
                    0f,
                    13
                )
                // The upload button stays disabled while actionState is Loading. Without this,
                // repeated taps would start overlapping uploads of the same photoUris.
                val enabled = CampaignScreenKt.actionState(actionStateDelegate) !is UiState.Loading
                val slot5i = n0.S_2.a(I0.B_2.c(4278556265L), 0L, nc, 14)
                // The button content gets photoUris and actionStateDelegate, so its label can
                // follow the photo count and the upload state.
                val f22 = y0.f_2.b(nc, 1603092582, CampaignScreen5Content(photoUris, actionStateDelegate))
                p0_2.a(
                    slot2g,
                    margin,
                    enabled,
                    e0.e_2.a(f10),
                    slot5i,
                    null,
                    null,
                    null,
                    null,
                    f22,
                    nc,
                    805306416,
                    480
                )
                nc.r(false)
            } else {
                nc.T(1631936285)
                P5.a(Y.ColumnScopeInstance.a(), nc)
                nc.r(false)
            }
            A.h_2.r(nc, false, true, false, false)
            nc.r(false)
        }
        A.h_2.r(nc, false, true, false, false)
        A.h_2.r(nc, false, true, false, false)
    }
}
