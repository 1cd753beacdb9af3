/*
 * Draws the body of the campaign screen inside the given padding. It builds a full-size column
 * that starts with a banner when the user is not checked in, followed by a padded box. The box
 * shows one of two things, chosen by whether the selected-campaign state is null. When it is null,
 * the box shows the campaign list state: loading, error, an empty message, or the list itself.
 * Otherwise it shows the selected campaign's title, a close button, a photo pick button and, once
 * photoUris holds photos, the photo row and an upload button. The callbacks are cached in composer
 * slots, and every start group or start node call must be matched in the same order as the layout
 * nesting.
 */
package it.norradex.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import c.a
import O3.H6
import O3.P5
import O3.U5
import O3.v5

import P3.k6

import V0.X_2

import X0.i

import android.content.Context

import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.CampaignItem

import n0.M2_2
import n0.o2_2
import n0.p0_2
import n0.p3_2

import q0.w0_2
import Z.e

/**
 * Scaffold content of the campaign screen: the campaign list while no campaign is selected,
 * otherwise the selected campaign with photo picking and upload.
 */
internal class CampaignScreenContent(
    private val isCheckedIn: Boolean,
    private val selectedCampaignDelegate: MutableState<CampaignItem?>,
    private val campaignsStateDelegate: State<Any?>,
    private val slateDark: Long,
    private val token: String,
    private val galleryImagesDelegate: MutableState<List<String>>,
    private val galleryInitialPageDelegate: MutableIntState,
    private val showGalleryDelegate: MutableState<Boolean>,
    private val multiplePhotoPickerLauncher: ManagedActivityResultLauncher<*, *>,
    private val photoUris: SnapshotStateList<Uri>,
    private val viewModel: VirtusViewModel,
    private val context: Context,
    private val actionStateDelegate: State<Any?>,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Helpers called from the cached lambdas below. They take all their state as arguments, so the
     * lambdas only capture the holders they pass in.
     */
    companion object {
        /**
         * Builds a PickVisualMediaRequest limited to images through PickVisualMedia.ImageOnly and
         * hands it to the launcher's a. It is only reached through the onPick lambda of the pick
         * button.
         */
        fun openPhotoPicker(photoPickerLauncher: ManagedActivityResultLauncher<*, *>) {
            photoPickerLauncher.a(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        /**
         * Clears the selection first and then the picked photos. Both are snapshot state, so the
         * next recomposition falls back to the list branch with an empty photo list, and a later
         * campaign starts with no photos left over.
         */
        fun clearPhotoSelection(photoUris: SnapshotStateList<Uri>, selectedCampaignDelegate: MutableState<CampaignItem?>) {
            CampaignScreenKt.setSelectedCampaign(selectedCampaignDelegate, null)
            photoUris.clear()
        }

        /**
         * Reads the list size at each call, so the item count matches photoUris at the moment the
         * lazy list builds its content. For example, three picked photos give a count of 3, and an
         * empty list gives 0. PhotoItemsContent receives the same list, so each item reads from
         * the current entries.
         */
        fun addPhotoItems(photoUris: SnapshotStateList<Uri>, scope: LazyListScope) {
            val size = photoUris.size
            val photoItem = PhotoItemsContent(photoUris)
            Z.LazyListScopeDefaults.a(scope, size, y0.a_2(1637716313, photoItem, true))
        }
    }

    /**
     * Runs the composable body. paddingValues comes from the enclosing layout, and changed carries
     * the caller's change bits for that parameter, which are merged into dirty before the skip
     * test.
     */
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 2 and 4 carry the state of paddingValues. When the caller left both clear,
        // changed(paddingValues) chooses 4 or 2, so the skip test below always sees one of them set.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // This test passes only when bits 2 and 16 of dirty are set and bit 1 is clear, since 0x13
        // is 19 and 18 is 16 + 2. For example, changed = 16 with changed(paddingValues) false gives
        // dirty = 18, and only then is skipping consulted before returning early.
        if ((dirty and 0x13) == 18) {
            // Skipping happens only when the composer reports that it may skip. skipToGroupEnd
            // then leaves the previous output in place. In every other case the whole body below
            // is emitted again.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The bare Modifier is reused for the selected-campaign column and for the two spacing
        // calls around the pick button.
        val modifier = Modifier
        // This one fillMaxSize modifier is shared by the outer column (padded), the outer box, and
        // the loading, error and empty boxes.
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        val paddedModifier = fillMaxSize.padding(paddingValues)
        composer.startReplaceableGroup(-483455358)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        val columnMeasurePolicy = Y.u_2.a(verticalArrangement, horizontalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        // The key hash and the composition locals are read before the node is emitted, so they
        // describe this position in the composition. The same read-then-emit order repeats for
        // every layout below.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = i.b
        val columnContent = X_2.i(paddedModifier)
        // A new node is created only while the composer is inserting, that is, the first time this
        // position is composed. On later passes useNode reuses the existing node, so its state
        // survives recomposition.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, columnMeasurePolicy, composer)
        val setCompositionLocals = i.d
        q0.p_2.Q(setCompositionLocals, localMap, composer)
        val setCompositeKeyHash = i.f
        // The key hash is only written on insertion or when the stored value differs from the
        // current hash, which avoids an update on every pass.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)
        // This group is opened whether or not the banner is shown, so the slot layout after it
        // stays the same in both cases.
        composer.startReplaceableGroup(1019824149)
        if (!this.isCheckedIn) {
            // The banner background and its border colour both come from fixed constants. The
            // border width is 1.
            val errorColor = I0.B_2.c(4294898418L)
            val border: BorderStroke = v5.a(1, I0.B_2.c(4294888138L))
            M2_2.a(
                Modifier.fillMaxWidth(),
                null,
                errorColor,
                0L,
                0.0f,
                0.0f,
                border,
                CampaignScreenSingletons.lockedBanner,
                composer,
                14156166,
                58
            )
        }
        composer.endReplaceableGroup()
        // The spacing of 16 pads the inner box and sizes the two spacing calls in the
        // selected-campaign column.
        val spacing = 16f
        val boxModifier = androidx.compose.foundation.layout.b_2.g(fillMaxSize, spacing)
        composer.startReplaceableGroup(733328855)
        val boxMeasurePolicy = Y.o_2.c(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxContent = X_2.i(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, boxMeasurePolicy, composer)
        q0.p_2.Q(setCompositionLocals, boxLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            A.h_2.n(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, boxContent, w0_2(composer), composer, 2058660585)
        // A null campaign selects the list branch and a non-null one selects the detail branch.
        // Each branch opens its own group key, so switching between them replaces the content
        // instead of reusing slots from the other branch.
        val campaign: CampaignItem? = CampaignScreenKt.selectedCampaign(this.selectedCampaignDelegate)
        // Composer.Empty marks a slot that has never been written. Each cache block below compares
        // against it to decide whether to store a new lambda.
        val empty = Composer.Empty
        if (campaign == null) {
            composer.startReplaceableGroup(1861059098)
            // There are four outcomes: Loading, Error, Success, and any other value, which falls
            // to the last else and draws nothing.
            val campaignsState = CampaignScreenKt.campaignsState(this.campaignsStateDelegate)
            val center = Alignment.Center
            // Loading fills the box and centres its content, which is o2_2.a called with default
            // arguments.
            if (campaignsState is UiState.Loading) {
                composer.startReplaceableGroup(-355611533)
                composer.startReplaceableGroup(733328855)
                val loadingBoxPolicy = Y.o_2.c(center, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val loadingKeyHash = composer.compoundKeyHash
                val loadingLocalMap = composer.currentCompositionLocalMap
                val loadingContent = X_2.i(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                q0.p_2.Q(setMeasurePolicy, loadingBoxPolicy, composer)
                q0.p_2.Q(setCompositionLocals, loadingLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                    A.h_2.n(loadingKeyHash, composer, loadingKeyHash, setCompositeKeyHash)
                }
                A.h_2.o(0, loadingContent, w0_2(composer), composer, 2058660585)
                o2_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                A.h_2.r(composer, false, true, false, false)
                composer.endReplaceableGroup()
            } else if (campaignsState is UiState.Error) {
                composer.startReplaceableGroup(-355606602)
                composer.startReplaceableGroup(733328855)
                val errorBoxPolicy = Y.o_2.c(center, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val errorKeyHash = composer.compoundKeyHash
                val errorLocalMap = composer.currentCompositionLocalMap
                val errorContent = X_2.i(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                q0.p_2.Q(setMeasurePolicy, errorBoxPolicy, composer)
                q0.p_2.Q(setCompositionLocals, errorLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != errorKeyHash) {
                    A.h_2.n(errorKeyHash, composer, errorKeyHash, setCompositeKeyHash)
                }
                A.h_2.o(0, errorContent, w0_2(composer), composer, 2058660585)
                val errorMessage = (CampaignScreenKt.campaignsState(campaignsStateDelegate) as UiState.Error).message
                p3_2.b(
                    H6.a(
                        R.string.err_loading_data_msg,
                        arrayOf<Any?>(errorMessage),
                        composer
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
                    composer,
                    0,
                    0,
                    131070
                )
                A.h_2.r(composer, false, true, false, false)
                composer.endReplaceableGroup()
            } else if (campaignsState is UiState.Success<*>) {
                composer.startReplaceableGroup(1861503638)
                @Suppress("UNCHECKED_CAST")
                val campaigns = (CampaignScreenKt.campaignsState(campaignsStateDelegate) as UiState.Success<List<CampaignItem>>).data
                // An empty list shows the camp_empty_list text centred in a full-size box instead
                // of an empty lazy list.
                if (campaigns.isEmpty()) {
                    composer.startReplaceableGroup(1861476296)
                    composer.startReplaceableGroup(733328855)
                    val emptyBoxPolicy = Y.o_2.c(center, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val emptyKeyHash = composer.compoundKeyHash
                    val emptyLocalMap = composer.currentCompositionLocalMap
                    val emptyContent = X_2.i(fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    q0.p_2.Q(setMeasurePolicy, emptyBoxPolicy, composer)
                    q0.p_2.Q(setCompositionLocals, emptyLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                        A.h_2.n(emptyKeyHash, composer, emptyKeyHash, setCompositeKeyHash)
                    }
                    A.h_2.o(0, emptyContent, w0_2(composer), composer, 2058660585)
                    p3_2.b(
                        H6.b(composer, R.string.camp_empty_list),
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
                        composer,
                        384,
                        0,
                        131066
                    )
                    A.h_2.r(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                } else {
                    // A non-empty list is drawn as a lazy list whose items are spaced 12 apart.
                    composer.startReplaceableGroup(1861864168)
                    val spacedBySpacing = Y.j_2.g(12f)
                    composer.startReplaceableGroup(-355578916)
                    // The list content lambda is rebuilt when campaigns or isCheckedIn changes, or
                    // when nothing was stored yet. Otherwise the stored lambda is reused across
                    // recompositions.
                    val contentChanged = composer.changedInstance(campaigns) or composer.changed(isCheckedIn)
                    var rememberedList = composer.rememberedValue()
                    if (contentChanged || rememberedList == empty) {
                        // The builder passes the item count, a content-type lookup over campaigns
                        // and the item content to scope.e. For example, five campaigns produce a
                        // count of 5. Each item receives isCheckedIn, slateDark, token and the
                        // gallery and selection state holders.
                        rememberedList = { scope: LazyListScope ->
                            val defaultContentType = DefaultItemKey
                            val size = campaigns.size
                            val itemContentType = ItemContentTypeAt(defaultContentType, campaigns)
                            val itemContent = CampaignItemContent(
                                campaigns,
                                isCheckedIn,
                                slateDark,
                                token,
                                galleryImagesDelegate,
                                galleryInitialPageDelegate,
                                showGalleryDelegate,
                                selectedCampaignDelegate,
                            )
                            val lambda = y0.a_2(-632812321, itemContent, true)
                            scope.e(size, null, itemContentType, lambda)
                        }
                        composer.updateRememberedValue(rememberedList)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val listContent = rememberedList as (LazyListScope) -> Unit
                    composer.endReplaceableGroup()
                    U5.a(
                        null,
                        null,
                        null,
                        false,
                        spacedBySpacing,
                        null,
                        null,
                        false,
                        listContent,
                        composer,
                        24576,
                        239
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1867506168)
                composer.endReplaceableGroup()
            }
            // Closes the list branch group with key 1861059098. Any new state branch needs its own
            // start and end pair inside it.
            composer.endReplaceableGroup()
        } else {
            // The detail branch is a column that stacks the title row, a spacing call, the pick
            // button and another spacing call, followed by either the photo row with the upload
            // button or one more spacing call.
            composer.startReplaceableGroup(1867660517)
            composer.startReplaceableGroup(-483455358)
            val selectedColumnPolicy = Y.u_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val selectedKeyHash = composer.compoundKeyHash
            val selectedLocalMap = composer.currentCompositionLocalMap
            val selectedContent = X_2.i(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(setMeasurePolicy, selectedColumnPolicy, composer)
            q0.p_2.Q(setCompositionLocals, selectedLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != selectedKeyHash) {
                A.h_2.n(selectedKeyHash, composer, selectedKeyHash, setCompositeKeyHash)
            }
            A.h_2.o(0, selectedContent, w0_2(composer), composer, 2058660585)
            val fillMaxWidth = Modifier.fillMaxWidth()
            val rowArrangement = Arrangement.SpaceBetween
            val rowAlignment = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val rowMeasurePolicy = Y.W_2.a(rowArrangement, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val titleRowKeyHash = composer.compoundKeyHash
            val titleRowLocalMap = composer.currentCompositionLocalMap
            val titleRowContent = X_2.i(fillMaxWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(setMeasurePolicy, rowMeasurePolicy, composer)
            q0.p_2.Q(setCompositionLocals, titleRowLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                A.h_2.n(titleRowKeyHash, composer, titleRowKeyHash, setCompositeKeyHash)
            }
            A.h_2.o(0, titleRowContent, w0_2(composer), composer, 2058660585)
            // The !! depends on this branch having been chosen because the same accessor returned
            // non-null at the branch test during this composition.
            val openCampaign = CampaignScreenKt.selectedCampaign(this.selectedCampaignDelegate)!!
            val title = openCampaign.title
            val titleSize = k6.b(20)
            val titleWeight = FontWeight.Black
            // The title is drawn in slateDark with weight Black, and the row's SpaceBetween
            // arrangement pushes the close button to the far end.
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
                composer,
                200064,
                0,
                131026
            )
            // The close lambda is stored once with no keys compared. It keeps the photoUris and
            // selection holder it captured on the first composition.
            composer.startReplaceableGroup(2034860372)
            var rememberedClose = composer.rememberedValue()
            if (rememberedClose == empty) {
                rememberedClose = { clearPhotoSelection(photoUris, selectedCampaignDelegate) }
                composer.updateRememberedValue(rememberedClose)
            }
            @Suppress("UNCHECKED_CAST")
            val onClose = rememberedClose as () -> Unit
            composer.endReplaceableGroup()
            val singletons = CampaignScreenSingletons
            // Tapping the close icon runs clearPhotoSelection, which empties photoUris and
            // switches the screen back to the list.
            p0_2.g(
                onClose,
                null,
                false,
                null,
                null,
                singletons.closeIcon,
                composer,
                196614,
                30
            )
            A.h_2.r(composer, false, true, false, false)
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer)
            // The pick lambda is rebuilt only when the launcher instance changes, so taps always
            // go to the current launcher.
            composer.startReplaceableGroup(-917272456)
            val launcherChanged = composer.changedInstance(multiplePhotoPickerLauncher)
            var rememberedPick = composer.rememberedValue()
            if (launcherChanged || rememberedPick == empty) {
                rememberedPick = { openPhotoPicker(multiplePhotoPickerLauncher) }
                composer.updateRememberedValue(rememberedPick)
            }
            @Suppress("UNCHECKED_CAST")
            val onPick = rememberedPick as () -> Unit
            composer.endReplaceableGroup()
            // The pick button spans the width with a size argument of 52. The cornerSize of 12 is
            // shared with the upload button so both buttons have the same shape.
            val pickButtonModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 52f)
            val cornerSize = 12f
            p0_2.a(
                onPick,
                pickButtonModifier,
                false,
                e0.e_2.a(cornerSize),
                n0.S_2.a(this.slateDark, 0L, composer, 14),
                null,
                null,
                null,
                null,
                singletons.pickPhotosLabel,
                composer,
                805306416,
                484
            )
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer)
            // The photo row and upload button appear only once at least one photo is in photoUris.
            // Otherwise a single spacing call takes their place.
            if (!photoUris.isEmpty()) {
                composer.startReplaceableGroup(1630015990)
                val photoRowModifier = Y.ColumnScopeInstance.a()
                val photoSpacing = 8f
                val spacedBySpacing = Y.j_2.g(photoSpacing)
                composer.startReplaceableGroup(-917247253)
                // This lambda is also stored with no keys. It stays current because addPhotoItems
                // reads photoUris each time it runs rather than capturing a size.
                var rememberedPhotos = composer.rememberedValue()
                if (rememberedPhotos == empty) {
                    rememberedPhotos = { scope: LazyListScope -> addPhotoItems(photoUris, scope) }
                    composer.updateRememberedValue(rememberedPhotos)
                }
                @Suppress("UNCHECKED_CAST")
                val photosContent = rememberedPhotos as (LazyListScope) -> Unit
                composer.endReplaceableGroup()
                U5.a(
                    photoRowModifier,
                    null,
                    null,
                    false,
                    spacedBySpacing,
                    null,
                    null,
                    false,
                    photosContent,
                    composer,
                    100687872,
                    238
                )
                // The upload lambda is rebuilt when the viewModel or context instance changes. It
                // reads the selected campaign when tapped, not when composed, so the id sent is
                // the one selected at tap time. The photo list passed is the live photoUris.
                composer.startReplaceableGroup(-917214732)
                val uploadChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
                var rememberedUpload = composer.rememberedValue()
                if (uploadChanged || rememberedUpload == empty) {
                    rememberedUpload = {
                        val selected = CampaignScreenKt.selectedCampaign(selectedCampaignDelegate)!!
                        viewModel.uploadCampaignPhotos(context, selected.id, photoUris)
                    }
                    composer.updateRememberedValue(rememberedUpload)
                }
                @Suppress("UNCHECKED_CAST")
                val onUpload = rememberedUpload as () -> Unit
                composer.endReplaceableGroup()
                // The top margin reuses photoSpacing, which is 8. The other three sides are 0.
                val margin = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 56f),
                    0f,
                    photoSpacing,
                    0f,
                    0f,
                    13
                )
                // The button is disabled only while the action state is Loading, which blocks
                // repeated taps during a request. Every other value, including null or Error,
                // enables it.
                val enabled = CampaignScreenKt.actionState(actionStateDelegate) !is UiState.Loading
                val uploadColors = n0.S_2.a(I0.B_2.c(4278556265L), 0L, composer, 14)
                // The button label gets photoUris and the action state holder, so its text can
                // follow the photo count and the request state.
                val uploadLabel = composableLambda(composer, 1603092582, true, SendPhotosButtonContent(photoUris, actionStateDelegate))
                p0_2.a(
                    onUpload,
                    margin,
                    enabled,
                    e0.e_2.a(cornerSize),
                    uploadColors,
                    null,
                    null,
                    null,
                    null,
                    uploadLabel,
                    composer,
                    805306416,
                    480
                )
                composer.endReplaceableGroup()
            } else {
                // The empty-photos case gets its own group key, so adding the first photo replaces
                // this spacing call instead of reusing its slots.
                composer.startReplaceableGroup(1631936285)
                P5.a(Y.ColumnScopeInstance.a(), composer)
                composer.endReplaceableGroup()
            }
            A.h_2.r(composer, false, true, false, false)
            composer.endReplaceableGroup()
        }
        // The last two calls close the box and then the outer column, the reverse of the order in
        // which they were opened.
        A.h_2.r(composer, false, true, false, false)
        A.h_2.r(composer, false, true, false, false)
    }
}
