// The object StoreSelectionScreenKt below, which the Java lambda holders call, takes the name of this file's class; the
// file's own class takes another name so the two don't clash.
@file:JvmName("StoreSelectionScreenUi")

package it.norradex.app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.norradex.app.R
import it.norradex.app.VirtusViewModel
import it.norradex.app.network.AssignedStore
import it.norradex.app.utils.TokenManager
import q0.runComposable

/**
 * The stores assigned to the user at login. A tap selects one for the session and moves on; the top bar opens the
 * menu and logs out. With no store assigned, the empty state asks the user to contact the administrator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreSelectionScreen(
    viewModel: VirtusViewModel,
    onOpenMenu: () -> Unit,
    onStoreSelected: () -> Unit,
    onLogout: () -> Unit
) {
    // The context builds the TokenManager below, which both reads the assigned stores and saves
    // the chosen one.
    val context = LocalContext.current
    // Remembered, so one TokenManager serves the store list and the tap handler of every card for
    // as long as the screen stays composed.
    val tokenManager = remember { TokenManager(context) }
    // Read once, when the screen enters composition. The list does not follow later changes to the
    // assigned stores until the screen leaves composition and comes back.
    val stores = remember { tokenManager.getAssignedStores() }

    // Shared by the bar's title, the menu icon and the list header, so changing it restyles all
    // three at once.
    val slateDark = Color(0xFF0F172A)
    // The same light colour fills the bar and the Scaffold's container, so the bar does not stand
    // apart from the page.
    val bgLight = Color(0xFFF8FAFC)

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(R.string.store_sel_title),
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 18.sp,
                        color = slateDark
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onOpenMenu) {
                        Icon(
                            Icons.Filled.Menu,
                            contentDescription = stringResource(R.string.content_desc_menu),
                            tint = slateDark
                        )
                    }
                },
                actions = {
                    IconButton(onClick = {
                        StoreSelectionLogout.logout(viewModel, onLogout)
                    }) {
                        // The logout icon is a shared composable drawn through the current
                        // composer. The IconButton around it is what starts the logout.
                        StoreSelectionScreenSingletons.logoutIcon(currentComposer, 0)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = bgLight)
            )
        },
        containerColor = bgLight
    ) { paddingValues ->
        if (stores.isEmpty()) {
            // Both strings are resolved here, in composable scope, because EmptyStateView takes
            // them as plain text together with the composer.
            val emptyTitle = stringResource(R.string.store_sel_empty)
            val emptyDesc = stringResource(R.string.store_sel_contact_admin)
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // The empty state fills the area left after the Scaffold's padding, so it sits
                // below the top bar.
                EmptyStateView(emptyTitle, emptyDesc, currentComposer, 0)
            }
        } else {
            // Resolved outside the LazyColumn because its content lambda is not composable. Every
            // card then reuses this one label as its click description.
            val selectLabel = stringResource(R.string.store_select_desc)
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The title and subtitle are the list's first item, so they scroll away with the
                // cards instead of staying fixed above them.
                item {
                    Text(
                        stringResource(R.string.store_select_title),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        color = slateDark
                    )
                    Text(
                        stringResource(R.string.store_sel_subtitle),
                        fontSize = 14.sp,
                        color = Color(0xFF64748B),
                        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp)
                    )
                }
                // Cards are keyed by store id, so each keeps its identity when the list changes.
                // The lazy list rejects two stores that share an id.
                items(stores, key = { it.id }) { store ->
                    StoreCard(store, selectLabel) {
                        // The store kept for the session: its name shows as "name (city)"; its coordinates are read
                        // back from the assigned stores by id at check-in.
                        tokenManager.saveSelectedStore(
                            store.id,
                            store.store_name,
                            store.city,
                            store.department_id,
                            store.department_name
                        )
                        // Called only after the store is saved, so the screen that follows can
                        // read the selection from TokenManager.
                        onStoreSelected()
                    }
                }
            }
        }
    }
}

/** One assigned store: name, city and retailer, and the department when it has one. */
@Composable
private fun StoreCard(store: AssignedStore, selectLabel: String, onClick: () -> Unit) {
    // The whole card is one click target. The label gives accessibility services a description of
    // the action.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = selectLabel, onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        border = BorderStroke(1.dp, Color(0xFFE2E8F0))
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A tinted square behind the location icon. The icon is decorative, so it has no
            // content description.
            Surface(shape = RoundedCornerShape(10.dp), color = Color(0xFFF1F5F9)) {
                Icon(
                    Icons.Filled.LocationOn,
                    contentDescription = null,
                    tint = Color(0xFF2563EB),
                    modifier = Modifier.padding(10.dp)
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(store.store_name, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF0F172A))
                // City and retailer share one line, joined by a middle dot. For example, a store
                // in Milano of retailer Alfa shows "Milano · Alfa".
                Text("${store.city} · ${store.retailer_name}", fontSize = 12.sp, color = Color(0xFF64748B))
                // The department line appears only when the name is neither null nor blank. The
                // check also lets the next line use the name as non-null.
                if (!store.department_name.isNullOrBlank()) {
                    Text(store.department_name, fontSize = 12.sp, color = Color(0xFF94A3B8))
                }
            }
        }
    }
}

/** The route class's call (StoreSelectionRoute): the screen run through the composer it passes. */
@JvmName("StoreSelectionScreenWithComposer")
fun StoreSelectionScreen(
    viewModel: VirtusViewModel,
    onOpenMenu: () -> Unit,
    onStoreSelected: () -> Unit,
    onLogout: () -> Unit,
    composer: Composer,
    changed: Int
) = runComposable(composer) { StoreSelectionScreen(viewModel, onOpenMenu, onStoreSelected, onLogout) }

/**
 * Holds the screen's restart entry, which returns Unit as Any so callers expecting an object
 * result can use it.
 */
internal object StoreSelectionScreenKt {
    /** The screen's recomposition restart (StoreVocLambda kind 0). */
    @JvmStatic
    fun restartStoreSelectionScreen(
        viewModel: VirtusViewModel,
        onOpenMenu: () -> Unit,
        onStoreSelected: () -> Unit,
        onLogout: () -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        // changed is passed on with its lowest bit set, but the composer-taking overload does not
        // read it; it simply composes the screen again.
        StoreSelectionScreen(viewModel, onOpenMenu, onStoreSelected, onLogout, composer, changed or 1)
        return Unit
    }
}

/** The top bar's logout button (ScreenThunk kind 4) and, once the session is gone, its callback (NoArgDispatchLambda kind 0). */
internal object StoreSelectionLogout {
    /**
     * Starts the logout in the view model and hands it a callback. onLogout runs only when the
     * view model invokes that callback, not when the button is pressed.
     */
    @JvmStatic
    fun logout(viewModel: VirtusViewModel, onLogout: () -> Unit): Any {
        viewModel.performLogout { runLogoutCallback(onLogout) }
        return Unit
    }

    /**
     * This is the callback handed to performLogout. It only calls onLogout and returns Unit as
     * Any.
     */
    @JvmStatic
    fun runLogoutCallback(onLogout: () -> Unit): Any {
        onLogout()
        return Unit
    }
}
