package it.norradex.app

import n0.b
import n0.w0_2

/**
 * Errors thrown by drawerState.b() propagate unchanged to the calling coroutine.
 */
suspend fun DrawerStateStep3(drawerState: w0_2) {
    drawerState.b()
}
