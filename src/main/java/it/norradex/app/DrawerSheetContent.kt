/*
 * Builds the contents of the side navigation drawer: a header with logo, greeting and a role and
 * store line, a scrollable list of screen entries, and a footer with account, company switching,
 * store switching and logout. Every row is a PremiumDrawerItem. Screen rows pass a route string to
 * navigateTo, and a row is highlighted when that same string equals currentRoute. Rows are shown
 * or hidden by hasStore and by TokenManager permission and company checks. Footer actions close
 * the drawer through the given scope and drawerState, then either set a caller-owned flag or
 * rebuild the back stack through navController.
 */
package it.norradex.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import it.norradex.app.utils.TokenManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The two MutableState parameters belong to the caller, and this function only ever sets them to
 * true. The caller must watch them to show the company switcher or react to a logout, and reset
 * them itself.
 */
@Composable
fun ColumnScope.DrawerSheetContent(
    userName: String,
    userRole: String,
    storeName: String,
    hasStore: Boolean,
    currentRoute: String?,
    navigateTo: (String) -> Unit,
    tokenManager: TokenManager,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
    viewModel: VirtusViewModel,
    showCompanySwitcherState: MutableState<Boolean>,
    justLoggedOutState: MutableState<Boolean>
) {
    // Filling the full height lets the middle column's weight(1f) take all the leftover space,
    // which keeps the footer pinned to the bottom of the sheet.
    Column(modifier = Modifier.fillMaxSize()) {
        // Header: logo, greeting and "role • store" line
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF8FAFC))
                .padding(24.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = null,
                modifier = Modifier.height(42.dp).padding(bottom = 8.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.menu_greeting_user, userName),
                color = Color(0xFF0F172A),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Both values are shown exactly as passed, so role "Manager" and store "Centro" give
            // "Manager • Centro". When hasStore is false, whatever storeName holds still appears
            // here.
            Text(
                text = "$userRole • $storeName",
                modifier = Modifier.padding(top = 4.dp),
                color = Color(0xFF64748B),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
        HorizontalDivider(color = Color(0xFFE2E8F0))

        // Scrollable navigation entries, only shown once a store is selected
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // With no store selected, this area stays empty but still takes the weighted space, so
            // the footer remains at the bottom.
            if (hasStore) {
                // The highlight check uses the same literal that is passed to navigateTo, so a
                // renamed route must change in both places. A null currentRoute highlights no row.
                PremiumDrawerItem("🏠", stringResource(R.string.menu_home), currentRoute == "dashboard", false) {
                    navigateTo("dashboard")
                }
                // Only the tasks, justifications, voc and campaigns rows depend on a permission
                // key. Home, circulars and resources appear whenever a store is selected.
                if (tokenManager.hasPermission("survey")) {
                    PremiumDrawerItem("📋", stringResource(R.string.menu_tasks), currentRoute == "surveys", false) {
                        navigateTo("surveys")
                    }
                }
                PremiumDrawerItem("📢", stringResource(R.string.menu_circulars), currentRoute == "circolari", false) {
                    navigateTo("circolari")
                }
                if (tokenManager.hasPermission("giustificativi")) {
                    PremiumDrawerItem("📷", stringResource(R.string.menu_justifications), currentRoute == "giustificativi", false) {
                        navigateTo("giustificativi")
                    }
                }
                if (tokenManager.hasPermission("voc")) {
                    PremiumDrawerItem("⚠️", stringResource(R.string.menu_voc), currentRoute == "voc", false) {
                        navigateTo("voc")
                    }
                }
                if (tokenManager.hasPermission("campaigns")) {
                    PremiumDrawerItem("📸", stringResource(R.string.menu_vm), currentRoute == "campaigns", false) {
                        navigateTo("campaigns")
                    }
                }
                PremiumDrawerItem("📁", stringResource(R.string.menu_resources), currentRoute == "resources", false) {
                    navigateTo("resources")
                }
            }
        }
        HorizontalDivider(color = Color(0xFFE2E8F0))

        // Footer: account, company/store switching and logout
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
            PremiumDrawerItem("⚙️", stringResource(R.string.menu_account), currentRoute == "account", false) {
                navigateTo("account")
            }
            // This row appears only when the user has more than one authorized company. Its
            // selected flag is always false because it opens a switcher through a flag rather than
            // going to a route.
            if (tokenManager.getAuthorizedCompanies().size > 1) {
                PremiumDrawerItem("🏢", stringResource(R.string.menu_change_company), false, false) {
                    // The close animation is launched and not awaited, so the flag is set in the
                    // same click while the drawer is still closing.
                    scope.launch { drawerState.close() }
                    showCompanySwitcherState.value = true
                }
            }
            if (hasStore) {
                PremiumDrawerItem("🔄", stringResource(R.string.menu_change_store), false, false) {
                    scope.launch { drawerState.close() }
                    // The saved store is cleared before navigating, so the selection screen opens
                    // with no store chosen. popUpTo(0) with inclusive removes the whole back
                    // stack, so Back cannot return to screens for the old store.
                    tokenManager.clearSelectedStore()
                    navController.navigate("store_selection") {
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
            PremiumDrawerItem("🚪", stringResource(R.string.menu_logout), false, true) {
                scope.launch { drawerState.close() }
                // Setting the flag and going to the login screen happen only inside the callback
                // handed to performLogout. The flag is set before navigate, and popUpTo(0) clears
                // every earlier screen.
                viewModel.performLogout {
                    justLoggedOutState.value = true
                    navController.navigate("login") {
                        popUpTo(0) { inclusive = true }
                    }
                }
            }
        }
    }
}

/** One drawer entry: emoji and label; the current screen's entry is highlighted, logout is red. */
@Composable
fun PremiumDrawerItem(icon: String, label: String, selected: Boolean, isLogout: Boolean, onClick: () -> Unit) {
    // Logout styling takes precedence over selection, so the logout row stays red.
    val textColor = when {
        isLogout -> Color(0xFFDC2626)
        selected -> Color(0xFF2563EB)
        else -> Color(0xFF334155)
    }
    // The outer 2dp padding leaves a gap outside the rounded clip. Clipping before background and
    // clickable rounds both the highlight and the ripple. Padding after clickable keeps the inner
    // space inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) Color(0xFFEFF6FF) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = icon, fontSize = 18.sp)
        Spacer(modifier = Modifier.width(16.dp))
        // Selected rows are drawn in bold, and all other rows use medium weight.
        Text(
            text = label,
            color = textColor,
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        )
    }
}
