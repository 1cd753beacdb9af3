package it.norradex.app

import n0.b
import n0.w0_2

/**
 * Declared suspend, so callers need a coroutine or another suspend function.
 */
suspend fun DrawerStateStep1(drawerState: w0_2) {
    drawerState.b()
}
