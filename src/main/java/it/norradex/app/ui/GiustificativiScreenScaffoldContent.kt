/*
 * Composes a screen body inside padding supplied by a scaffold: a padded column fills the space, a
 * notice card appears while isCheckedIn is false, and then one of three contents follows. When the
 * action state is Loading and the list is empty, a remembered ItemCallback(1) is the content.
 * Otherwise a progress element appears while loading, followed by an empty-state view for an empty
 * list or a lazy list built by lazyColumnContent. The constructor's State and MutableState values
 * reach each list item through that lazy list. The groups each branch opens are closed in that
 * same branch, so keep them paired when editing.
 */
package it.norradex.app.ui

import O3.H6
import O3.U5
import O3.v5
import V0.X_2
import X0.i
import Y.Q_2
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.network.GiustificativoItem
import n0.M2_2
import n0.o2_2
import q0.w0_2
import Z.e

/**
 * The fields are captured as given. slateDark, token and the three gallery values are never read
 * here directly; they are only passed on to lazyColumnContent for the item content.
 */
internal class GiustificativiScreenScaffoldContent(
    private val isCheckedIn: Boolean,
    private val giustificativiDelegate: State<Any?>,
    private val selectedRequestIdDelegate: MutableState<String?>,
    private val showImageDialogDelegate: MutableState<Boolean>,
    private val actionStateDelegate: State<Any?>,
    private val slateDark: Long,
    private val token: String,
    private val galleryImagesDelegate: MutableState<List<String>>,
    private val galleryInitialPageDelegate: MutableIntState,
    private val showGalleryDelegate: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This untyped entry point casts each argument and forwards to the typed invoke. A wrong
     * argument type or a non-Number changed throws ClassCastException before anything is composed.
     */
    override fun invoke(paddingValues: Any?, composer: Any?, changed: Any?): Any {
        invoke(paddingValues as PaddingValues, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * The result is built entirely through composer calls. The skip check comes first, then the
     * node setup, the optional notice card, and one of the three content branches.
     */
    fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        // When bits 0x6 are clear they are filled from changed(paddingValues): 0x4 if it returns
        // true, else 0x2. For example, 0 with changed false gives 0x2.
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(paddingValues)) 0x4 else 0x2
        }
        // Skipping is possible only when the masked bits equal exactly 0x12 and skipping is true.
        // For example, 0x12 can skip, while 0x14 masks to 0x10 and always renders.
        if ((changed and 0x13) == 0x12) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // The padding is applied after fillMaxSize, so the scaffold insets sit inside the full
        // area.
        val edgePadding = Modifier.fillMaxSize().padding(paddingValues)
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val composeUiNodeFactory: Function0<Any?> = i.b
        val columnContent = X_2.i(edgePadding)
        composer.startReusableNode()

        // A node is created only on the first insertion; later passes reuse the existing node.
        if (composer.inserting) {
            composer.createNode(composeUiNodeFactory)
        } else {
            composer.useNode()
        }

        q0.p_2.Q(i.e, columnMeasurePolicy, composer)
        q0.p_2.Q(i.d, localMap, composer)

        // n runs when inserting or the remembered value differs from compositeKeyHash, so an unchanged
        // value skips the call.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, i.f)
        }

        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)
        // This group wraps the optional card, so the group is present whether or not the card is
        // shown.
        composer.startReplaceableGroup(-83448237)
        // Notice card shown only while not checked in
        if (!isCheckedIn) {
            val containerColor = I0.B_2.c(4294898418L)
            val outlineColor = v5.a(1, I0.B_2.c(4294888138L))
            M2_2.a(
                androidx.compose.animation.b_2.a(Modifier.fillMaxWidth(), null, 3),
                null,
                containerColor,
                0L,
                0.0f,
                0.0f,
                outlineColor,
                GiustificativiScreenSingletons.lockedBanner,
                composer,
                14156160,
                0x3A
            )
        }
        composer.endReplaceableGroup()

        // The action state is read here once for the branch choice and read again further down
        // inside the else branch.
        val isLoadingAction = GiustificativiScreenKt.actionStateOf(actionStateDelegate) is UiState.Loading
        val emptySentinel = Composer.Empty
        // For example, Loading with 0 items takes this branch; Loading with 3 items shows a
        // progress element and then the list; any other state with 0 items shows the empty-state
        // view.
        if (isLoadingAction && GiustificativiScreenKt.giustificativiOf(giustificativiDelegate).isEmpty()) {
            composer.startReplaceableGroup(1709170591)
            val itemSpacing = Y.j_2.g(12)
            val shape = Q_2(16.0f, 16.0f, 16.0f, 16.0f)
            composer.startReplaceableGroup(-83409122)
            // ItemCallback(1) is created only when the slot holds Composer.Empty, then remembered.
            // Later passes reuse that stored instance.
            var fn: Any? = composer.rememberedValue()
            if (fn == emptySentinel) {
                fn = ItemCallback(1)
                composer.updateRememberedValue(fn)
            }
            val loadingContent = fn as Function1<Any?, Any?>
            composer.endReplaceableGroup()
            // This call uses the same shape and spacing as the list branch and differs in its
            // content and integer arguments.
            U5.a(null, null, shape, false, itemSpacing, null, null, false, loadingContent, composer, 100688256, 235)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1709725491)
            composer.startReplaceableGroup(-83401575)
            // Reaching here with Loading means the earlier test found a non-empty list, so the
            // progress element sits above existing items.
            if (GiustificativiScreenKt.actionStateOf(actionStateDelegate) is UiState.Loading) {
                o2_2.b(
                    Modifier.fillMaxWidth(),
                    I0.B_2.c(4280640491L),
                    0L,
                    0,
                    composer,
                    54
                )
            }
            composer.endReplaceableGroup()

            // The list is read again rather than reusing the earlier read. An empty result selects
            // the empty-state view, which has two string resources.
            val items = GiustificativiScreenKt.giustificativiOf(giustificativiDelegate)
            if (items.isEmpty()) {
                composer.startReplaceableGroup(1709729087)
                EmptyStateViewKt.EmptyStateView(
                    H6.b(composer, R.string.justif_empty_title),
                    H6.b(composer, R.string.justif_no_requests),
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1710176727)
                val itemSpacing = Y.j_2.g(12)
                val shape = Q_2(16.0f, 16.0f, 16.0f, 16.0f)
                composer.startReplaceableGroup(-83376546)
                // The cached list content is rebuilt when any of its keyed inputs change
                val changedKey = composer.changed(giustificativiDelegate) or
                    // Non-short-circuit `or` makes every changed check run on every pass, even
                    // after an earlier one returns true.
                    composer.changed(isCheckedIn) or
                    composer.changed(selectedRequestIdDelegate) or
                    composer.changed(showImageDialogDelegate)
                var nextValue: Any? = composer.rememberedValue()
                if (changedKey || nextValue == emptySentinel) {
                    // The lambda casts its argument to LazyListScope, so it must be invoked with
                    // one.
                    nextValue = { lazyScope: Any? ->
                        lazyColumnContent(
                            giustificativiDelegate = giustificativiDelegate,
                            isCheckedIn = isCheckedIn,
                            selectedRequestIdDelegate = selectedRequestIdDelegate,
                            showImageDialogDelegate = showImageDialogDelegate,
                            slateDark = slateDark,
                            token = token,
                            galleryImagesDelegate = galleryImagesDelegate,
                            galleryInitialPageDelegate = galleryInitialPageDelegate,
                            showGalleryDelegate = showGalleryDelegate,
                            lazyScope = lazyScope as LazyListScope
                        )
                        Unit
                    }
                    composer.updateRememberedValue(nextValue)
                }
                val listContent = nextValue as Function1<Any?, Any?>
                composer.endReplaceableGroup()
                U5.a(null, null, shape, false, itemSpacing, null, null, false, listContent, composer, 24960, 235)
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        }
        A.h_2.r(composer, false, true, false, false)
    }

    companion object {
        /**
         * The key is the item's id as Any, so two items with equal ids produce equal keys.
         */
        private fun itemIdOf(item: GiustificativoItem): Any = item.id

        @JvmStatic
        fun itemKey(item: GiustificativoItem): Any = itemIdOf(item)

        @JvmStatic
        fun addLazyItem(lazyScope: LazyListScope): Unit {
            addLazyItemContent(lazyScope)
            return Unit
        }

        private fun addLazyItemContent(lazyScope: LazyListScope) {
            // No screen state is passed here, only lazyScope, the number 4 and loadingPlaceholder,
            // so each call adds the same content.
            Z.LazyListScopeDefaults.a(lazyScope, 4, GiustificativiScreenSingletons.loadingPlaceholder)
        }

        private fun lazyColumnContent(
            giustificativiDelegate: State<Any?>,
            isCheckedIn: Boolean,
            selectedRequestIdDelegate: MutableState<String?>,
            showImageDialogDelegate: MutableState<Boolean>,
            slateDark: Long,
            token: String,
            galleryImagesDelegate: MutableState<List<String>>,
            galleryInitialPageDelegate: MutableIntState,
            showGalleryDelegate: MutableState<Boolean>,
            lazyScope: LazyListScope
        ) {
            // The list is read when the lazy scope runs this content, not when the lambda was
            // remembered, so the current list is used.
            val items = GiustificativiScreenKt.giustificativiOf(giustificativiDelegate)
            val keyProvider = ItemCallback(0)
            val contentTypeProvider = DefaultItemKey
            val count = items.size
            // ItemKeyAt, ItemContentTypeAt and ItemContentAt all receive the same items list, so
            // the key, content type and content are all looked up against one list.
            val streamedKey = ItemKeyAt(keyProvider, items)
            val streamedContentType = ItemContentTypeAt(contentTypeProvider, items)
            val itemContent = ItemContentAt(
                items,
                isCheckedIn,
                selectedRequestIdDelegate,
                showImageDialogDelegate,
                slateDark,
                token,
                galleryImagesDelegate,
                galleryInitialPageDelegate,
                showGalleryDelegate
            )
            // The count passed here is items.size from that same list, so it matches the three
            // callbacks built from it.
            lazyScope.e(
                count,
                streamedKey,
                streamedContentType,
                y0.a_2(-632812321, itemContent, true)
            )
        }
    }
}
