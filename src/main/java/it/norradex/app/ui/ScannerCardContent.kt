/*
 * Builds the body of the scanner's result card as a column-scoped composable lambda. An outer
 * column holds an optional warning row, a heading, the detected product name, a price column, and
 * a row with a cancel and a confirm button. All values come from state holders owned by the
 * caller, read through getter helpers. One saved-price check decides the warning row, the price
 * heading and the price colour. Cancel runs resetScanner; confirm runs saveManualOverwrite, which
 * logs and records the correction, updates the session map and success text, then makes the same
 * three state writes as resetScanner.
 */
package it.norradex.app.ui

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

import q0.w0_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight

/**
 * State is written only by the button callbacks. Cancel writes isFrozen, existingSavedPrice and
 * pauseAnalyzer; confirm writes those plus successFlasherText and currentSessionItems, and calls
 * onSave.
 */
internal class ScannerCardContent(
    private val existingSavedPrice: MutableState<String?>,
    private val detectedProduct: MutableState<String>,
    private val detectedPrice: MutableState<String>,
    private val context: Context,
    private val viewModel: VirtusViewModel,
    private val onSave: (Int, String) -> Unit,
    private val isFrozen: MutableState<Boolean>,
    private val pauseAnalyzer: MutableState<Boolean>,
    private val rawOcrText: MutableState<String>,
    private val matchedIndex: MutableState<Int?>,
    private val currentSessionItems: SnapshotStateMap<Int, String>,
    private val successFlasherText: MutableState<String?>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The whole card is skipped only when the bits under mask 0x11 equal 16 and the composer
     * reports skipping. Otherwise every group below is emitted in the same order on each pass.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
        // Used twice: with the outer column's modifier, and as the value for the gap under the
        // product name.
        val cardPadding = 24f
        val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, cardPadding)

        // Outer column of the card
        composer.startReplaceableGroup(-483455358)
        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
        val columnPolicy = Y.u_2.a(columnArrangement, columnAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val nodeFactory = i.b
        val columnContent = X_2.i(paddedModifier)
        // createNode with the shared nodeFactory runs only on first insertion; on recomposition
        // useNode moves onto the existing node. The same pattern repeats for each row and column
        // below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = i.e
        q0.p_2.Q(setMeasurePolicy, columnPolicy, composer)
        val setLocals = i.d
        q0.p_2.Q(setLocals, columnLocals, composer)
        val setHash = i.f
        // The compound key hash is written only when inserting or when the remembered value
        // differs from it, so an unchanged column is not updated again.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            A.h_2.n(columnHash, composer, columnHash, setHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)

        // Warning row shown when the product already has a saved price
        composer.startReplaceableGroup(-246143102)
        // The surrounding replaceable group is opened and closed whether or not this branch runs,
        // so the groups after it keep their positions when the saved price appears or clears.
        if (getExistingSavedPrice(existingSavedPrice) != null) {
            val warningAlignment = Alignment.CenterVertically
            val fillMaxWidth = Modifier.fillMaxWidth()
            val warningBackground = I0.B_2.c(4294898631L)
            // 8f is used three times: with the background's shape call, around the row itself, and
            // later for the gap between icon and message.
            val warningSpacing = 8f
            val warningModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.a_2.b(fillMaxWidth, warningBackground, e0.e_2.a(warningSpacing)),
                warningSpacing
            )
            composer.startReplaceableGroup(693286680)
            val warningPolicy = Y.W_2.a(Arrangement.Start, warningAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val warningHash = composer.compoundKeyHash
            val warningLocals = composer.currentCompositionLocalMap
            val warningContent = X_2.i(warningModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(setMeasurePolicy, warningPolicy, composer)
            q0.p_2.Q(setLocals, warningLocals, composer)
            if (composer.inserting || composer.rememberedValue() != warningHash) {
                A.h_2.n(warningHash, composer, warningHash, setHash)
            }
            A.h_2.o(0, warningContent, w0_2(composer), composer, 2058660585)
            // Warning icon, built once and cached
            var warningIcon = j1_2.a
            // j1_2.a is filled only while it is null, so the path work below runs only until a
            // built vector is stored; later passes reuse that vector.
            if (warningIcon == null) {
                val builder = M0.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = I0.I_2(I0.q_2.b)
                // On a 24 by 24 viewport the path has three closed shapes. First a triangle from
                // (1,21) right 22 units to (23,21), up to (12,2) and back. Then a 2 by 2 square
                // over x 11 to 13, y 16 to 18. Last a 2 by 4 bar over x 11 to 13, y 10 to 14.
                val vector = PathBuilder()
                vector.moveTo(1.0f, 21.0f)
                vector.horizontalLineToRelative(22.0f)
                vector.lineTo(12.0f, 2.0f)
                vector.lineTo(1.0f, 21.0f)
                vector.close()
                vector.moveTo(13.0f, 18.0f)
                vector.horizontalLineToRelative(-2.0f)
                vector.verticalLineToRelative(-2.0f)
                vector.horizontalLineToRelative(2.0f)
                vector.verticalLineToRelative(2.0f)
                vector.close()
                vector.moveTo(13.0f, 14.0f)
                vector.horizontalLineToRelative(-2.0f)
                vector.verticalLineToRelative(-4.0f)
                vector.horizontalLineToRelative(2.0f)
                vector.verticalLineToRelative(4.0f)
                vector.close()
                M0.e_2.a(builder, vector.nodes, fill)
                warningIcon = builder.build()
                j1_2.a = warningIcon
            }
            // This colour value also goes to the message text and to a price that differs from the
            // saved one.
            val warningColor = I0.B_2.c(4292441862L)
            Y0_2.b(warningIcon, null, androidx.compose.foundation.layout.c_2.h(modifier, 20f), warningColor, composer, 3504, 0)
            P5.a(androidx.compose.foundation.layout.c_2.k(modifier, warningSpacing), composer)
            // The !! relies on a second read still returning the non-null price that the branch
            // condition saw. That price is the only format argument of scanner_already_scanned.
            val alreadyScannedArgs = arrayOf<Any>(getExistingSavedPrice(existingSavedPrice)!!)
            p3_2.b(H6.a(R.string.scanner_already_scanned, alreadyScannedArgs, composer), null, I0.B_2.c(4292441862L), k6.b(12), null, FontWeight.Bold, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            // Each A.h_2.r call follows the children of one opened row or column. This method
            // opens four such nodes and has four of these calls, the last two following the
            // buttons row and the outer column.
            A.h_2.r(composer, false, true, false, false)
            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 12f), composer)
        }
        composer.endReplaceableGroup()

        // The heading and the product name are always composed, outside any conditional group, and
        // share boldWeight; only the sizes given to k6.b differ, 12 and 20.
        val identifiedLabel = H6.b(composer, R.string.scanner_product_identified)
        val identifiedColor = I0.B_2.c(4279286145L)
        val boldWeight = FontWeight.Bold
        p3_2.b(identifiedLabel, null, identifiedColor, k6.b(12), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
            131026)
        val spacing = 8f
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer)
        val productName = getDetectedProduct(detectedProduct)
        val productSize = k6.b(20)
        val black = I0.q_2.b
        p3_2.b(productName, null, black, productSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, cardPadding), composer)

        // Price column
        composer.startReplaceableGroup(-483455358)
        // Reuses the outer column's arrangement and alignment, but uses the bare modifier instead
        // of the one built from cardPadding.
        val priceColumnPolicy = Y.u_2.a(columnArrangement, columnAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val priceColumnHash = composer.compoundKeyHash
        val priceColumnLocals = composer.currentCompositionLocalMap
        val priceColumnContent = X_2.i(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, priceColumnPolicy, composer)
        q0.p_2.Q(setLocals, priceColumnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != priceColumnHash) {
            A.h_2.n(priceColumnHash, composer, priceColumnHash, setHash)
        }
        A.h_2.o(0, priceColumnContent, w0_2(composer), composer, 2058660585)
        // The heading and the amount below key off the same check. With saved "2.50" and detected
        // "2.49", the heading is scanner_new_price and the amount gets the first colour, because
        // the strings differ. With saved "2.49" it gets the second colour. With nothing saved, the
        // heading is scanner_price_detected and the colour is the second. The comparison is plain
        // string equality, so "2.5" and "2.50" count as different.
        val priceLabel: String
        if (getExistingSavedPrice(existingSavedPrice) != null) {
            composer.startReplaceableGroup(-124736422)
            priceLabel = H6.b(composer, R.string.scanner_new_price)
        } else {
            composer.startReplaceableGroup(-124734881)
            priceLabel = H6.b(composer, R.string.scanner_price_detected)
        }
        composer.endReplaceableGroup()
        p3_2.b(priceLabel, null, I0.q_2.c, k6.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            3456, 0, 131058)
        // Red when the detected price differs from the saved one, green otherwise
        p3_2.b("\u20ac " + getDetectedPrice(detectedPrice), null,
            if (getExistingSavedPrice(existingSavedPrice) != null
                && getExistingSavedPrice(existingSavedPrice) != getDetectedPrice(detectedPrice)
            ) I0.B_2.c(4292441862L) else I0.B_2.c(4292617766L), k6.b(36),
            null, FontWeight.Black, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        A.h_2.r(composer, false, true, false, false)
        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 32f), composer)

        // Buttons row: cancel resets the scanner, confirm saves the manual overwrite
        val buttonsModifier = Modifier.fillMaxWidth()
        // The row's arrangement comes from the same 8f spacing used under the heading.
        val buttonsArrangement = Y.j_2.g(spacing)
        composer.startReplaceableGroup(693286680)
        val buttonsPolicy = Y.W_2.a(buttonsArrangement, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val buttonsHash = composer.compoundKeyHash
        val buttonsLocals = composer.currentCompositionLocalMap
        val buttonsContent = X_2.i(buttonsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(setMeasurePolicy, buttonsPolicy, composer)
        q0.p_2.Q(setLocals, buttonsLocals, composer)
        if (composer.inserting || composer.rememberedValue() != buttonsHash) {
            A.h_2.n(buttonsHash, composer, buttonsHash, setHash)
        }
        A.h_2.o(0, buttonsContent, w0_2(composer), composer, 2058660585)
        composer.startReplaceableGroup(-124716993)
        // Built only on first composition, when the slot still holds Composer.Empty, and never
        // replaced afterwards. It keeps the three state objects seen at that time.
        var cachedReset = composer.rememberedValue()
        val empty = Composer.Empty
        if (cachedReset === empty) {
            cachedReset = { resetScanner(isFrozen, existingSavedPrice, pauseAnalyzer) }
            composer.updateRememberedValue(cachedReset)
        }
        // The cast restores the function type of the value read back from the slot as Any?.
        @Suppress("UNCHECKED_CAST")
        val onCancel = cachedReset as () -> Unit
        composer.endReplaceableGroup()
        // Both buttons get height 50f and corner value 12f, and each starts from
        // Y.RowScopeInstance.a() rather than the row's modifier.
        val weightModifier = Y.RowScopeInstance.a()
        val buttonHeight = 50f
        val cancelModifier = androidx.compose.foundation.layout.c_2.c(weightModifier, buttonHeight)
        val buttonCorner = 12f
        // The cancel label is the shared ignoreButtonLabel singleton, not a lambda built on each
        // pass.
        p0_2.l(onCancel, cancelModifier, false, e0.e_2.a(buttonCorner), null, null, null, null, null,
            ComposableSingletonsScannerViewKt.ignoreButtonLabel, composer, 805306374, 500)
        composer.startReplaceableGroup(-124700274)
        // The non-short-circuit or makes all three checks run every time. Each check stores its
        // argument in the slot table, so skipping one would shift later slots. Other captured
        // states do not trigger a rebuild; their contents are read only on click, inside
        // saveManualOverwrite.
        val saveChanged = composer.changedInstance(context) or composer.changedInstance(viewModel) or composer.changed(onSave)
        var cachedSave = composer.rememberedValue()
        if (saveChanged || cachedSave === empty) {
            val save: () -> Unit = {
                saveManualOverwrite(viewModel, context, rawOcrText, detectedProduct, detectedPrice, matchedIndex, onSave,
                    currentSessionItems, successFlasherText, isFrozen, existingSavedPrice, pauseAnalyzer)
            }
            composer.updateRememberedValue(save)
            cachedSave = save
        }
        @Suppress("UNCHECKED_CAST")
        val onConfirm = cachedSave as () -> Unit
        composer.endReplaceableGroup()
        // The label is SaveButtonLabelContent wrapped by composableLambda under a fixed key. It
        // reads the same existingSavedPrice state as the warning row.
        p0_2.a(onConfirm, androidx.compose.foundation.layout.c_2.c(Y.RowScopeInstance.a(), buttonHeight), false, e0.e_2.a(buttonCorner),
            n0.S_2.a(black, 0L, composer, 14), null, null, null, null,
            composableLambda(composer, -1759775925, true, SaveButtonLabelContent(existingSavedPrice)), composer, 805306368, 484)
        A.h_2.r(composer, false, true, false, false)
        A.h_2.r(composer, false, true, false, false)
    }

    companion object {
        /**
         * Stores the detected price as a manual correction and resets the scanner.
         */
        private fun saveManualOverwrite(
            viewModel: VirtusViewModel,
            context: Context,
            rawOcrText: MutableState<String>,
            detectedProduct: MutableState<String>,
            detectedPrice: MutableState<String>,
            matchedIndex: MutableState<Int?>,
            onSave: (Int, String) -> Unit,
            currentSessionItems: SnapshotStateMap<Int, String>,
            successFlasherText: MutableState<String?>,
            isFrozen: MutableState<Boolean>,
            existingSavedPrice: MutableState<String?>,
            pauseAnalyzer: MutableState<Boolean>
        ) {
            // Logs first, passing the fixed value 100.0 and the tag USER_MANUAL_OVERWRITE. Every
            // getter here is called at click time, not when the lambda was built.
            sendRemoteLog(context, getRawOcrText(rawOcrText),
                getDetectedProduct(detectedProduct), getDetectedPrice(detectedPrice), 100.0,
                "USER_MANUAL_OVERWRITE")
            // Gets the raw OCR text and product name before any reset, so the scanned values are
            // passed.
            viewModel.imparaCorrezione(getRawOcrText(rawOcrText), getDetectedProduct(detectedProduct))
            val index = getMatchedIndex(matchedIndex)
            // Saving happens only with a matched index. For index 3 and price "1.99", onSave(3,
            // "1.99") runs and map key 3 becomes "1.99", replacing any earlier entry. With a null
            // index, nothing is saved.
            if (index != null) {
                onSave(index, getDetectedPrice(detectedPrice))
                currentSessionItems.put(index, getDetectedPrice(detectedPrice))
            }
            // Set even when no index matched, so the success message can appear without a save.
            setSuccessFlasherText(successFlasherText,
                context.getString(R.string.scanner_status_ok, getDetectedProduct(detectedProduct),
                    getDetectedPrice(detectedPrice)))
            // Ends with the same three writes, in the same order, as resetScanner, so confirm and
            // cancel leave these states alike.
            setFrozen(isFrozen, false)
            setExistingSavedPrice(existingSavedPrice, null)
            setAnalyzerPaused(pauseAnalyzer, true)
        }

        /**
         * Resets the scanner state.
         *
         * @param isFrozen state for freezing the scanner.
         * @param existingSavedPrice state for the price already saved for the product.
         * @param pauseAnalyzer state for pausing the analyzer.
         */
        internal fun resetScanner(isFrozen: MutableState<Boolean>, existingSavedPrice: MutableState<String?>, pauseAnalyzer: MutableState<Boolean>) {
            // Runs from the remembered cancel lambda and passes false, null and true to the three
            // setters. It is internal, not private, so other code in the module can call it too.
            setFrozen(isFrozen, false)
            setExistingSavedPrice(existingSavedPrice, null)
            setAnalyzerPaused(pauseAnalyzer, true)
        }
    }
}
