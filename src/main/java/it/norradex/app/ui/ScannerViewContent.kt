package it.norradex.app.ui

import q0.*
import C0.k
import O3.H6
import O3.P5
import O3.U5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import android.content.Context
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import n0.M2_2
import n0.p3_2
import q0.l_2
import q0.o_2
import q0.w0_2
import Z.e

/**
 * Content of the variant-selection bottom sheet: the detected price and the list of variants it can be saved to.
 */
internal class ScannerViewContent(
    private val context: Context,
    private val viewModel: VirtusViewModel,
    private val onSave: (Int, Double) -> Unit,
    private val detectedPrice: q0.V_2<Double>,
    private val variantOptions: q0.V_2<List<ScannerItemData>>,
    private val currentSessionItems: A0.x<Int, Double>,
    private val rawOcrText: q0.V_2<String>,
    private val successFlasherText: q0.V_2<String?>,
    private val showVariantSheet: q0.V_2<Boolean>,
    private val isFrozen: q0.V_2<Boolean>,
    private val pauseAnalyzer: q0.V_2<Boolean>,
) : (Y.v_2, l_2, Int) -> Unit {
    /**
     * Builds the sheet column: title, price box, hint surface, variant list and a bottom spacer.
     * The stored holders are read each time this runs, not copied.
     */
    override fun invoke(columnScope: Y.v_2, innerComposer: l_2, changed: Int) {
        var sheetScope = innerComposer
        // The whole body is skipped only when changed has bit 0x10 set and bit 0x01 clear, and B()
        // also returns true. Every other combination emits all the content below.
        if ((changed and 0x11) == 0x10 && (sheetScope as o_2).B()) {
            sheetScope.O()
            return
        }

        val sheetModifier = androidx.compose.foundation.layout.b_2.g(C0.l_2.a, 24f)
        var composer = sheetScope as o_2
        composer.T(-483455358)
        val columnMeasurePolicy = Y.u_2.a(
                Y.j_2.c, C0.b_2.W, composer
        )
        composer.T(-1323940314)
        var compositeKeyHash = composer.P
        var updateViewModel = composer.n()
        val factory = i.b
        val createViewModel = X_2.i(sheetModifier)
        composer.W()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        q0.p_2.Q(i.e, columnMeasurePolicy, composer)
        q0.p_2.Q(i.d, updateViewModel, composer)
        val code = i.f
        if (composer.O || composer.J() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, code)
        }
        A.h_2.o(0, createViewModel, w0_2(composer), composer, 2058660585)

        val stringVal = H6.b(composer, R.string.scanner_variant_title)
        p3_2.b(
                stringVal,
                null,
                I0.q_2.b,
                k6.b(20),
                null,
                k1.k_2.S,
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
                composer, 200064, 0, 131026
        )

        P5.a(androidx.compose.foundation.layout.c_2.c(C0.l_2.a, 12f), composer)

        val modifier = androidx.compose.foundation.layout.c_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(
                modifier,
                I0.B_2.c(4294047225L),
                e0.e_2.a(12f)
        )
        val paddedModifier = androidx.compose.foundation.layout.b_2.g(backgroundModifier, 16f)

        composer.T(-483455358)
        val columnPolicy = Y.u_2.a(
                Y.j_2.c, C0.b_2.X, composer
        )
        composer.T(-1323940314)
        val compositeKey = composer.P
        val createViewModel2 = composer.n()
        val createViewModel3 = X_2.i(paddedModifier)
        composer.W()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.i0()
        }
        q0.p_2.Q(i.e, columnPolicy, composer)
        q0.p_2.Q(i.d, createViewModel2, composer)
        if (composer.O || composer.J() != compositeKey) {
            A.h_2.n(compositeKey, composer, compositeKey, code)
        }
        A.h_2.o(0, createViewModel3, w0_2(composer), composer, 2058660585)

        // Uses Double's default toString, with no rounding or fixed decimals. For example, 3.5
        // shows as "€ 3.5", 12.0 as "€ 12.0" and 0.1 + 0.2 as "€ 0.30000000000000004".
        val detectedPriceVal = "€ ${detectedPrice.value}"

        p3_2.b(
                H6.b(composer, R.string.scanner_price_detected),
                null,
                I0.B_2.c(4284773515L),
                k6.b(12),
                null,
                k1.k_2.Q,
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
                composer, 200064, 0, 131026
        )
        p3_2.b(
                detectedPriceVal,
                null,
                I0.B_2.c(4292617766L),
                k6.b(32),
                null,
                k1.k_2.S,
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
                composer, 200064, 0, 131026
        )

        A.h_2.r(composer, false, true, false, false)

        P5.a(androidx.compose.foundation.layout.c_2.c(C0.l_2.a, 16f), composer)

        val shapeModifier = androidx.compose.foundation.layout.b_2.j(
                C0.l_2.a,
                0.0f,
                0.0f,
                0.0f,
                16f,
                7
        )
        val inputModifier = shapeModifier.k(modifier)

        M2_2.a(
                inputModifier,
                e0.e_2.a(8f),
                I0.B_2.c(4294308863L),
                0L,
                0.0f,
                0.0f,
                null,
                ComposableSingletonsScannerViewKt.lambda_2,
                composer,
                12583302,
                120
        )

        val verticalArrangement = Y.j_2.g(8f)

        composer.T(-246225859)
        // Only context, viewModel and onSave are compared. The other holders are captured when the
        // lambda is first built, so they must remain the same instances while the sheet is shown.
        val changed2 = composer.h(context) or
                composer.h(viewModel) or
                composer.f(onSave)
        var rememberedValue = composer.J()
        // The list-content lambda is rebuilt only when one of those checks is true or J() returns
        // q0.k_2.a. Otherwise the stored instance is reused.
        if (changed2 || rememberedValue == q0.k_2.a) {
            rememberedValue = ScannerViewLambda(
                    context,
                    viewModel,
                    onSave,
                    variantOptions,
                    rawOcrText,
                    currentSessionItems,
                    detectedPrice,
                    successFlasherText,
                    showVariantSheet,
                    isFrozen,
                    pauseAnalyzer
            )
            composer.f0(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val function1 = rememberedValue as (Z.v_2) -> Unit

        composer.r(false)

        // List of the variants the detected price can be saved to
        U5.a(null, null, null, false, verticalArrangement, null, null, false, function1, composer, 24576, 239)

        P5.a(androidx.compose.foundation.layout.c_2.c(C0.l_2.a, 24f), composer)
        composer.r(false)
        composer.r(true)
        composer.r(false)
        composer.r(false)
    }

    companion object {
        /**
         * Emits one row per element of variantOptions.value as read at this call. An empty list
         * emits no rows, and later changes to the list are not seen until this runs again.
         */
        fun lazyListContent(
            variantOptions: q0.V_2<List<ScannerItemData>>,
            context: Context,
            viewModel: VirtusViewModel,
            onSave: (Int, Double) -> Unit,
            currentSessionItems: A0.x<Int, Double>,
            rawOcrText: q0.V_2<String>,
            detectedPrice: q0.V_2<Double>,
            successFlasherText: q0.V_2<String?>,
            showVariantSheet: q0.V_2<Boolean>,
            isFrozen: q0.V_2<Boolean>,
            pauseAnalyzer: q0.V_2<Boolean>,
            lazyListScope: Z.v_2,
        ) {
            val list = variantOptions.value
            // Every element maps to a null content type, so all rows share one type.
            val contentTypeOf: (Any?) -> Any? = { null }

            // size, contentTypeAt and itemContent all index this same snapshot list, so every
            // index passed back stays in range.
            val size = list.size
            val contentTypeAt: (Int) -> Any? = { index -> contentTypeOf(list[index]) }

            val itemContent: (Z.b_2, Int, l_2, Int) -> Unit = itemContent@{ viewHolder, index, itemComposer, flags ->
                var flags2 = flags
                // A true result from f or d sets 4 or 32 instead of 2 or 16. Bits 4 and 32 are
                // outside the 731 mask, so the masked value can no longer equal 146 (128 + 16 +
                // 2), and the row is recomposed.
                if ((flags and 14) == 0) {
                    flags2 = flags or (if ((itemComposer as o_2).f(viewHolder)) 4 else 2)
                }
                if ((flags and 112) == 0) {
                    flags2 = flags2 or (if ((itemComposer as o_2).d(index)) 32 else 16)
                }
                if ((flags2 and 731) == 146 && (itemComposer as o_2).B()) {
                    itemComposer.O()
                    return@itemContent
                }
                val variant = list[index] as ScannerItemData
                val composerImpl = itemComposer as o_2

                composerImpl.T(-1914671790)
                val fillModifier = androidx.compose.foundation.layout.c_2.a
                composerImpl.T(-893045840)
                // The click handler is rebuilt when context, variant, viewModel or onSave differ.
                // It reads rawOcrText, detectedPrice and the other holders through .value at click
                // time, so a reused handler still saves the current price.
                val clickChanged = composerImpl.h(context) or
                        composerImpl.f(variant) or
                        composerImpl.h(viewModel) or
                        composerImpl.f(onSave)
                var rememberedClick = composerImpl.J()
                if (clickChanged || rememberedClick == q0.k_2.a) {
                    // The order matters. The remote log and imparaCorrezione run before onSave,
                    // and the session map is written only after onSave returns. If any earlier
                    // call throws, the price is not shown in the row and the sheet stays open.
                    val onClick: () -> Unit = {
                        sendRemoteLog(
                                context,
                                rawOcrText.value,
                                variant.question,
                                detectedPrice.value,
                                100.0,
                                "USER_VARIANT_CHOSEN"
                        )

                        viewModel.imparaCorrezione(
                                rawOcrText.value,
                                variant.question
                        )

                        onSave(
                                variant.originalIndex,
                                detectedPrice.value
                        )
                        currentSessionItems.put(
                                variant.originalIndex,
                                detectedPrice.value
                        )
                        successFlasherText.value =
                                context.getString(
                                        R.string.scanner_status_ok,
                                        variant.question,
                                        detectedPrice.value
                                )
                        showVariantSheet.value = false
                        isFrozen.value = false
                        pauseAnalyzer.value = true
                    }
                    composerImpl.f0(onClick)
                    rememberedClick = onClick
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = rememberedClick as () -> Unit
                composerImpl.r(false)
                val it = androidx.compose.foundation.a_2.e(
                        fillModifier,
                        false,
                        onClick,
                        7
                )
                val shape = e0.e_2.a(12f)
                val defaultBorder = v5.a(
                        1f,
                        I0.B_2.c(4293060848L)
                )
                // Row with the variant name and, if already saved in this session, its price
                val rowContent: (l_2, Int) -> Unit = rowContent@{ rowComposer, rowChanged ->
                    if ((rowChanged and 3) == 2 && (rowComposer as o_2).B()) {
                        rowComposer.O()
                        return@rowContent
                    }
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(C0.l_2.a, 16f)
                    val rowComposerImpl = rowComposer as o_2
                    rowComposerImpl.T(693286680)
                    val rowMeasurePolicy = Y.W_2.a(Y.j_2.f, C0.b_2.U, rowComposerImpl)
                    rowComposerImpl.T(-1323940314)
                    val rowKeyHash = rowComposerImpl.P
                    val rowLocalMap = rowComposerImpl.n()
                    val rowFactory = i.b
                    val rowMaterializer = X_2.i(rowModifier)
                    rowComposerImpl.W()
                    if (rowComposerImpl.O) {
                        rowComposerImpl.m(rowFactory)
                    } else {
                        rowComposerImpl.i0()
                    }
                    q0.p_2.Q(i.e, rowMeasurePolicy, rowComposerImpl)
                    q0.p_2.Q(i.d, rowLocalMap, rowComposerImpl)
                    val rowCode = i.f
                    if (rowComposerImpl.O || rowComposerImpl.J() != rowKeyHash) {
                        A.h_2.n(rowKeyHash, rowComposerImpl, rowKeyHash, rowCode)
                    }
                    A.h_2.o(0, rowMaterializer, w0_2(rowComposerImpl), rowComposerImpl, 2058660585)
                    val question = variant.question
                    val fontWeight = k1.k_2.Q
                    p3_2.b(
                            question,
                            Y.RowScopeInstance.a(),
                            I0.B_2.c(4282865001L),
                            0L,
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
                            rowComposerImpl, 196992, 0, 131032
                    )
                    rowComposerImpl.T(1911229412)
                    // The map is keyed by variant.originalIndex, not by the row position, so a
                    // saved price follows its variant if variantOptions is reordered. The price
                    // text is added only when get returns a non-null value for that key.
                    if (currentSessionItems.get(variant.originalIndex) != null) {
                        // Plain string concatenation with a Double gives, for example, "€ 4.5" for
                        // 4.5 and "€ 10.0" for 10.0.
                        p3_2.b(
                                "€ " + currentSessionItems.get(variant.originalIndex),
                                null,
                                I0.B_2.c(4279286145L),
                                0L,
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
                                rowComposerImpl, 196992, 0, 131034
                        )
                    }
                    A.h_2.r(rowComposerImpl, false, false, true, false)
                    rowComposerImpl.r(false)
                }
                M2_2.a(
                        it,
                        shape,
                        I0.B_2.c(4294507260L),
                        0L,
                        0.0f,
                        0.0f,
                        defaultBorder,
                        y0.f_2.b(composerImpl, 1253168973, rowContent),
                        composerImpl, 14156160, 56)
                composerImpl.r(false)
            }

            val content = y0.a_2(-632812321, itemContent, true)
            (lazyListScope as Z.h_2).e(size, null, contentTypeAt, content)
        }
    }
}
