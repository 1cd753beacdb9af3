package it.norradex.app.ui

import q0.*
import B.a0_2

import O3.H6
import O3.P5

import P3.j1_2
import P3.k6

import V0.X_2

import X0.i

import android.content.Context

import it.norradex.app.R
import it.norradex.app.VirtusViewModel

import n0.Y0_2
import n0.p0_2
import n0.p3_2

import q0.l_2
import q0.w0_2
import B.*
import M0.b

/**
 * Card body for the scanner result. Every state it reads is passed in, so the save and reset
 * actions can write the same state objects the rest of the scanner reads.
 */
internal class ScannerCardContent(
    private val existingSavedPrice: q0.V_2<String?>,
    private val detectedProduct: q0.V_2<String>,
    private val detectedPrice: q0.V_2<String>,
    private val context: Context,
    private val viewModel: VirtusViewModel,
    private val onSave: (Int, String) -> Unit,
    private val isFrozen: q0.V_2<Boolean>,
    private val pauseAnalyzer: q0.V_2<Boolean>,
    private val rawOcrText: q0.V_2<String>,
    private val matchedIndex: q0.V_2<Int?>,
    private val currentSessionItems: A0.x<Int, String>,
    private val successFlasherText: q0.V_2<String?>,
) : (Y.v_2, l_2, Int) -> Unit {
    override fun invoke(cardScope: Y.v_2, composer: l_2, changed: Int) {
        // When the masked flags equal 16, the body may return early without emitting anything.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as q0.o_2
            if (skippingComposer.B()) {
                skippingComposer.O()
                return
            }
        }
        val modifier = C0.l_2.a
        val cardPadding = 24f
        // The 24 padding surrounds the whole card. The same value is reused below as the gap
        // before the price column.
        val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, cardPadding)
        val composerImpl = composer as q0.o_2

        // Outer column of the card
        composerImpl.T(-483455358)
        val columnArrangement = Y.j_2.c
        val columnAlignment = C0.b_2.W
        val columnPolicy = Y.u_2.a(columnArrangement, columnAlignment, composerImpl)
        composerImpl.T(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val nodeFactory = i.b
        val columnContent = X_2.i(paddedModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, columnPolicy, composerImpl)
        val setLocals = i.d
        q0.p_2.Q(setLocals, columnLocals, composerImpl)
        val setHash = i.f
        if (composerImpl.O || composerImpl.J() != columnHash) {
            A.h_2.n(columnHash, composerImpl, columnHash, setHash)
        }
        A.h_2.o(0, columnContent, w0_2(composerImpl), composerImpl, 2058660585)

        // Warning row shown when the product already has a saved price
        composerImpl.T(-246143102)
        // The warning row appears only while a saved price exists. The price label and the save
        // button text follow the same null check.
        if (`ScannerView$lambda$28`(existingSavedPrice) != null) {
            val warningAlignment = C0.b_2.U
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            val warningBackground = I0.B_2.c(4294898631L)
            val warningSpacing = 8f
            val warningModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.a_2.b(fillMaxWidth, warningBackground, e0.e_2.a(warningSpacing)),
                warningSpacing
            )
            composerImpl.T(693286680)
            val warningPolicy = Y.W_2.a(Y.j_2.a, warningAlignment, composerImpl)
            composerImpl.T(-1323940314)
            val warningHash = composerImpl.P
            val warningLocals = composerImpl.n()
            val warningContent = X_2.i(warningModifier)
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            q0.p_2.Q(setMeasurePolicy, warningPolicy, composerImpl)
            q0.p_2.Q(setLocals, warningLocals, composerImpl)
            if (composerImpl.O || composerImpl.J() != warningHash) {
                A.h_2.n(warningHash, composerImpl, warningHash, setHash)
            }
            A.h_2.o(0, warningContent, w0_2(composerImpl), composerImpl, 2058660585)
            // Warning icon, built once and cached
            var warningIcon = j1_2.a
            if (warningIcon == null) {
                // The path uses a 24 by 24 viewport: a triangle from (1,21) to (23,21) to (12,2),
                // a 2 by 4 bar under y 14, and a 2 by 2 dot under y 18.
                val builder = M0.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = I0.I_2(I0.q_2.b)
                val vector = a0_2(1)
                vector.n(1.0f, 21.0f)
                vector.k(22.0f)
                vector.l(12.0f, 2.0f)
                vector.l(1.0f, 21.0f)
                vector.b()
                vector.n(13.0f, 18.0f)
                vector.k(-2.0f)
                vector.q(-2.0f)
                vector.k(2.0f)
                vector.q(2.0f)
                vector.b()
                vector.n(13.0f, 14.0f)
                vector.k(-2.0f)
                vector.q(-4.0f)
                vector.k(2.0f)
                vector.q(4.0f)
                vector.b()
                M0.e_2.a(builder, vector.L, fill)
                warningIcon = builder.b()
                j1_2.a = warningIcon
            }
            val warningColor = I0.B_2.c(4292441862L)
            Y0_2.b(warningIcon, null, androidx.compose.foundation.layout.c_2.h(modifier, 20f), warningColor, composerImpl, 3504, 0)
            P5.a(androidx.compose.foundation.layout.c_2.k(modifier, warningSpacing), composerImpl)
            // The null check above guards this read. The saved price fills the format argument of
            // the warning string.
            val alreadyScannedArgs = arrayOf<Any>(`ScannerView$lambda$28`(existingSavedPrice)!!)
            p3_2.b(H6.a(R.string.scanner_already_scanned, alreadyScannedArgs, composerImpl), null, I0.B_2.c(4292441862L), k6.b(12), null, k1.k_2.Q, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026)
            A.h_2.r(composerImpl, false, true, false, false)
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 12f), composerImpl)
        }
        composerImpl.r(false)

        val identifiedLabel = H6.b(composerImpl, R.string.scanner_product_identified)
        val identifiedColor = I0.B_2.c(4279286145L)
        val boldWeight = k1.k_2.Q
        p3_2.b(identifiedLabel, null, identifiedColor, k6.b(12), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0,
            131026)
        val spacing = 8f
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composerImpl)
        val productName = `ScannerView$lambda$25`(detectedProduct)
        val productSize = k6.b(20)
        val black = I0.q_2.b
        p3_2.b(productName, null, black, productSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026)
        // This spacer reuses the card padding as its height to separate the product name from the
        // price.
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, cardPadding), composerImpl)

        // Price column
        composerImpl.T(-483455358)
        val priceColumnPolicy = Y.u_2.a(columnArrangement, columnAlignment, composerImpl)
        composerImpl.T(-1323940314)
        val priceColumnHash = composerImpl.P
        val priceColumnLocals = composerImpl.n()
        val priceColumnContent = X_2.i(modifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setMeasurePolicy, priceColumnPolicy, composerImpl)
        q0.p_2.Q(setLocals, priceColumnLocals, composerImpl)
        if (composerImpl.O || composerImpl.J() != priceColumnHash) {
            A.h_2.n(priceColumnHash, composerImpl, priceColumnHash, setHash)
        }
        A.h_2.o(0, priceColumnContent, w0_2(composerImpl), composerImpl, 2058660585)
        val priceLabel: String
        // An existing saved price turns this label into the new-price wording.
        if (`ScannerView$lambda$28`(existingSavedPrice) != null) {
            composerImpl.T(-124736422)
            priceLabel = H6.b(composerImpl, R.string.scanner_new_price)
        } else {
            composerImpl.T(-124734881)
            priceLabel = H6.b(composerImpl, R.string.scanner_price_detected)
        }
        composerImpl.r(false)
        p3_2.b(priceLabel, null, I0.q_2.c, k6.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
            3456, 0, 131058)
        // Red when the detected price differs from the saved one, green otherwise
        p3_2.b(s.o_2.d("\u20ac ", `ScannerView$lambda$22`(detectedPrice)), null,
            if (`ScannerView$lambda$28`(existingSavedPrice) != null
                && `ScannerView$lambda$28`(existingSavedPrice) != `ScannerView$lambda$22`(detectedPrice)
            ) I0.B_2.c(4292441862L) else I0.B_2.c(4292617766L), k6.b(36),
            null, k1.k_2.S, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026)
        A.h_2.r(composerImpl, false, true, false, false)
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 32f), composerImpl)

        // Buttons row: cancel resets the scanner, confirm saves the manual overwrite
        val buttonsModifier = androidx.compose.foundation.layout.c_2.a
        // The same 8 spacing used under the header sets the gap between the two buttons.
        val buttonsArrangement = Y.j_2.g(spacing)
        composerImpl.T(693286680)
        val buttonsPolicy = Y.W_2.a(buttonsArrangement, C0.b_2.T, composerImpl)
        composerImpl.T(-1323940314)
        val buttonsHash = composerImpl.P
        val buttonsLocals = composerImpl.n()
        val buttonsContent = X_2.i(buttonsModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        q0.p_2.Q(setMeasurePolicy, buttonsPolicy, composerImpl)
        q0.p_2.Q(setLocals, buttonsLocals, composerImpl)
        if (composerImpl.O || composerImpl.J() != buttonsHash) {
            A.h_2.n(buttonsHash, composerImpl, buttonsHash, setHash)
        }
        A.h_2.o(0, buttonsContent, w0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.T(-124716993)
        var cachedReset = composerImpl.J()
        val empty = q0.k_2.a
        // The reset lambda is built only when the slot holds the empty marker. Later passes reuse
        // the first lambda and the states it captured.
        if (cachedReset === empty) {
            cachedReset = { resetScanner(isFrozen, existingSavedPrice, pauseAnalyzer) }
            composerImpl.f0(cachedReset)
        }
        @Suppress("UNCHECKED_CAST")
        val onCancel = cachedReset as () -> Unit
        composerImpl.r(false)
        val weightModifier = Y.RowScopeInstance.a()
        val buttonHeight = 50f
        val cancelModifier = androidx.compose.foundation.layout.c_2.c(weightModifier, buttonHeight)
        val buttonCorner = 12f
        p0_2.l(onCancel, cancelModifier, false, e0.e_2.a(buttonCorner), null, null, null, null, null,
            ComposableSingletonsScannerViewKt.lambda_3, composerImpl, 805306374, 500)
        composerImpl.T(-124700274)
        // The save lambda is rebuilt when context, viewModel or onSave change, or when the slot is
        // empty. The other captured states are not part of this check.
        val saveChanged = composerImpl.h(context) or composerImpl.h(viewModel) or composerImpl.f(onSave)
        var cachedSave = composerImpl.J()
        if (saveChanged || cachedSave === empty) {
            val save: () -> Unit = {
                saveManualOverwrite(viewModel, context, rawOcrText, detectedProduct, detectedPrice, matchedIndex, onSave,
                    currentSessionItems, successFlasherText, isFrozen, existingSavedPrice, pauseAnalyzer)
            }
            composerImpl.f0(save)
            cachedSave = save
        }
        @Suppress("UNCHECKED_CAST")
        val onConfirm = cachedSave as () -> Unit
        composerImpl.r(false)
        // Both buttons share the same weight, height 50 and corner 12, so they split the row
        // evenly.
        p0_2.a(onConfirm, androidx.compose.foundation.layout.c_2.c(Y.RowScopeInstance.a(), buttonHeight), false, e0.e_2.a(buttonCorner),
            n0.S_2.a(black, 0L, composerImpl, 14), null, null, null, null,
            y0.f_2.b(composerImpl, -1759775925, SaveButtonLabelContent(existingSavedPrice)), composerImpl, 805306368, 484)
        A.h_2.r(composerImpl, false, true, false, false)
        A.h_2.r(composerImpl, false, true, false, false)
    }

    companion object {
        /**
         * Stores the detected price as a manual correction and resets the scanner.
         */
        private fun saveManualOverwrite(
            viewModel: VirtusViewModel,
            context: Context,
            rawOcrText: q0.V_2<String>,
            detectedProduct: q0.V_2<String>,
            detectedPrice: q0.V_2<String>,
            matchedIndex: q0.V_2<Int?>,
            onSave: (Int, String) -> Unit,
            currentSessionItems: A0.x<Int, String>,
            successFlasherText: q0.V_2<String?>,
            isFrozen: q0.V_2<Boolean>,
            existingSavedPrice: q0.V_2<String?>,
            pauseAnalyzer: q0.V_2<Boolean>
        ) {
            // Sends a remote log tagged as a manual overwrite with a fixed value of 100.0. Then
            // the raw OCR text is paired with the product name as a correction.
            `ScannerView$sendRemoteLog`(context, `ScannerView$lambda$31`(rawOcrText),
                `ScannerView$lambda$25`(detectedProduct), `ScannerView$lambda$22`(detectedPrice), 100.0,
                "USER_MANUAL_OVERWRITE")
            viewModel.imparaCorrezione(`ScannerView$lambda$31`(rawOcrText), `ScannerView$lambda$25`(detectedProduct))
            // Without a matched index nothing is saved and the session map is left alone. The
            // success text is still set and the scanner still resets.
            val index = `ScannerView$lambda$19`(matchedIndex)
            if (index != null) {
                // The session map is updated right after the save callback, with the same index
                // and price.
                onSave(index, `ScannerView$lambda$22`(detectedPrice))
                currentSessionItems.put(index, `ScannerView$lambda$22`(detectedPrice))
            }
            `ScannerView$lambda$45`(successFlasherText,
                context.getString(R.string.scanner_status_ok, `ScannerView$lambda$25`(detectedProduct),
                    `ScannerView$lambda$22`(detectedPrice)))
            // These last three steps match resetScanner. Clearing the saved price also hides the
            // warning row and switches the labels back.
            `ScannerView$lambda$11`(isFrozen, false)
            `ScannerView$lambda$29`(existingSavedPrice, null)
            `ScannerView$lambda$14`(pauseAnalyzer, true)
        }

        /**
         * Resets the scanner state.
         *
         * @param isFrozen state for freezing the scanner.
         * @param existingSavedPrice state for the price already saved for the product.
         * @param pauseAnalyzer state for pausing the analyzer.
         */
        internal fun resetScanner(isFrozen: q0.V_2<Boolean>, existingSavedPrice: q0.V_2<String?>, pauseAnalyzer: q0.V_2<Boolean>) {
            // Unfreezes, clears the saved price and sets pauseAnalyzer to true, in that order.
            `ScannerView$lambda$11`(isFrozen, false)
            `ScannerView$lambda$29`(existingSavedPrice, null)
            `ScannerView$lambda$14`(pauseAnalyzer, true)
        }
    }
}
