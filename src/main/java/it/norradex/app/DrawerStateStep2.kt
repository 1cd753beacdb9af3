package it.norradex.app

import androidx.compose.material3.DrawerState

/**
 * Returns only after drawerState.close() completes, so callers resume after it.
 */
suspend fun DrawerStateStep2(drawerState: DrawerState) {
    drawerState.close()
}
