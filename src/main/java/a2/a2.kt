// Minified names of navigation (androidx.navigation) joined to the real API.
package a2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.flow.Flow

/**
 * NavHostController, with NavController merged into it by R8: the statics are NavController's (its Companion below),
 * and rememberNavController()'s NavHostController is one.
 */
typealias A_2 = NavController

typealias E_2 = NavOptionsBuilder
typealias G_2 = Navigator<out NavDestination>
typealias I_2 = PopUpToBuilder
typealias h_2 = NavBackStackEntry
typealias x = NavGraph

// NavController
/** navigate(route, builder): the arguments come as (builder, route). */
fun NavController.i(builder: (NavOptionsBuilder) -> Any?, route: String) = navigate(route) { builder(this) }
fun NavController.f(): NavGraph = graph
fun NavController.l(): Boolean = popBackStack()
val NavController.D: Flow<NavBackStackEntry> get() = currentBackStackEntryFlow

/** navigate$default(navController, route, navOptions, extras, mask): bit 1 = default navOptions; extras were dropped. */
fun NavController.Companion.k(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
    navController.navigate(route, if (mask and 2 != 0) null else navOptions, null)

/** NavGraph.Companion (the field read left by inlined findStartDestination). */
val NavGraph.Companion.X: NavGraph.Companion get() = this

// NavOptionsBuilder
/** popUpTo(id, builder). */
fun NavOptionsBuilder.a(id: Int, builder: (PopUpToBuilder) -> Any?) = popUpTo(id) { builder(this) }

/** popUpTo(route, builder): the arguments come as (builder, route). */
fun NavOptionsBuilder.b(builder: (PopUpToBuilder) -> Any?, route: String) = popUpTo(route) { builder(this) }

var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }
var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) { restoreState = value }

// PopUpToBuilder
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }
var PopUpToBuilder.b: Boolean
    get() = saveState
    set(value) { saveState = value }

// NavBackStackEntry, NavDestination
val NavBackStackEntry.M: NavDestination get() = destination
val NavDestination.Q: Int get() = id
val NavDestination.R: String? get() = route
