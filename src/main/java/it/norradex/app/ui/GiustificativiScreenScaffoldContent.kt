package it.norradex.app.ui

import q0.*
import y4.a
import L4.f_2
import O3.H6
import O3.U5
import O3.v5
import V0.X_2
import X0.i
import Y.P_2
import Y.Q_2
import it.norradex.app.R
import it.norradex.app.UiState
import it.norradex.app.network.GiustificativoItem
import n0.M2_2
import n0.o2_2
import q0.O0_2
import q0.l_2
import q0.w0_2
import Z.e

/**
 * Renders a column with an optional notice card, then a loading card, the empty-state view or the
 * item list. Every delegate is read when a pass runs.
 */
internal class GiustificativiScreenScaffoldContent(
    private val isCheckedIn: Boolean,
    private val giustificativiDelegate: O0_2,
    private val selectedRequestIdDelegate: q0.V_2<String?>,
    private val showImageDialogDelegate: q0.V_2<Boolean>,
    private val actionStateDelegate: O0_2,
    private val slateDark: Long,
    private val token: String,
    private val galleryImagesDelegate: q0.V_2<List<String>>,
    private val galleryInitialPageDelegate: q0.U_2,
    private val showGalleryDelegate: q0.V_2<Boolean>,
) : f_2 {

    override fun invoke(paddingValues: Any?, composer: Any?, changed: Any?): Any {
        // The untyped entry casts its arguments, so a wrong type, or a `changed` that is not a
        // Number, throws ClassCastException.
        invoke(paddingValues as P_2, composer as l_2, (changed as Number).toInt())
        return y4.m_2.a
    }

    fun invoke(paddingValues: P_2, composer: l_2, changed: Int) {
        var changed = changed
        // When bits 0x6 are clear they are filled from f(paddingValues): 0x4 if it returns true,
        // else 0x2. For example, 0 with f false gives 0x2.
        if ((changed and 0x6) == 0) {
            changed = changed or if ((composer as q0.o_2).f(paddingValues)) 0x4 else 0x2
        }
        // Skipping is possible only when the masked bits equal exactly 0x12 and B() returns true.
        // For example, 0x12 can skip, while 0x14 masks to 0x10 and always renders.
        if ((changed and 0x13) == 0x12) {
            val skipComposable = composer as q0.o_2
            if (skipComposable.B()) {
                skipComposable.O()
                return
            }
        }

        val edgePadding = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.c, paddingValues)
        val isCheckedInLocal = isCheckedIn
        val giustificativiLocal = giustificativiDelegate
        val selectedRequestIdLocal = selectedRequestIdDelegate
        val showImageDialogLocal = showImageDialogDelegate
        val actionStateLocal = actionStateDelegate
        val slateDarkLocal = slateDark
        val tokenLocal = token
        val galleryImagesLocal = galleryImagesDelegate
        val galleryInitialPageLocal = galleryInitialPageDelegate
        val showGalleryLocal = showGalleryDelegate

        val composerImpl = composer as q0.o_2
        composerImpl.T(-483455358)
        val columnMeasurePolicy = Y.u_2.a(Y.j_2.c, C0.b_2.W, composerImpl)
        composerImpl.T(-1323940314)
        val densityLocal = composerImpl.P
        val scopeImpl = composerImpl.n()
        val composeUiNodeFactory: X0.n_2 = i.b
        val measureBlocks = X_2.i(edgePadding)
        composerImpl.W()

        if (composerImpl.O) {
            composerImpl.m(composeUiNodeFactory)
        } else {
            composerImpl.i0()
        }

        q0.p_2.Q(i.e, columnMeasurePolicy, composerImpl)
        q0.p_2.Q(i.d, scopeImpl, composerImpl)

        // n runs when O is set or the value from J() differs from densityLocal, so an unchanged
        // value skips the call.
        if (composerImpl.O || composerImpl.J() != densityLocal) {
            A.h_2.n(densityLocal, composerImpl, densityLocal, i.f)
        }

        A.h_2.o(0, measureBlocks, w0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.T(-83448237)
        // Notice card shown only while not checked in
        if (!isCheckedInLocal) {
            val containerColor = I0.B_2.c(4294898418L)
            val outlineColor = v5.a(1, I0.B_2.c(4294888138L))
            M2_2.a(
                androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.c_2.a, null, 3),
                null,
                containerColor,
                0L,
                0.0f,
                0.0f,
                outlineColor,
                `ComposableSingletons$GiustificativiScreenKt`.INSTANCE.`getLambda_4$app_release`(),
                composerImpl,
                14156160,
                0x3A
            )
        }
        composerImpl.r(false)

        // The loading card replaces everything only when an action is loading and the list is
        // empty. With items present, the progress bar and the list show together.
        val isLoadingAction = GiustificativiScreenKt.`GiustificativiScreen$lambda$3`(actionStateLocal) is UiState.Loading
        val emptySentinel = q0.k_2.a
        if (isLoadingAction && GiustificativiScreenKt.`GiustificativiScreen$lambda$2`(giustificativiLocal).isEmpty()) {
            composerImpl.T(1709170591)
            val paddingValues = Y.j_2.g(12)
            val shape = Q_2(16.0f, 16.0f, 16.0f, 16.0f)
            composerImpl.T(-83409122)
            // ItemCallback(1) is created only when J() yields the sentinel, then stored with f0.
            // Later passes reuse that stored instance.
            var fn: Any? = composerImpl.J()
            if (fn == emptySentinel) {
                fn = ItemCallback(1)
                composerImpl.f0(fn)
            }
            val loadingContent = fn as L4.c_2
            composerImpl.r(false)
            U5.a(null, null, shape, false, paddingValues, null, null, false, loadingContent, composerImpl, 100688256, 235)
            composerImpl.r(false)
        } else {
            composerImpl.T(1709725491)
            composerImpl.T(-83401575)
            // Reached only when the loading-and-empty case is false, so this bar sits above either
            // the list or the empty-state view.
            if (GiustificativiScreenKt.`GiustificativiScreen$lambda$3`(actionStateLocal) is UiState.Loading) {
                o2_2.b(
                    androidx.compose.foundation.layout.c_2.a,
                    I0.B_2.c(4280640491L),
                    0L,
                    0,
                    composerImpl,
                    54
                )
            }
            composerImpl.r(false)

            val items = GiustificativiScreenKt.`GiustificativiScreen$lambda$2`(giustificativiLocal)
            if (items.isEmpty()) {
                composerImpl.T(1709729087)
                EmptyStateViewKt.EmptyStateView(
                    H6.b(composerImpl, R.string.justif_empty_title),
                    H6.b(composerImpl, R.string.justif_no_requests),
                    composerImpl,
                    0
                )
                composerImpl.r(false)
            } else {
                composerImpl.T(1710176727)
                val paddingValues = Y.j_2.g(12)
                val shape = Q_2(16.0f, 16.0f, 16.0f, 16.0f)
                composerImpl.T(-83376546)
                // The cached list content is rebuilt when any of its keyed inputs change
                val changedKey = composerImpl.f(giustificativiLocal) or
                    // Non-short-circuit `or` makes every f/g check run on every pass, even after
                    // an earlier one returns true.
                    composerImpl.g(isCheckedInLocal) or
                    composerImpl.f(selectedRequestIdLocal) or
                    composerImpl.f(showImageDialogLocal)
                var nextValue: Any? = composerImpl.J()
                // slateDark, token, the gallery delegates and actionState are not keyed. A change
                // in only those keeps the stored lambda and its older captured values.
                if (changedKey || nextValue == emptySentinel) {
                    nextValue = L4.c_2 { lazyScope ->
                        lazyColumnContent(
                            giustificativiDelegate = giustificativiLocal,
                            isCheckedIn = isCheckedInLocal,
                            selectedRequestIdDelegate = selectedRequestIdLocal,
                            showImageDialogDelegate = showImageDialogLocal,
                            slateDark = slateDarkLocal,
                            token = tokenLocal,
                            galleryImagesDelegate = galleryImagesLocal,
                            galleryInitialPageDelegate = galleryInitialPageLocal,
                            showGalleryDelegate = showGalleryLocal,
                            lazyScope = lazyScope as Z.v_2
                        )
                        y4.m_2.a
                    }
                    composerImpl.f0(nextValue)
                }
                val listContent = nextValue as L4.c_2
                composerImpl.r(false)
                U5.a(null, null, shape, false, paddingValues, null, null, false, listContent, composerImpl, 24960, 235)
                composerImpl.r(false)
            }
            composerImpl.r(false)
        }
        A.h_2.r(composerImpl, false, true, false, false)
    }

    companion object {
        /**
         * Item keys come from item.id alone.
         */
        private fun itemIdOf(item: GiustificativoItem): Any = item.id

        @JvmStatic
        fun itemKey(item: GiustificativoItem): Any = itemIdOf(item)

        @JvmStatic
        fun addLazyItem(lazyScope: Z.v_2): y4.m_2 {
            addLazyItemContent(lazyScope)
            return y4.m_2.a
        }

        private fun addLazyItemContent(lazyScope: Z.v_2) {
            Z.LazyListScopeDefaults.a(lazyScope, 4, `ComposableSingletons$GiustificativiScreenKt`.INSTANCE.`getLambda_5$app_release`())
        }

        private fun lazyColumnContent(
            giustificativiDelegate: O0_2,
            isCheckedIn: Boolean,
            selectedRequestIdDelegate: q0.V_2<String?>,
            showImageDialogDelegate: q0.V_2<Boolean>,
            slateDark: Long,
            token: String,
            galleryImagesDelegate: q0.V_2<List<String>>,
            galleryInitialPageDelegate: q0.U_2,
            showGalleryDelegate: q0.V_2<Boolean>,
            lazyScope: Z.v_2
        ) {
            // The list is read once when this runs. Count, keys, content types and item content
            // all index this same list instance, so they stay aligned.
            val items = GiustificativiScreenKt.`GiustificativiScreen$lambda$2`(giustificativiDelegate)
            val keyProvider = ItemCallback(0)
            val contentTypeProvider = `GiustificativiScreenKt$GiustificativiScreen$8$invoke$lambda$7$lambda$6$lambda$5$$inlined$items$default$1`.INSTANCE
            val count = items.size
            val streamedKey = `GiustificativiScreenKt$GiustificativiScreen$8$invoke$lambda$7$lambda$6$lambda$5$$inlined$items$default$2`(keyProvider, items)
            val streamedContentType = `GiustificativiScreenKt$GiustificativiScreen$8$invoke$lambda$7$lambda$6$lambda$5$$inlined$items$default$3`(contentTypeProvider, items)
            val itemContent = `GiustificativiScreenKt$GiustificativiScreen$8$invoke$lambda$7$lambda$6$lambda$5$$inlined$items$default$4`(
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
            // Throws ClassCastException if the scope is not a Z.h_2.
            lazyScope as Z.h_2
            lazyScope.e(
                count,
                streamedKey,
                streamedContentType,
                y0.a_2(-632812321, itemContent, true)
            )
        }
    }
}
