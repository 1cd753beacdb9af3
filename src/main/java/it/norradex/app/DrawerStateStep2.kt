package it.norradex.app

import n0.b
import n0.w0_2

/**
 * Returns only after drawerState.b() completes, so callers resume after it.
 */
suspend fun DrawerStateStep2(drawerState: w0_2) {
    drawerState.b()
}
