/*
 * Lays out the VOC screen body as a box padded by the given padding values, with animated size
 * changes. Inside it, one view is chosen by the shared navigation state: the list, the add form,
 * or the edit form for the selected item. The callbacks handed to each view are built once per
 * composition slot and then reused. The companion functions hold the matching state writes:
 * editing stores the item before switching to EDIT, and going back or closing resets to LIST. The
 * groups and the layout node opened during invoke are closed in reverse order at its end.
 */
package it.norradex.app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import q0.w0_2 as SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import V0.X_2.i as modifierMaterializerOf
import it.norradex.app.ui.VocComposeUiNode as ComposeUiNode
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.VocItem

internal class VocScreenContent(
    private val viewModel: VirtusViewModel,
    private val navStateDelegate: MutableState<VocNavState>,
    private val selectedVocDelegate: MutableState<VocItem?>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        var changedVar = changed
        // When the caller has not reported whether the padding changed, the composer is asked: 0x4
        // marks it changed and 0x2 unchanged.
        if ((changedVar and 0x6) == 0) {
            val paddingChanged = composer.changed(paddingValues)
            if (paddingChanged) changedVar = changedVar or 0x4 else changedVar = changedVar or 0x2
        }
        // Skipping needs the padding unchanged (0x2), the 0x10 bit set, the 0x1 bit clear and a
        // composer that allows it. For example, changed = 0x12 skips.
        if ((changedVar and 0x13) == 0x12) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val boxModifier = Modifier.padding(paddingValues).animateContentSize()
        composer.startReplaceableGroup(733328855)
        val measurePolicy = Y.o_2.c(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializedModifier = modifierMaterializerOf(boxModifier)
        // A new node is created only while inserting. On recomposition the existing node is
        // reused, and the following calls apply the measure policy and the composition locals to
        // it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
        q0.p_2.Q(ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap, composer)
        // The compound key hash is remembered and pushed to the node only on insertion or when it
        // differs from the stored one, so it is not written on every recomposition.
        var composerChanged: Boolean = composer.inserting
        if (!composerChanged) composerChanged =
            composer.rememberedValue() != compoundKeyHash
        if (composerChanged) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }

        materializedModifier(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // Reading the delegate's value here makes this content recompose whenever the navigation
        // state changes.
        val navState = navStateDelegate.value
        when (navState) {
            VocNavState.ADD -> {
                composer.startReplaceableGroup(1978187697)
                composer.startReplaceableGroup(1978189060)
                var rememberedBack = composer.rememberedValue()
                // The callback is built only while the slot is empty, so the same instance
                // survives recompositions of the ADD branch.
                if (rememberedBack == Composer.Empty) {
                    val newRemembered = ScreenCallbackDispatcher(navStateDelegate, 6)
                    composer.updateRememberedValue(newRemembered)
                    rememberedBack = newRemembered
                }
                val onBackToList = rememberedBack as () -> Unit
                composer.endReplaceableGroup()
                AddVocView(
                    viewModel,
                    onBackToList,
                    composer,
                    0x30,
                )
                composer.endReplaceableGroup()
            }
            VocNavState.EDIT -> {
                composer.startReplaceableGroup(1194403410)
                val selectedVoc = selectedVocDelegate.value
                // With no selected item the EDIT branch draws nothing, but its group still opens
                // and closes, so the group structure stays balanced.
                if (selectedVoc != null) {
                    composer.startReplaceableGroup(-23458589)
                    var rememberedBack = composer.rememberedValue()
                    if (rememberedBack == Composer.Empty) {
                        val newRemembered = ScreenCallbackDispatcher(navStateDelegate, 7)
                        composer.updateRememberedValue(newRemembered)
                        rememberedBack = newRemembered
                    }
                    val onBackToList = rememberedBack as () -> Unit
                    composer.endReplaceableGroup()
                    EditVocView(
                        viewModel,
                        selectedVoc,
                        onBackToList,
                        composer,
                        0x180,
                    )
                }
                composer.endReplaceableGroup()
            }
            VocNavState.LIST -> {
                composer.startReplaceableGroup(1978177200)
                composer.startReplaceableGroup(1978179779)
                var rememberedBack = composer.rememberedValue()
                if (rememberedBack == Composer.Empty) {
                    val newRemembered = ScreenCallbackDispatcher(navStateDelegate, 5)
                    composer.updateRememberedValue(newRemembered)
                    rememberedBack = newRemembered
                }
                val onAddClick = rememberedBack as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1978182049)
                var rememberedEdit = composer.rememberedValue()
                // The edit callback is built from both the selection holder and the navigation
                // holder. Like the add callback, it is created only once for this slot.
                if (rememberedEdit == Composer.Empty) {
                    rememberedEdit =
                        MixedCallback(selectedVocDelegate, 0, navStateDelegate)
                    composer.updateRememberedValue(rememberedEdit)
                }
                val editCallback = rememberedEdit as (VocItem) -> Unit
                composer.endReplaceableGroup()
                VocListView(
                    viewModel,
                    onAddClick,
                    editCallback,
                    composer,
                    0x1B0,
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // The group is opened and closed before the throw, so no group is left pending.
                composer.startReplaceableGroup(1978175872)
                composer.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
            }
        }
        // The closing order mirrors the opening: the content group, then the node, then the two
        // layout groups started before the measure policy.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    companion object {
        /** Selecting a VOC in the list opens it in the edit view. */
        fun onVocEdit(selectedVocDelegate: MutableState<VocItem?>, navStateDelegate: MutableState<VocNavState>, voc: VocItem) {
            // The item is stored before the state switches to EDIT, so whatever reacts to EDIT
            // finds the selection already set.
            selectedVocDelegate.value = voc
            navStateDelegate.value = VocNavState.EDIT
        }

        /**
         * This has the same effect as onCloseList: both reset the state to LIST whatever the
         * current state is.
         */
        fun onBackToList(navStateDelegate: MutableState<VocNavState>) {
            navStateDelegate.value = VocNavState.LIST
        }

        fun onAddClick(navStateDelegate: MutableState<VocNavState>) {
            navStateDelegate.value = VocNavState.ADD
        }

        fun onCloseList(navStateDelegate: MutableState<VocNavState>) {
            navStateDelegate.value = VocNavState.LIST
        }
    }
}
