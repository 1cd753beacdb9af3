/*
 * Closes the given Material 3 drawer, so it must be called from a coroutine.
 */
package it.norradex.app

import androidx.compose.material3.DrawerState

suspend fun DrawerStateStep1(drawerState: DrawerState) {
    drawerState.close()
}
