/*
 * Draws the drawer sheet only when showDrawer is set. It reads the user name, role and selected
 * store from tokenManager, puts default resource text in place of missing values, and bundles them
 * with the navigation, scope and state holders into a DrawerSheetSlot used as the sheet's content.
 */
package it.norradex.app

import I0.q_2
import O3.H6
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import it.norradex.app.utils.TokenManager
import kotlinx.coroutines.CoroutineScope
import n0.U1_2

internal class AppDrawerSheet(
    private val showDrawer: Boolean,
    private val tokenManager: TokenManager,
    private val currentRoute: String?,
    private val navigateTo: (String) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavController,
    private val viewModel: VirtusViewModel,
    private val showCompanySwitcher: MutableState<Boolean>,
    private val justLoggedOut: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when the inputs did not change
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (showDrawer) {
            // hasStore depends only on selectedStoreId. A store id with no stored name still
            // counts as a store, but it shows the default text.
            val hasStore = tokenManager.selectedStoreId != null
            val selectedStoreName = tokenManager.selectedStoreName
            // Each fallback has its own replaceable group, so the composer sees the same group
            // structure whether or not the default branch runs.
            composer.startReplaceableGroup(-941125653)
            val storeName = selectedStoreName ?: H6.b(composer, R.string.default_no_store_selected)
            composer.endReplaceableGroup()
            val selectedUserName = tokenManager.userName
            composer.startReplaceableGroup(-941121282)
            val userName = selectedUserName ?: H6.b(composer, R.string.default_operator_name)
            composer.endReplaceableGroup()
            // uppercase() does not depend on the locale, so "admin" becomes "ADMIN". With no role,
            // the operator-name default is upper-cased instead.
            var userRole = tokenManager.userRole?.uppercase()
            composer.startReplaceableGroup(-941117289)
            if (userRole == null) {
                userRole = H6.b(composer, R.string.default_operator_name).uppercase()
            }
            composer.endReplaceableGroup()
            val color = q_2.e
            val modifier = androidx.compose.foundation.layout.c_2.k(Modifier, 300)
            val drawerContent =
                DrawerSheetSlot(
                    userName,
                    userRole,
                    storeName,
                    hasStore,
                    currentRoute,
                    navigateTo,
                    tokenManager,
                    scope,
                    drawerState,
                    navController,
                    viewModel,
                    showCompanySwitcher,
                    justLoggedOut
                )
            // composableLambda wraps drawerContent under a fixed key, so it can be passed to
            // U1_2.b as composable content.
            U1_2.b(0f, 1573254, color, 0L, modifier, null, null, composer, composableLambda(composer, 1616043064, true, drawerContent))
        }
    }
}
