package it.norradex.app

import androidx.compose.material3.DrawerState

// Closes the navigation drawer after navigating to a destination.
public suspend fun DrawerState.closeDrawer(): Unit {
    // close() suspends until the drawer's closing animation ends.
    close()
}
