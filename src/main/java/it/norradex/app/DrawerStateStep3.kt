package it.norradex.app

import androidx.compose.material3.DrawerState

/**
 * Errors thrown by drawerState.close() propagate unchanged to the calling coroutine.
 */
suspend fun DrawerStateStep3(drawerState: DrawerState) {
    drawerState.close()
}
