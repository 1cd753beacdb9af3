/*
 * Supplies the Compose content pieces of a survey detail screen: a structure-image sheet, a
 * per-structure column of brand quantity steppers, the top-bar title and back button, and string
 * callbacks that record answers. The stepper column reads counts from a SnapshotStateMap keyed
 * "structure||brand". Each tap writes the new count into that map, then rebuilds a JSON array
 * string from every positive entry and passes it to onAnswerChanged. The answer callbacks put a
 * string into an answers map keyed by field index and persist it to SharedPreferences under
 * "<survey id>-<index>". The title reads the page position from a MutableIntState through
 * getPageIndex, and the sheet clears its image through setStructImage.
 */
package it.norradex.app.ui

import android.content.SharedPreferences
import it.norradex.app.R
import it.norradex.app.network.Survey
import O3.H6
import P3.k6
import V0.X_2
import X0.i
import n0.Y0_2
import n0.p0_2
import n0.p3_2
import org.json.JSONArray
import org.json.JSONObject
import q0.w0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight

/** Sheet content for a structure image; dismissing it clears the image state. */
internal class StructImageSheetContent(
    private val showStructImage: MutableState<String?>,
) : (Composer, Int) -> Unit {

    private companion object {
        /**
         * Writing null hides the image. The state object belongs to the caller, so anything
         * reading showStructImage sees the change on its next recomposition.
         */
        private fun dismissStructImage(showStructImage: MutableState<String?>) {
            setStructImage(showStructImage, null)
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        // The low two bits of flags equal to 2, with the composer reporting skipping, mean no
        // input changed since the last composition. The group is then skipped and its earlier
        // output kept.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-165955751)
        val rememberedValue = composer.rememberedValue()
        // The dismiss lambda is built only when the remembered slot holds Composer.Empty, which
        // happens on first composition. Later recompositions reuse the same instance, so p0_2.o
        // receives a stable callback.
        val onDismiss = if (rememberedValue == Composer.Empty) {
            val newDismiss = {
                dismissStructImage(showStructImage)
            }
            composer.updateRememberedValue(newDismiss)
            newDismiss
        } else {
            rememberedValue
        } as () -> Unit
        composer.endReplaceableGroup()
        // The remembered dismiss handler and SurveyDetailScreenSingletons.closeButtonLabel are the
        // only non-default arguments passed here.
        p0_2.o(
            onDismiss,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SurveyDetailScreenSingletons.closeButtonLabel,
            composer,
            805306374,
        )
    }
}

/** Column of brand rows with quantity steppers for one display structure. */
internal class BrandQuantityRow(
    private val dividerColor: Long,
    private val brands: List<String>,
    private val struct: DisplayStructure,
    private val dzQuantities: SnapshotStateMap<String, Int>,
    private val textDark: Long,
    private val isReadOnly: Boolean,
    private val onAnswerChanged: (String) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    internal companion object {
        /**
         * The quantity argument is the count captured when the button was composed, not re-read
         * from the map. That is why the remembered click lambdas are rebuilt whenever qty changes.
         */
        internal fun incrementQuantity(
            quantities: SnapshotStateMap<String, Int>,
            key: String,
            quantity: Int,
            onAnswerChanged: (String) -> Unit,
        ) {
            // Example: key "Shelf||Acme" shown with quantity 2 becomes 3 in the map. The rebuilt
            // array then holds {"struttura":"Shelf","brand":"Acme","qty":3} alongside the other
            // positive entries.
            quantities[key] = quantity + 1
            // The whole answer is regenerated from every entry in the map, across all structures,
            // not only the tapped key. The string sent out is therefore always the complete
            // current selection.
            val array = JSONArray()
            quantities.entries.forEach { (k, v) ->
                if (v > 0) {
                    // A key that splits into other than exactly two parts is left out of the JSON.
                    // This happens when a structure or brand name itself contains "||", giving
                    // three or more parts.
                    val parts = k.split("||")
                    if (parts.size == 2) {
                        array.put(JSONObject().apply {
                            put("struttura", parts[0])
                            put("brand", parts[1])
                            put("qty", v)
                        })
                    }
                }
            }
            // The map write happens before the callback, so the serialised array already includes
            // the new count.
            onAnswerChanged(array.toString())
        }

        internal fun decrementQuantity(
            quantities: SnapshotStateMap<String, Int>,
            key: String,
            quantity: Int,
            onAnswerChanged: (String) -> Unit,
        ) {
            // Example: quantity 1 becomes 0. Zero and negative counts fail the v > 0 test, so that
            // brand disappears from the array. If nothing else is positive, the callback receives
            // "[]".
            quantities[key] = quantity - 1
            val array = JSONArray()
            // The serialisation matches incrementQuantity: only entries with a positive count and
            // a two-part key are emitted, in the map's iteration order.
            quantities.entries.forEach { (k, v) ->
                if (v > 0) {
                    val parts = k.split("||")
                    if (parts.size == 2) {
                        array.put(JSONObject().apply {
                            put("struttura", parts[0])
                            put("brand", parts[1])
                            put("qty", v)
                        })
                    }
                }
            }
            onAnswerChanged(array.toString())
        }
    }

    /**
     * A top-level column holds one row per brand, each with the brand name on the left and a "-",
     * count, "+" stepper on the right. Every layout node follows the same steps: measure policy,
     * reusable node, composition locals, key hash, then content.
     */
    override fun invoke(animatedScope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val fillMaxWidth = Modifier.fillMaxWidth()
        val columnBackground = I0.B_2.c(4294507260L)
        val rectangleShape = RectangleShape
        val columnModifier = androidx.compose.foundation.a_2.b(fillMaxWidth, columnBackground, rectangleShape)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val nodeFactory = i.b
        val columnContent = X_2.i(columnModifier)
        composer.startReusableNode()
        // composer.inserting is true when this node is composed for the first time, so a new node
        // is created. On recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, columnPolicy, composer)
        q0.p_2.Q(i.d, columnLocals, composer)
        val setCompositeKeyHash = i.f
        // The compound key hash is pushed to the node only on insert or when it differs from the
        // remembered value. This avoids rewriting it on every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            A.h_2.n(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)
        // This call, given dividerColor, runs once before the brand loop, so it appears even when
        // brands is empty.
        p0_2.f(null, 0f, dividerColor, composer, 384, 3)
        composer.startReplaceableGroup(-17532023)
        // Each brand row uses the structure name and brand joined with "||", the separator both
        // companion helpers split on. For example, structure "Shelf" and brand "Acme" give
        // "Shelf||Acme".
        brands.forEachIndexed { index, brand ->
            val key = "${struct.name}||$brand"
            // A brand with no map entry shows 0. That value also selects the inactive minus
            // background and disables the minus button.
            val qty = dzQuantities[key] ?: 0
            val modifier = Modifier
            val horizontalPadding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.h(
                Modifier.fillMaxWidth(),
                horizontalPadding,
                12f,
            )
            val centerVertically = Alignment.CenterVertically
            val spaceBetween = Arrangement.SpaceBetween

            // Row: brand name on the left, stepper on the right
            composer.startReplaceableGroup(693286680)
            val rowPolicy = Y.W_2.a(spaceBetween, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = X_2.i(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(i.e, rowPolicy, composer)
            q0.p_2.Q(i.d, rowLocals, composer)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                A.h_2.n(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            A.h_2.o(0, rowContent, w0_2(composer), composer, 2058660585)
            // The brand label is passed textDark and a 14-unit size, with the rest left at
            // defaults.
            p3_2.b(
                brand, Y.RowScopeInstance.a(), textDark, k6.b(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3456, 0, 131056,
            )

            // Stepper row: "-" button, quantity, "+" button
            composer.startReplaceableGroup(693286680)
            // The inner stepper row is aligned to the end, so the controls sit together on the
            // right.
            val stepperPolicy = Y.W_2.a(Arrangement.End, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val stepperHash = composer.compoundKeyHash
            val stepperLocals = composer.currentCompositionLocalMap
            val stepperContent = X_2.i(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(i.e, stepperPolicy, composer)
            q0.p_2.Q(i.d, stepperLocals, composer)
            if (composer.inserting || composer.rememberedValue() != stepperHash) {
                A.h_2.n(stepperHash, composer, stepperHash, setCompositeKeyHash)
            }
            A.h_2.o(0, stepperContent, w0_2(composer), composer, 2058660585)

            val buttonSize = 36f
            val cornerRadius = 6f
            // The minus background colour depends only on qty > 0. It does not depend on
            // isReadOnly, so in read-only mode a positive count still shows the active colour
            // while clicks stay disabled.
            val minusModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.h(modifier, buttonSize).clip(e0.e_2.a(cornerRadius)),
                if (qty > 0) I0.B_2.c(4293060848L) else I0.B_2.c(4294047225L),
                rectangleShape,
            )
            // Disabling at zero keeps this button from calling decrementQuantity with qty 0, which
            // would store -1.
            val minusEnabled = !isReadOnly && qty > 0
            composer.startReplaceableGroup(-275221159)
            // The remembered decrement lambda captures qty and key. Rebuilding it when any
            // captured value changes prevents a stale qty from writing the same count again on the
            // next tap.
            val minusChanged = composer.changed(dzQuantities) or composer.changed(key) or composer.changed(qty) or
                composer.changed(onAnswerChanged)
            var rememberedDecrement = composer.rememberedValue()
            // On first composition the slot is Composer.Empty, so a lambda is always created at
            // least once.
            if (minusChanged || rememberedDecrement == Composer.Empty) {
                rememberedDecrement = {
                    decrementQuantity(dzQuantities, key, qty, onAnswerChanged)
                }
                composer.updateRememberedValue(rememberedDecrement)
            }
            val onDecrement = rememberedDecrement as () -> Unit
            composer.endReplaceableGroup()
            // The enabled flag and the remembered handler are passed together with minusModifier.
            val minusClickable = androidx.compose.foundation.a_2.e(minusModifier, minusEnabled, onDecrement, 6)
            val center = Alignment.Center
            composer.startReplaceableGroup(733328855)
            val minusPolicy = Y.o_2.c(center, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val minusHash = composer.compoundKeyHash
            val minusLocals = composer.currentCompositionLocalMap
            val minusContent = X_2.i(minusClickable)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(i.e, minusPolicy, composer)
            q0.p_2.Q(i.d, minusLocals, composer)
            if (composer.inserting || composer.rememberedValue() != minusHash) {
                A.h_2.n(minusHash, composer, minusHash, setCompositeKeyHash)
            }
            A.h_2.o(0, minusContent, w0_2(composer), composer, 2058660585)
            val fontWeight = FontWeight.Bold
            // The "-" glyph colour follows the same qty > 0 rule as the button background.
            p3_2.b(
                "-", null, if (qty > 0) textDark else I0.B_2.c(4291548641L), k6.b(20), null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026,
            )
            A.h_2.r(composer, false, true, false, false)

            // The count is read from the snapshot map during composition. A write in either helper
            // therefore triggers recomposition, and this text shows the new value.
            p3_2.b(
                qty.toString(), androidx.compose.foundation.layout.c_2.k(modifier, 42f), textDark, k6.b(16), null,
                fontWeight, null, 0L, null, q1.i(3), 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 130512,
            )

            // The plus colour depends only on isReadOnly, because incrementing has no upper limit.
            val plusModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.h(modifier, buttonSize).clip(e0.e_2.a(cornerRadius)),
                if (!isReadOnly) I0.B_2.c(4293060848L) else I0.B_2.c(4294047225L),
                rectangleShape,
            )
            // There is no maximum count, so "+" stays enabled whenever the screen is editable.
            val plusEnabled = !isReadOnly
            composer.startReplaceableGroup(-275158855)
            // The same four inputs as the decrement lambda are checked, for the same reason: the
            // increment lambda captures qty.
            val plusChanged = composer.changed(dzQuantities) or composer.changed(key) or composer.changed(qty) or
                composer.changed(onAnswerChanged)
            var rememberedIncrement = composer.rememberedValue()
            if (plusChanged || rememberedIncrement == Composer.Empty) {
                rememberedIncrement = {
                    incrementQuantity(dzQuantities, key, qty, onAnswerChanged)
                }
                composer.updateRememberedValue(rememberedIncrement)
            }
            val onIncrement = rememberedIncrement as () -> Unit
            composer.endReplaceableGroup()
            val plusClickable = androidx.compose.foundation.a_2.e(plusModifier, plusEnabled, onIncrement, 6)
            composer.startReplaceableGroup(733328855)
            val plusPolicy = Y.o_2.c(center, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val plusHash = composer.compoundKeyHash
            val plusLocals = composer.currentCompositionLocalMap
            val plusContent = X_2.i(plusClickable)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(i.e, plusPolicy, composer)
            q0.p_2.Q(i.d, plusLocals, composer)
            if (composer.inserting || composer.rememberedValue() != plusHash) {
                A.h_2.n(plusHash, composer, plusHash, setCompositeKeyHash)
            }
            A.h_2.o(0, plusContent, w0_2(composer), composer, 2058660585)
            p3_2.b(
                "+", null, if (!isReadOnly) textDark else I0.B_2.c(4291548641L), k6.b(20), null, fontWeight, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026,
            )
            A.h_2.r(composer, false, true, false, false)
            A.h_2.r(composer, false, true, false, false)
            A.h_2.r(composer, false, true, false, false)

            // Divider between brand rows, not after the last one
            composer.startReplaceableGroup(-17388155)
            // A divider follows every row except the last. With three brands, dividers appear
            // after indexes 0 and 1 only.
            if (index < brands.size - 1) {
                val rowDividerColor = I0.B_2.c(4293060848L)
                p0_2.f(
                    androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding, 0f, 2),
                    0f,
                    rowDividerColor,
                    composer,
                    390,
                    2,
                )
            }
            composer.endReplaceableGroup()
        }
        A.h_2.r(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }
}

/** Title composable for the top bar. */
internal class SurveyTitleContent(
    private val textDark: Long,
    private val surveyPages: List<SurveyPage>,
    private val survey: Survey,
    private val textMuted: Long,
    private val currentPageIndex: MutableIntState,
) : (Composer, Int) -> Unit {

    /**
     * The title column stacks the bold app-bar title above a muted page-indicator line. It is
     * skipped under the same unchanged-input rule as the other content classes.
     */
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val columnPolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val nodeFactory = i.b
        val columnContent = X_2.i(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.p_2.Q(i.e, columnPolicy, composer)
        q0.p_2.Q(i.d, columnLocals, composer)
        val setCompositeKeyHash = i.f
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            A.h_2.n(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)
        p3_2.b(
            H6.b(composer, R.string.survey_appbar_title), null, textDark, k6.b(16), null, FontWeight.Bold, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026,
        )
        // The indicator arguments are the one-based page number, the page count and the survey id
        // as text. Example: page index 2 of 5 pages with survey id 42 gives 3, 5, "42".
        p3_2.b(
            H6.a(
                R.string.survey_page_indicator,
                arrayOf<Any?>(
                    getPageIndex(currentPageIndex) + 1,
                    surveyPages.size,
                    survey.id.toString(),
                ),
                composer,
            ),
            null, textMuted, k6.b(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3456, 0, 131058,
        )
        A.h_2.r(composer, false, true, false, false)
    }
}

/** Back navigation icon content. */
internal class BackIconContent(
    private val textDark: Long,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The arrow icon uses textDark as tint. Its description comes from
        // R.string.content_desc_back.
        Y0_2.b(Icons.AutoMirrored.Filled.ArrowBack, H6.b(composer, R.string.content_desc_back), null, textDark, composer, 3072, 4)
    }
}

/** Back button with icon content. */
internal class BackButtonContent(
    private val onNavigateBack: () -> Unit,
    private val textDark: Long,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // onNavigateBack is passed straight through as the click handler. The icon is supplied as
        // a composableLambda wrapping BackIconContent, with tracking enabled.
        p0_2.g(
            onNavigateBack,
            null,
            false,
            null,
            null,
            composableLambda(composer, 526571383, true, BackIconContent(textDark)),
            composer,
            196608,
            30,
        )
    }
}

/**
 * Records the answer for the display-zone field under its originalIndex, not its position on the
 * current page.
 */
internal class SurveyAnswerCallback(
    private val answersMap: SnapshotStateMap<Int, String>,
    private val displayZoneField: SurveyField,
    private val sharedPreferences: SharedPreferences?,
    private val survey: Survey,
) : (String) -> Unit {
    override fun invoke(newVal: String) {
        // The in-memory map is updated first, so composables reading answersMap see the value
        // before the preference write completes.
        answersMap.put(displayZoneField.originalIndex, newVal)
        // sharedPreferences must be non-null when the callback fires, because !! throws
        // NullPointerException otherwise. apply() commits the edit asynchronously.
        sharedPreferences!!.edit().apply {
            // Example: survey id 42 and originalIndex 7 give the key "42-7". Each value overwrites
            // any earlier answer for that field.
            putString("${survey.id}-${displayZoneField.originalIndex}", newVal)
            apply()
        }
    }
}

/**
 * Stores the answer under the caller-supplied idx. Apart from that key source, it follows the same
 * map-then-preferences order as SurveyAnswerCallback.
 */
internal class SurveyIndexCallback(
    private val answersMap: SnapshotStateMap<Int, String>,
    private val idx: Int,
    private val sharedPreferences: SharedPreferences?,
    private val survey: Survey,
) : (String) -> Unit {
    override fun invoke(value: String) {
        answersMap.put(idx, value)
        // As above, a null sharedPreferences makes !! throw. The map update on the preceding line
        // will already have happened by then.
        sharedPreferences!!.edit().apply {
            // The key is "<survey id>-<idx>", so the same index in different surveys never
            // collides.
            putString("${survey.id}-$idx", value)
            apply()
        }
    }
}

/** Sets the structure image that DisplayZoneMatrix shows in its dialog (null hides it). */
internal fun setStructImage(showStructImage: MutableState<String?>, image: String?) {
    // Any non-null value makes the image visible to readers of this state. Passing null hides it,
    // which is what dismissStructImage does.
    showStructImage.value = image
}

/** The survey form's current page index (0-based). */
internal fun getPageIndex(currentPageIndex: MutableIntState): Int = currentPageIndex.intValue
