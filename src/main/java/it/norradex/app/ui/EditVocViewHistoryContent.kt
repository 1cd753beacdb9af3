package it.norradex.app.ui

import q0.*
import O3.H6
import O3.P5
import O3.v5
import P3.k6
import V0.X_2
import X0.i
import androidx.compose.foundation.layout.FillElement
import it.norradex.app.R
import it.norradex.app.network.VocItem
import java.util.Locale
import n0.M2_2
import n0.p0_2
import n0.p3_2
import q0.l_2
import q0.w0_2

/**
 * Renders the notes history of one VocItem: a title, then either a card listing every note or an
 * empty-history text.
 */
internal class EditVocViewHistoryContent(
    private val voc: VocItem,
) : (Z.b_2, l_2, Int) -> Unit {
    override operator fun invoke(scope: Z.b_2, l: l_2, changed: Int) {
        // The body is skipped only when the low bits of changed equal 16 and l.B() holds;
        // otherwise everything below runs.
        if ((changed and 17) == 16 && (l as q0.o_2).B()) {
            l.O()
            return
        }

        p3_2.b(
            H6.b(l, R.string.voc_history_title),
            androidx.compose.foundation.layout.b_2.j(C0.l_2.a, 0.0f, 16f, 0.0f, 8f, 5),
            I0.B_2.c(4279179050L),
            k6.b(18),
            null,
            k1.k_2.R,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            l, 200112, 0, 131024,
        )
        // A null notes list counts as empty, so both cases show the empty-history text instead of
        // the card.
        if (!voc.notes.isNullOrEmpty()) {
            val composer = l as q0.o_2
            // Each branch opens with its own T key and closes with r(false) at its end; keep each
            // pair together when moving code.
            composer.T(2093857001)
            p0_2.b(
                androidx.compose.foundation.layout.c_2.a,
                null,
                p0_2.t(I0.q_2.e, composer),
                null,
                v5.a(1f, I0.B_2.c(4293060848L)),
                y0.f_2.b(composer, -1677891341) { _: Y.v_2, cardComposer: l_2, cardChanged: Int ->
                    if ((cardChanged and 17) == 16 && (cardComposer as q0.o_2).B()) {
                        cardComposer.O()
                        return@b
                    }

                    val modifier = C0.l_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.g(modifier, 16f)
                    val noteColumn = cardComposer as q0.o_2

                    // Outer column holding every note
                    noteColumn.T(-483455358)
                    val horizontalAlignment = C0.b_2.W
                    val columnPolicy = Y.u_2.a(Y.j_2.c, horizontalAlignment, noteColumn)
                    noteColumn.T(-1323940314)
                    val compositeKey = noteColumn.P
                    val localMap = noteColumn.n()
                    val constructor = i.b
                    val columnContent = X_2.i(columnModifier)
                    noteColumn.W()
                    if (noteColumn.O) {
                        noteColumn.m(constructor)
                    } else {
                        noteColumn.i0()
                    }
                    q0.p_2.Q(i.e, columnPolicy, noteColumn)
                    q0.p_2.Q(i.d, localMap, noteColumn)
                    val setCompositeKeyHash = i.f
                    // A.h_2.n runs when O is set or when the stored J() value differs from the
                    // current key P.
                    if (noteColumn.O || noteColumn.J() != compositeKey) {
                        A.h_2.n(compositeKey, noteColumn, compositeKey, setCompositeKeyHash)
                    }
                    A.h_2.o(0, columnContent, w0_2(noteColumn), noteColumn, 2058660585)
                    noteColumn.T(-1935640615)

                    // index counts up from 0 beside the for-each loop, so each note knows its
                    // position for the divider check.
                    var index = 0
                    for (note in voc.notes) {
                        val notel = index + 1
                        if (index < 0) {
                            z4.m_2.h()
                        }

                        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a

                        // Column for a single note
                        noteColumn.T(-483455358)
                        val notePolicy = Y.u_2.a(Y.j_2.c, horizontalAlignment, noteColumn)
                        noteColumn.T(-1323940314)
                        val noteKey = noteColumn.P
                        val noteMap = noteColumn.n()
                        val noteConstructor = i.b
                        val noteContent = X_2.i(fillMaxWidth)
                        noteColumn.W()
                        if (noteColumn.O) {
                            noteColumn.m(noteConstructor)
                        } else {
                            noteColumn.i0()
                        }
                        val setMeasurePolicy = i.e
                        q0.p_2.Q(setMeasurePolicy, notePolicy, noteColumn)
                        val setLocalMap = i.d
                        q0.p_2.Q(setLocalMap, noteMap, noteColumn)
                        val setKeyHash = i.f
                        if (noteColumn.O || noteColumn.J() != noteKey) {
                            A.h_2.n(noteKey, noteColumn, noteKey, setKeyHash)
                        }
                        A.h_2.o(0, noteContent, w0_2(noteColumn), noteColumn, 2058660585)

                        // Header row with author, role and date
                        val rowArrangement = Y.j_2.f
                        noteColumn.T(693286680)
                        val rowPolicy = Y.W_2.a(rowArrangement, C0.b_2.T, noteColumn)
                        noteColumn.T(-1323940314)
                        val rowKey = noteColumn.P
                        val rowMap = noteColumn.n()
                        val rowContent = X_2.i(fillMaxWidth)
                        noteColumn.W()
                        if (noteColumn.O) {
                            noteColumn.m(noteConstructor)
                        } else {
                            noteColumn.i0()
                        }
                        q0.p_2.Q(setMeasurePolicy, rowPolicy, noteColumn)
                        q0.p_2.Q(setLocalMap, rowMap, noteColumn)
                        if (noteColumn.O || noteColumn.J() != rowKey) {
                            A.h_2.n(rowKey, noteColumn, rowKey, setKeyHash)
                        }
                        A.h_2.o(0, rowContent, w0_2(noteColumn), noteColumn, 2058660585)
                        p3_2.b(
                            "${note.full_name} (${note.role.uppercase(Locale.getDefault())})",
                            null,
                            I0.B_2.c(4279179050L),
                            k6.b(12),
                            null,
                            k1.k_2.Q,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            noteColumn, 200064, 0, 131026,
                        )
                        p3_2.b(
                            note.created_at,
                            null,
                            I0.B_2.c(4287931320L),
                            k6.b(10),
                            null,
                            null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            noteColumn, 3456, 0, 131058,
                        )
                        A.h_2.r(noteColumn, false, true, false, false)

                        // The same 4f is also used as the corner radius of the status-change
                        // surface below.
                        val spacing = 4f
                        P5.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), noteColumn)
                        p3_2.b(
                            note.note_text,
                            null,
                            I0.B_2.c(4282865001L),
                            k6.b(13),
                            null,
                            null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            noteColumn, 3456, 0, 131058,
                        )
                        // This group is opened even when the statuses match, so the T/r(false)
                        // pairing holds for both outcomes.
                        noteColumn.T(-793901619)
                        // The status-change box appears only when old_status and new_status
                        // differ; equal values, including both null, show nothing.
                        if (note.old_status != note.new_status) {
                            P5.a(androidx.compose.foundation.layout.c_2.c(modifier, 8f), noteColumn)
                            M2_2.a(
                                null,
                                e0.e_2.a(spacing),
                                I0.B_2.c(4293916415L),
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                y0.f_2.b(noteColumn, 550613416, VocHistoryStatusItem(note)),
                                noteColumn,
                                12583296,
                                121,
                            )
                        }
                        A.h_2.r(noteColumn, false, false, true, false)
                        noteColumn.r(false)

                        // Divider between consecutive notes
                        noteColumn.T(-1935588813)
                        // A divider goes only between notes, never after the last: with 3 notes,
                        // dividers follow indexes 0 and 1; a single note gets none.
                        if (index < voc.notes.size - 1) {
                            p0_2.f(
                                androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 12f, 1),
                                0.0f,
                                I0.B_2.c(4294047225L),
                                noteColumn,
                                390,
                                2,
                            )
                        }
                        noteColumn.r(false)
                        // index advances at the end of the body, so every use above sees the
                        // current note's position.
                        index = notel
                    }
                    A.h_2.r(noteColumn, false, false, true, false)
                    noteColumn.r(false)
                    Unit
                },
                composer,
                221190,
                10,
            )
            composer.r(false)
        } else {
            val composer = l as q0.o_2
            composer.T(2096028303)
            p3_2.b(
                H6.b(composer, R.string.voc_history_empty),
                null,
                I0.B_2.c(4287931320L),
                k6.b(13),
                k1.i(1),
                null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3456, 0, 131042,
            )
            composer.r(false)
        }
    }
}
