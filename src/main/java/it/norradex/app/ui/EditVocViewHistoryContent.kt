/*
 * Composes the history section for one voc: the voc_history_title resource first, then either a
 * block with every note or, when notes is null or empty, the voc_history_empty resource in italic.
 * Inside the block each note gets a nested column with a header row built from full_name, the
 * upper-cased role and created_at, then note_text, a status block only when the status changed,
 * and a p0_2.f call between consecutive notes. Group keys are constants, so the same keys recur
 * once per note and the composer tells those groups apart by their order.
 */
package it.norradex.app.ui

import O3.H6
import O3.P5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import it.norradex.app.R
import it.norradex.app.network.VocItem
import java.util.Locale
import n0.M2_2
import n0.p0_2
import n0.p3_2
import q0.w0_2

/**
 * Holds only the voc to render and is itself a function of LazyItemScope, Composer and the changed
 * bitmask, so an instance can go wherever a three-argument item lambda of that shape is expected;
 * the scope argument is never used.
 */
internal class EditVocViewHistoryContent(
    private val voc: VocItem,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the low bits of changed equal 16 and composer.skipping holds;
        // otherwise everything below runs.
        if ((changed and 17) == 16 && composer.skipping) {
            // skipToGroupEnd keeps the content already composed for this group, and the return
            // stops the calls below from opening new groups.
            composer.skipToGroupEnd()
            return
        }

        // Sits before the notes check, so the title resource is used whether or not any notes
        // exist.
        p3_2.b(
            H6.b(composer, R.string.voc_history_title),
            androidx.compose.foundation.layout.b_2.j(Modifier, 0.0f, 16f, 0.0f, 8f, 5),
            I0.B_2.c(4279179050L),
            k6.b(18),
            null,
            FontWeight.ExtraBold,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 200112, 0, 131024,
        )
        // isNullOrEmpty sends both a null list and an empty list to the else branch; a single note
        // is enough to take this one.
        if (!voc.notes.isNullOrEmpty()) {
            // Each branch opens its own replaceable group and closes it at its end; keep each pair
            // together when moving code.
            composer.startReplaceableGroup(2093857001)
            // The notes content goes in as a composableLambda under key -1677891341 with tracking
            // on; the composer keeps one lambda object at that key and swaps in the current block
            // on each pass.
            p0_2.b(
                Modifier.fillMaxWidth(),
                null,
                p0_2.t(I0.q_2.e, composer),
                null,
                v5.a(1f, I0.B_2.c(4293060848L)),
                composableLambda(composer, -1677891341, true) { _: ColumnScope, cardComposer: Composer, cardChanged: Int ->
                    if ((cardChanged and 17) == 16 && cardComposer.skipping) {
                        // Same mask as the outer check: cardChanged = 16 may skip, while 17 or 0
                        // gives a value other than 16 and forces the notes to be composed again.
                        cardComposer.skipToGroupEnd()
                        return@composableLambda
                    }

                    // modifier stays the bare Modifier and is the base for the c_2.c and b_2.i
                    // modifiers in the loop, so none of them build on columnModifier.
                    val modifier = Modifier
                    val columnModifier = androidx.compose.foundation.layout.b_2.g(modifier, 16f)

                    // Outer column holding every note
                    cardComposer.startReplaceableGroup(-483455358)
                    val horizontalAlignment = Alignment.Start
                    val columnPolicy = Y.u_2.a(Arrangement.Top, horizontalAlignment, cardComposer)
                    cardComposer.startReplaceableGroup(-1323940314)
                    val compositeKey = cardComposer.compoundKeyHash
                    val localMap = cardComposer.currentCompositionLocalMap
                    val constructor = i.b
                    val columnContent = X_2.i(columnModifier)
                    cardComposer.startReusableNode()
                    // inserting is true the first time this position is composed, so createNode
                    // builds a node from constructor; on later passes useNode takes the node
                    // already there.
                    if (cardComposer.inserting) {
                        cardComposer.createNode(constructor)
                    } else {
                        cardComposer.useNode()
                    }
                    q0.p_2.Q(i.e, columnPolicy, cardComposer)
                    q0.p_2.Q(i.d, localMap, cardComposer)
                    val setCompositeKeyHash = i.f
                    // A.h_2.n runs when inserting or when the remembered value differs from the
                    // current compoundKeyHash.
                    if (cardComposer.inserting || cardComposer.rememberedValue() != compositeKey) {
                        A.h_2.n(compositeKey, cardComposer, compositeKey, setCompositeKeyHash)
                    }
                    A.h_2.o(0, columnContent, w0_2(cardComposer), cardComposer, 2058660585)
                    cardComposer.startReplaceableGroup(-1935640615)

                    // index counts from 0 and moves on through nextIndex only at the bottom of the
                    // loop; the divider check is what needs each note's position.
                    var index = 0
                    for (note in voc.notes) {
                        val nextIndex = index + 1
                        if (index < 0) {
                            z4.m_2.h()
                        }

                        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

                        // Column for a single note
                        cardComposer.startReplaceableGroup(-483455358)
                        val notePolicy = Y.u_2.a(Arrangement.Top, horizontalAlignment, cardComposer)
                        cardComposer.startReplaceableGroup(-1323940314)
                        val noteKey = cardComposer.compoundKeyHash
                        val noteMap = cardComposer.currentCompositionLocalMap
                        val noteConstructor = i.b
                        val noteContent = X_2.i(fillMaxWidth)
                        cardComposer.startReusableNode()
                        // Same create-or-reuse choice, made per note: a note appended to the list
                        // is created on the next pass, while the notes before it reuse their
                        // nodes.
                        if (cardComposer.inserting) {
                            cardComposer.createNode(noteConstructor)
                        } else {
                            cardComposer.useNode()
                        }
                        val setMeasurePolicy = i.e
                        q0.p_2.Q(setMeasurePolicy, notePolicy, cardComposer)
                        val setLocalMap = i.d
                        q0.p_2.Q(setLocalMap, noteMap, cardComposer)
                        val setKeyHash = i.f
                        if (cardComposer.inserting || cardComposer.rememberedValue() != noteKey) {
                            A.h_2.n(noteKey, cardComposer, noteKey, setKeyHash)
                        }
                        A.h_2.o(0, noteContent, w0_2(cardComposer), cardComposer, 2058660585)

                        // Header row with author, role and date
                        val rowArrangement = Arrangement.SpaceBetween
                        cardComposer.startReplaceableGroup(693286680)
                        val rowPolicy = Y.W_2.a(rowArrangement, Alignment.Top, cardComposer)
                        cardComposer.startReplaceableGroup(-1323940314)
                        val rowKey = cardComposer.compoundKeyHash
                        val rowMap = cardComposer.currentCompositionLocalMap
                        val rowContent = X_2.i(fillMaxWidth)
                        cardComposer.startReusableNode()
                        if (cardComposer.inserting) {
                            cardComposer.createNode(noteConstructor)
                        } else {
                            cardComposer.useNode()
                        }
                        q0.p_2.Q(setMeasurePolicy, rowPolicy, cardComposer)
                        q0.p_2.Q(setLocalMap, rowMap, cardComposer)
                        if (cardComposer.inserting || cardComposer.rememberedValue() != rowKey) {
                            A.h_2.n(rowKey, cardComposer, rowKey, setKeyHash)
                        }
                        A.h_2.o(0, rowContent, w0_2(cardComposer), cardComposer, 2058660585)
                        // The role is upper-cased under the device's default locale, so full_name
                        // "N" with role "admin" gives "N (ADMIN)"; locale rules apply, so a
                        // Turkish default turns "i" into "İ".
                        p3_2.b(
                            "${note.full_name} (${note.role.uppercase(Locale.getDefault())})",
                            null,
                            I0.B_2.c(4279179050L),
                            k6.b(12),
                            null,
                            FontWeight.Bold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            cardComposer, 200064, 0, 131026,
                        )
                        // created_at is passed exactly as received, with no parsing or
                        // reformatting here.
                        p3_2.b(
                            note.created_at,
                            null,
                            I0.B_2.c(4287931320L),
                            k6.b(10),
                            null,
                            null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            cardComposer, 3456, 0, 131058,
                        )
                        A.h_2.r(cardComposer, false, true, false, false)

                        val spacing = 4f
                        // The same 4f spacing is also handed to e0.e_2.a in the status block, so
                        // changing it affects both uses.
                        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), cardComposer)
                        p3_2.b(
                            note.note_text,
                            null,
                            I0.B_2.c(4282865001L),
                            k6.b(13),
                            null,
                            null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            cardComposer, 3456, 0, 131058,
                        )
                        // This group is opened even when the statuses match, so the start/end
                        // pairing holds for both outcomes.
                        cardComposer.startReplaceableGroup(-793901619)
                        // Compared with equals: a note moving from one status to another gets the
                        // extra block, while a note keeping its status adds nothing inside the
                        // group.
                        if (note.old_status != note.new_status) {
                            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 8f), cardComposer)
                            // The note goes to VocHistoryStatusItem, which composableLambda wraps
                            // under key 550613416 as the last content argument.
                            M2_2.a(
                                null,
                                e0.e_2.a(spacing),
                                I0.B_2.c(4293916415L),
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                composableLambda(cardComposer, 550613416, true, VocHistoryStatusItem(note)),
                                cardComposer,
                                12583296,
                                121,
                            )
                        }
                        A.h_2.r(cardComposer, false, false, true, false)
                        cardComposer.endReplaceableGroup()

                        // Divider between consecutive notes
                        cardComposer.startReplaceableGroup(-1935588813)
                        // For n notes the test passes for indices 0 to n − 2, so 3 notes get the
                        // call after the first and second only, and a single note gets none.
                        if (index < voc.notes.size - 1) {
                            p0_2.f(
                                androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 12f, 1),
                                0.0f,
                                I0.B_2.c(4294047225L),
                                cardComposer,
                                390,
                                2,
                            )
                        }
                        cardComposer.endReplaceableGroup()
                        index = nextIndex
                    }
                    A.h_2.r(cardComposer, false, false, true, false)
                    cardComposer.endReplaceableGroup()
                    Unit
                },
                composer,
                221190,
                10,
            )
            // Closes the group keyed 2093857001; the else branch uses 2096028303, so switching
            // between notes and no notes replaces the group instead of reusing its slots.
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(2096028303)
            p3_2.b(
                H6.b(composer, R.string.voc_history_empty),
                null,
                I0.B_2.c(4287931320L),
                k6.b(13),
                FontStyle.Italic,
                null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3456, 0, 131042,
            )
            composer.endReplaceableGroup()
        }
    }
}
