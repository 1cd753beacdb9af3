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

/**
 * Screen body: a padded box that shows the list, add or edit view according to the navigation
 * state and animates its size when the content changes.
 */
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
        val composerVar = composer
        var changedVar = changed
        // Padding is compared only when the caller has not already reported whether it changed.
        if ((changedVar and 0x6) == 0) {
            val paddingChanged = composerVar.changed(paddingValues)
            if (paddingChanged) changedVar = changedVar or 0x4 else changedVar = changedVar or 0x2
        }
        // Skips when the padding is unchanged and the composer allows skipping.
        if ((changedVar and 0x13) == 0x12) {
            val skipping0 = composerVar.skipping
            if (skipping0) {
                composerVar.skipToGroupEnd()
                return
            }
        }

        // Padding comes before animateContentSize in the chain, so the size animation works inside
        // the insets.
        val boxModifier = Modifier.padding(paddingValues).animateContentSize()
        val viewModel = viewModel
        val navStateDelegate = navStateDelegate
        val selectedVocDelegate = selectedVocDelegate
        composerVar.startReplaceableGroup(733328855)
        val measurePolicy = Y.o_2.c(Alignment.TopStart, false, composerVar)
        composerVar.startReplaceableGroup(-1323940314)
        val compoundKeyHashInt = composerVar.compoundKeyHash
        val currentCompositionLocalMap = composerVar.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializedModifier = modifierMaterializerOf(boxModifier)
        // The existing layout node is reused on recomposition. A new one is created only while
        // inserting.
        composerVar.startReusableNode()
        if (composerVar.inserting) {
            composerVar.createNode(factory)
        } else {
            composerVar.useNode()
        }
        q0.p_2.Q(ComposeUiNode.SetMeasurePolicy, measurePolicy, composerVar)
        q0.p_2.Q(ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap, composerVar)
        val existingKey = compoundKeyHashInt
        // The compound key hash is pushed to the node only when inserting or when it differs from
        // the remembered value.
        var composerChanged: Boolean = composerVar.inserting
        if (!composerChanged) composerChanged =
            composerVar.rememberedValue() != existingKey
        if (composerChanged) {
            composerVar.updateRememberedValue(existingKey)
            composerVar.apply(existingKey, ComposeUiNode.SetCompositeKeyHash)
        }

        materializedModifier(SkippableUpdater(composerVar), composerVar, 0)
        composerVar.startReplaceableGroup(2058660585)
        val navState = navStateDelegate.value
        // Each branch opens its own group, so a state switch replaces the previous view's slots
        // instead of reusing them.
        when (navState) {
            VocNavState.ADD -> {
                composerVar.startReplaceableGroup(1978187697)
                val currentComposer = composerVar
                currentComposer.startReplaceableGroup(1978189060)
                // The back-to-list callback is remembered once with no keys, so it keeps the
                // delegate captured at first composition.
                var navElvis = composerVar.rememberedValue()
                if (navElvis == Composer.Empty) {
                    val newRemembered = ScreenCallbackDispatcher(navStateDelegate, 6)
                    currentComposer.updateRememberedValue(newRemembered)
                    navElvis = newRemembered
                }
                val onBackToList = navElvis as () -> Unit
                currentComposer.endReplaceableGroup()
                AddVocView(
                    viewModel,
                    onBackToList,
                    composerVar,
                    0x30,
                )
                currentComposer.endReplaceableGroup()
            }
            VocNavState.EDIT -> {
                composerVar.startReplaceableGroup(1194403410)
                val vocNav = selectedVocDelegate.value
                // With no selected VOC, EDIT draws nothing inside the box, and nothing here
                // switches the state back to LIST.
                if (vocNav != null) {
                    val currentComposer2 = composerVar
                    currentComposer2.startReplaceableGroup(-23458589)
                    var navVal = composerVar.rememberedValue()
                    if (navVal == Composer.Empty) {
                        val newRemembered2 = ScreenCallbackDispatcher(navStateDelegate, 7)
                        currentComposer2.updateRememberedValue(newRemembered2)
                        navVal = newRemembered2
                    }
                    val onBackToList = navVal as () -> Unit
                    currentComposer2.endReplaceableGroup()
                    EditVocView(
                        viewModel,
                        vocNav,
                        onBackToList,
                        composerVar,
                        0x180,
                    )
                }
                composerVar.endReplaceableGroup()
            }
            VocNavState.LIST -> {
                composerVar.startReplaceableGroup(1978177200)
                val currentComposer5 = composerVar
                currentComposer5.startReplaceableGroup(1978179779)
                var navVal5 = composerVar.rememberedValue()
                if (navVal5 == Composer.Empty) {
                    val newRemembered5 = ScreenCallbackDispatcher(navStateDelegate, 5)
                    currentComposer5.updateRememberedValue(newRemembered5)
                    navVal5 = newRemembered5
                }
                val navElvis2 = navVal5 as () -> Unit
                currentComposer5.endReplaceableGroup()
                currentComposer5.startReplaceableGroup(1978182049)
                // The edit callback is also remembered once with no keys and keeps the two
                // delegates captured at first composition.
                var rememberedEdit = composerVar.rememberedValue()
                if (rememberedEdit == Composer.Empty) {
                    rememberedEdit =
                        MixedCallback(selectedVocDelegate, 0, navStateDelegate)
                    composerVar.updateRememberedValue(rememberedEdit)
                }
                val editCallback = rememberedEdit as (VocItem) -> Unit
                currentComposer5.endReplaceableGroup()
                VocListView(
                    viewModel,
                    navElvis2,
                    editCallback,
                    composerVar,
                    0x1B0,
                )
                currentComposer5.endReplaceableGroup()
            }
            else -> {
                composerVar.startReplaceableGroup(1978175872)
                composerVar.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
            }
        }
        // Closes the state group, the node and the two layout groups in reverse order of opening.
        // Every start above must have exactly one matching end.
        composerVar.endReplaceableGroup()
        composerVar.endNode()
        composerVar.endReplaceableGroup()
        composerVar.endReplaceableGroup()
    }

    companion object {
        /** Selecting a VOC in the list opens it in the edit view. */
        fun onVocEdit(selectedVocDelegate: MutableState<VocItem?>, navStateDelegate: MutableState<VocNavState>, voc: VocItem) {
            selectedVocDelegate.value = voc
            navStateDelegate.value = VocNavState.EDIT
        }

        fun onBackToList(navStateDelegate: MutableState<VocNavState>) {
            navStateDelegate.value = VocNavState.LIST
        }

        fun onAddClick(navStateDelegate: MutableState<VocNavState>) {
            navStateDelegate.value = VocNavState.ADD
        }

        /**
         * Same effect as onBackToList: both leave the screen in LIST.
         */
        fun onCloseList(navStateDelegate: MutableState<VocNavState>) {
            navStateDelegate.value = VocNavState.LIST
        }
    }
}
