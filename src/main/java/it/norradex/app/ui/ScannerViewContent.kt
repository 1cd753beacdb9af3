/*
 * Emits the body of a column-scoped composable sheet: a title, a panel showing detectedPrice, a
 * hint surface, and a lazy list of variantOptions. The list's content is a ScannerViewLambda
 * remembered per context, viewModel and onSave. All screen state arrives as MutableState and
 * SnapshotStateMap holders owned by the caller, so reads at composition or tap time see current
 * values, and writes made by a row tap can be observed by that caller. The companion's
 * lazyListContent builds each row; a tap logs, calls imparaCorrezione and onSave, records the
 * price in currentSessionItems, then closes the sheet. Every group or node start on a Composer
 * must be matched by its end.
 */
package it.norradex.app.ui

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
import q0.w0_2
import Z.e
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Content of the variant-selection bottom sheet: the detected price and the list of variants it can be saved to.
 */
internal class ScannerViewContent(
    private val context: Context,
    private val viewModel: VirtusViewModel,
    private val onSave: (Int, Double) -> Unit,
    private val detectedPrice: MutableState<Double>,
    private val variantOptions: MutableState<List<ScannerItemData>>,
    private val currentSessionItems: SnapshotStateMap<Int, Double>,
    private val rawOcrText: MutableState<String>,
    private val successFlasherText: MutableState<String?>,
    private val showVariantSheet: MutableState<Boolean>,
    private val isFrozen: MutableState<Boolean>,
    private val pauseAnalyzer: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * changed carries the caller's bits that decide the skip check below; all children are emitted
     * through composer.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The whole body is skipped only when changed has bit 0x10 set and bit 0x01 clear, and
        // skipping is also true. Every other combination emits all the content below.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            // On a skip the content emitted by the previous pass stays as it was, and no state
            // holder is read or written.
            composer.skipToGroupEnd()
            return
        }

        val sheetModifier = androidx.compose.foundation.layout.b_2.g(Modifier, 24f)
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = Y.u_2.a(
                Arrangement.Top, Alignment.Start, composer
        )
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val sheetLocals = composer.currentCompositionLocalMap
        val factory = i.b
        val sheetContent = X_2.i(sheetModifier)
        composer.startReusableNode()
        // On first insertion a new node is created with factory; on recomposition the node already
        // at this position is reused instead, so the tree keeps its identity.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, columnMeasurePolicy, composer)
        q0.p_2.Q(i.d, sheetLocals, composer)
        val setCompositeKeyHash = i.f
        // A.h_2.n runs only when inserting or when the remembered value differs from
        // compoundKeyHash; a plain recomposition with an unchanged hash skips it.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            A.h_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A.h_2.o(0, sheetContent, w0_2(composer), composer, 2058660585)

        val title = H6.b(composer, R.string.scanner_variant_title)
        p3_2.b(
                title,
                null,
                I0.q_2.b,
                k6.b(20),
                null,
                FontWeight.Black,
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

        P5.a(androidx.compose.foundation.layout.c_2.c(Modifier, 12f), composer)

        // Shared by the price panel and, through then, the hint surface below, so both fill the
        // sheet's width.
        val modifier = Modifier.fillMaxWidth()
        val backgroundModifier = androidx.compose.foundation.a_2.b(
                modifier,
                I0.B_2.c(4294047225L),
                e0.e_2.a(12f)
        )
        val paddedModifier = androidx.compose.foundation.layout.b_2.g(backgroundModifier, 16f)

        composer.startReplaceableGroup(-483455358)
        val columnPolicy = Y.u_2.a(
                Arrangement.Top, Alignment.CenterHorizontally, composer
        )
        composer.startReplaceableGroup(-1323940314)
        val priceColumnHash = composer.compoundKeyHash
        val priceColumnLocals = composer.currentCompositionLocalMap
        val priceColumnContent = X_2.i(paddedModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            // Reuses the outer column's factory and, below, its setCompositeKeyHash, so the price
            // panel's node is built the same way as the sheet's.
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, columnPolicy, composer)
        q0.p_2.Q(i.d, priceColumnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != priceColumnHash) {
            A.h_2.n(priceColumnHash, composer, priceColumnHash, setCompositeKeyHash)
        }
        A.h_2.o(0, priceColumnContent, w0_2(composer), composer, 2058660585)

        // Uses Double's default toString rather than a currency format. 3.5 becomes "€ 3.5", 2.0
        // becomes "€ 2.0" and 12000000.0 becomes "€ 1.2E7", with no rounding to two decimals.
        val detectedPriceVal = "€ ${detectedPrice.value}"

        p3_2.b(
                H6.b(composer, R.string.scanner_price_detected),
                null,
                I0.B_2.c(4284773515L),
                k6.b(12),
                null,
                FontWeight.Bold,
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
                FontWeight.Black,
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

        P5.a(androidx.compose.foundation.layout.c_2.c(Modifier, 16f), composer)

        val bottomPadding = androidx.compose.foundation.layout.b_2.j(
                Modifier,
                0.0f,
                0.0f,
                0.0f,
                16f,
                7
        )
        // The padding modifier comes before fillMaxWidth in the chain, so its spacing is applied
        // outside the width-filling surface.
        val hintModifier = bottomPadding.then(modifier)

        M2_2.a(
                hintModifier,
                e0.e_2.a(8f),
                I0.B_2.c(4294308863L),
                0L,
                0.0f,
                0.0f,
                null,
                ComposableSingletonsScannerViewKt.variantHint,
                composer,
                12583302,
                120
        )

        val verticalArrangement = Y.j_2.g(8f)

        // Opens the group that holds only the cached list content; it is closed right after the
        // cast below.
        composer.startReplaceableGroup(-246225859)
        // Non-short-circuit or keeps all three checks running. Each changed call records its
        // argument in the composer's slots, and skipping one would leave those slots out of step
        // on the next pass.
        val invalid = composer.changedInstance(context) or
                composer.changedInstance(viewModel) or
                composer.changed(onSave)
        var rememberedValue = composer.rememberedValue()
        // The list-content lambda is rebuilt only when one of those checks is true or
        // rememberedValue() returns Composer.Empty. Otherwise the stored instance is reused.
        if (invalid || rememberedValue == Composer.Empty) {
            // Receives the state holders themselves rather than their values, so a new price, OCR
            // text or variant list reaches the list without building a new instance.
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
            // Stores the new instance in the slot just read, so the next composition finds it
            // there instead of Composer.Empty.
            composer.updateRememberedValue(rememberedValue)
        }
        // The cast checks only that the object is a one-argument function; the parameter and
        // return types are not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        val listContent = rememberedValue as (LazyListScope) -> Unit

        composer.endReplaceableGroup()

        // List of the variants the detected price can be saved to
        U5.a(null, null, null, false, verticalArrangement, null, null, false, listContent, composer, 24576, 239)

        P5.a(androidx.compose.foundation.layout.c_2.c(Modifier, 24f), composer)
        // These closing calls pair with the group and node starts at the top of invoke; changing
        // one side without the other leaves the composer unbalanced.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    companion object {
        /**
         * Builds one row per variant on lazyListScope. Each row shows variant.question and, once
         * saved in this session, the stored price; a tap saves detectedPrice.value under the
         * variant's originalIndex.
         */
        fun lazyListContent(
            variantOptions: MutableState<List<ScannerItemData>>,
            context: Context,
            viewModel: VirtusViewModel,
            onSave: (Int, Double) -> Unit,
            currentSessionItems: SnapshotStateMap<Int, Double>,
            rawOcrText: MutableState<String>,
            detectedPrice: MutableState<Double>,
            successFlasherText: MutableState<String?>,
            showVariantSheet: MutableState<Boolean>,
            isFrozen: MutableState<Boolean>,
            pauseAnalyzer: MutableState<Boolean>,
            lazyListScope: LazyListScope,
        ) {
            // Read once. The lambdas below capture this list, not variantOptions, so they keep
            // indexing it even if variantOptions.value is replaced later.
            val list = variantOptions.value
            // Always returns null, so every row gets the same null content type whatever its
            // variant.
            val contentTypeOf: (Any?) -> Any? = { null }

            // size and the per-index lambdas all refer to the one list captured above.
            val size = list.size
            val contentTypeAt: (Int) -> Any? = { index -> contentTypeOf(list[index]) }

            val itemContent: (LazyItemScope, Int, Composer, Int) -> Unit = itemContent@{ itemScope, index, itemComposer, flags ->
                var dirty = flags
                // A true result from changed sets 4 or 32 instead of 2 or 16. Bits 4 and 32 are
                // outside the 731 mask, so the masked value can no longer equal 146 (128 + 16 +
                // 2), and the row is recomposed.
                if ((flags and 14) == 0) {
                    dirty = flags or (if (itemComposer.changed(itemScope)) 4 else 2)
                }
                // The same scheme applies to index in bits 16 and 32, so a row whose index changed
                // is not skipped.
                if ((flags and 112) == 0) {
                    dirty = dirty or (if (itemComposer.changed(index)) 32 else 16)
                }
                if ((dirty and 731) == 146 && itemComposer.skipping) {
                    itemComposer.skipToGroupEnd()
                    return@itemContent
                }
                val variant = list[index] as ScannerItemData

                itemComposer.startReplaceableGroup(-1914671790)
                val fillModifier = Modifier.fillMaxWidth()
                itemComposer.startReplaceableGroup(-893045840)
                // Includes variant, so a row that now shows another variant gets a click lambda
                // closing over it. rawOcrText and detectedPrice are read inside the lambda at tap
                // time, so their changes need no rebuild.
                val clickChanged = itemComposer.changedInstance(context) or
                        itemComposer.changed(variant) or
                        itemComposer.changedInstance(viewModel) or
                        itemComposer.changed(onSave)
                var rememberedClick = itemComposer.rememberedValue()
                if (clickChanged || rememberedClick == Composer.Empty) {
                    // Order of the tap: logging and imparaCorrezione read the raw text before
                    // anything else changes. onSave and the map update then use
                    // variant.originalIndex, not the row's index. Only after that are the sheet
                    // hidden, isFrozen cleared and pauseAnalyzer set. Choosing a variant with
                    // originalIndex 3 at price 4.5 stores 3 to 4.5; choosing it again at 5.0
                    // overwrites the entry with 5.0.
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
                    // Cached in this slot so that, while the four checks above stay false, the row
                    // keeps the same lambda instance across recompositions.
                    itemComposer.updateRememberedValue(onClick)
                    rememberedClick = onClick
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = rememberedClick as () -> Unit
                itemComposer.endReplaceableGroup()
                val clickableModifier = androidx.compose.foundation.a_2.e(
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
                val rowContent: (Composer, Int) -> Unit = rowContent@{ rowComposer, rowChanged ->
                    if ((rowChanged and 3) == 2 && rowComposer.skipping) {
                        rowComposer.skipToGroupEnd()
                        return@rowContent
                    }
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(Modifier, 16f)
                    rowComposer.startReplaceableGroup(693286680)
                    // SpaceBetween pushes the question and the saved price to opposite ends; when
                    // no price is shown, the single text sits at the start.
                    val rowMeasurePolicy = Y.W_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, rowComposer)
                    rowComposer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = rowComposer.compoundKeyHash
                    val rowLocalMap = rowComposer.currentCompositionLocalMap
                    val rowFactory = i.b
                    val rowMaterializer = X_2.i(rowModifier)
                    rowComposer.startReusableNode()
                    if (rowComposer.inserting) {
                        rowComposer.createNode(rowFactory)
                    } else {
                        rowComposer.useNode()
                    }
                    q0.p_2.Q(i.e, rowMeasurePolicy, rowComposer)
                    q0.p_2.Q(i.d, rowLocalMap, rowComposer)
                    val setRowKeyHash = i.f
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        A.h_2.n(rowKeyHash, rowComposer, rowKeyHash, setRowKeyHash)
                    }
                    A.h_2.o(0, rowMaterializer, w0_2(rowComposer), rowComposer, 2058660585)
                    val question = variant.question
                    val fontWeight = FontWeight.Bold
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
                            rowComposer, 196992, 0, 131032
                    )
                    // The conditional price text sits inside its own group, so the row's slots
                    // line up the same way whether or not the price is emitted.
                    rowComposer.startReplaceableGroup(1911229412)
                    // Reading the SnapshotStateMap here makes the row recompose when a tap puts a
                    // price for this originalIndex. A stored 4.5 is shown as "€ 4.5".
                    if (currentSessionItems.get(variant.originalIndex) != null) {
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
                                rowComposer, 196992, 0, 131034
                        )
                    }
                    A.h_2.r(rowComposer, false, false, true, false)
                    rowComposer.endReplaceableGroup()
                }
                M2_2.a(
                        clickableModifier,
                        shape,
                        I0.B_2.c(4294507260L),
                        0L,
                        0.0f,
                        0.0f,
                        defaultBorder,
                        composableLambda(itemComposer, 1253168973, true, rowContent),
                        itemComposer, 14156160, 56)
                itemComposer.endReplaceableGroup()
            }

            val content = y0.a_2(-632812321, itemContent, true)
            lazyListScope.e(size, null, contentTypeAt, content)
        }
    }
}
