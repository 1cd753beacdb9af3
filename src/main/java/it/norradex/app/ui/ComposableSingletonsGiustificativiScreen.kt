/*
 * Provides composable lambdas for a screen as var properties of one object, each created at
 * initialization by passing an integer key, a lambda and false to y0.a_2. Each lambda's untyped
 * invoke casts its arguments and forwards them to a typed invoke, which can skip when the change
 * flags and composer.skipping allow it. The locked banner opens groups and nodes on the Composer
 * in a fixed order: a row node holding an icon and a spacer, then a nested column node with two
 * texts. The placeholder draws one shimmering block per lazy list item.
 */
package it.norradex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import O3.H6
import O3.P5
import P3.k6
import V0.X_2
import X0.i
import it.norradex.app.AppResources
import it.norradex.app.utils.shimmerEffect
import n0.Y0_2
import n0.p3_2
import q0.w0_2

object GiustificativiScreenSingletons {

    internal var cameraButtonLabel: Function3<Any?, Any?, Any?, Any?> = y0.a_2(2112606185, CameraButtonLabel, false)

    internal var photoSourceDialogTitle: Function2<Any?, Any?, Any?> = y0.a_2(-457406206, PhotoSourceDialogTitle, false)

    internal var photoSourceDialogText: Function2<Any?, Any?, Any?> = y0.a_2(1895382625, PhotoSourceDialogText, false)

    // Locked banner: lock icon next to a column with title and description
    internal var lockedBanner: Function2<Any?, Any?, Any?> = y0.a_2(-285960225, object : Function2<Any?, Any?, Any?> {
        // A null o1 or an argument of another type makes a cast throw; the result is always Unit
        // because the typed invoke returns nothing.
        override fun invoke(o: Any?, o1: Any?): Any? {
            invoke(o as Composer, (o1 as Number).toInt())
            return Unit
        }

        fun invoke(composer: Composer, changed: Int) {
            // The body returns early only when the low two bits of changed equal 2 and composer.skipping is
            // true; any other flags always redraw the banner.
            if ((changed and 3) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            val base = Modifier
            // gap is used twice, as the second value of the row modifier and as the spacer width,
            // so changing it moves both.
            val gap = 12f
            val rowModifier = androidx.compose.foundation.layout.b_2.h(base, 16f, gap)
            val verticalAlignment = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val rowPolicy = Y.W_2.a(Arrangement.Start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            // The hash and locals are read before startReusableNode, so they belong to the row's
            // own position and are set on the row node below.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val nodeFactory = i.b
            val rowContent = X_2.i(rowModifier)
            composer.startReusableNode()
            // When the composer is inserting, a new node comes from nodeFactory; otherwise the
            // node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = i.e
            // Policy and locals are passed to q0.p_2.Q on every pass, while the key hash below is
            // written only after a check.
            q0.p_2.Q(setPolicy, rowPolicy, composer)
            val setLocals = i.d
            q0.p_2.Q(setLocals, rowLocals, composer)
            val setKeyHash = i.f
            // The key hash is written when inserting or when rememberedValue() differs from the hash read before
            // the node, so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                A.h_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            // rowContent runs only after the node's setters, and the row's children follow inside
            // group 2058660585.
            rowContent.invoke(w0_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val lockIcon = Icons.Filled.Lock
            val lockDescription = H6.b(composer, AppResources.string.content_desc_locked)
            val lockTint = I0.B_2.c(4293870660L)
            Y0_2.b(lockIcon, lockDescription, androidx.compose.foundation.layout.c_2.h(base, 24f), lockTint, composer, 3456, 0)
            P5.a(androidx.compose.foundation.layout.c_2.k(base, gap), composer)
            composer.startReplaceableGroup(-483455358)
            // Arrangement.Top with Alignment.Start stacks the title above the description, both
            // aligned to the start.
            val columnPolicy = Y.u_2.a(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            // These are read after the row node has started, so they describe the nested column's
            // position, not the row's.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = X_2.i(base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q0.p_2.Q(setPolicy, columnPolicy, composer)
            q0.p_2.Q(setLocals, columnLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                A.h_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            // The column content uses the same group key, 2058660585, as the row content group
            // opened earlier.
            A.h_2.o(0, columnContent, w0_2(composer), composer, 2058660585)
            // The title resource is the same one ComposableSingletonsMainScreen's banner uses;
            // only the description resource differs between the two.
            val title = H6.b(composer, AppResources.string.main_banner_locked_title)
            val titleSize = k6.b(12)
            val titleWeight = FontWeight.Black
            p3_2.b(title, null, I0.B_2.c(4292617766L), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                200064, 0, 131026)
            val description = H6.b(composer, AppResources.string.justif_locked_desc)
            val descriptionSize = k6.b(11)
            // Unlike the title, the description passes k6.b(14) in the slot where the title passes
            // 0L, and its size is 11 rather than 12.
            p3_2.b(description, null, I0.B_2.c(4290321436L), descriptionSize, null, null, null, 0L, null, null, k6.b(14), 0, false, 0, 0, null,
                null, composer, 3456, 6, 130034)
            A.h_2.r(composer, false, true, false, false)
            A.h_2.r(composer, false, true, false, false)
        }
    }, false)

    // Shimmering placeholder item shown while loading
    internal var loadingPlaceholder: Function4<Any?, Any?, Any?, Any?, Any?> = y0.a_2(-2045110458, object : Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
            invoke(o as LazyItemScope, (o1 as Number).toInt(), o2 as Composer, (o3 as Number).toInt())
            return Unit
        }

        fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
            // 0x81 is 129, so equality with 128 needs bit 7 set and bit 0 clear; only then can
            // a skipping composer skip the item.
            if ((changed and 0x81) == 128) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            // Height 140 is set on a full-width modifier; shimmerEffect comes after clip in the
            // chain, so its drawing stays within the shape from e0.e_2.a(12f).
            Y.o_2.a(androidx.compose.foundation.layout.c_2.c(Modifier.fillMaxWidth(), 140f).clip(e0.e_2.a(12f)).shimmerEffect(), composer, 0)
        }
    }, false)
}
