package it.norradex.app

import q0.*
import I0.q_2
import O3.H6
import U4.w_2
import a2.A_2
import it.norradex.app.utils.TokenManager
import n0.U1_2
import n0.w0_2
import q0.V_2
import q0.l_2
import q0.o_2
import y0.f_2

/**
 * Draws the navigation drawer content. When showDrawer is false, nothing is emitted at all.
 */
internal class MainActivityOnCreate2_1_2_11(
    private val showDrawer: Boolean,
    private val tokenManager: TokenManager,
    private val currentRoute: String?,
    private val navigateTo: (String) -> Unit,
    private val scope: w_2,
    private val drawerState: w0_2,
    private val navController: A_2,
    private val viewModel: VirtusViewModel,
    private val showCompanySwitcherDelegate: V_2<Boolean>,
    private val justLoggedOutDelegate: V_2<Boolean>,
) : (l_2, Int) -> Unit {
    override fun invoke(
        composer: l_2,
        changed: Int,
    ) {
        // Skip recomposition when the inputs did not change
        if ((changed and 3) == 2) {
            val composerImpl = composer as o_2
            if (composerImpl.B()) {
                composerImpl.O()
                return
            }
        }
        if (showDrawer) {
            // hasStore follows the store id, not the name. A stored name with no id still counts
            // as no store.
            val hasStore = tokenManager.selectedStoreId != null
            val selectedStoreName = tokenManager.selectedStoreName
            val composerImpl = composer as o_2
            composerImpl.T(-941125653)
            val storeName = selectedStoreName ?: H6.b(composerImpl, R.string.default_no_store_selected)
            composerImpl.r(false)
            val selectedUserName = tokenManager.userName
            composerImpl.T(-941121282)
            val userName = selectedUserName ?: H6.b(composerImpl, R.string.default_operator_name)
            composerImpl.r(false)
            // With no stored role, the default operator name resource is used, uppercased. Role
            // and name can then show the same fallback text.
            var userRole = tokenManager.userRole?.uppercase()
            composerImpl.T(-941117289)
            if (userRole == null) {
                userRole = H6.b(composerImpl, R.string.default_operator_name).uppercase()
            }
            composerImpl.r(false)
            val color = q_2.e
            val modifier = androidx.compose.foundation.layout.c_2.k(C0.l_2.a, 300)
            val drawerContent =
                MainActivityOnCreate2_1_2_11_1(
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
                    showCompanySwitcherDelegate,
                    justLoggedOutDelegate
                )
            U1_2.b(0f, 1573254, color, 0L, modifier, null, null, composerImpl, f_2.b(composerImpl, 1616043064, drawerContent))
        }
    }
}
