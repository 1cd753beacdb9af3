// Minified names of navigation (androidx.navigation) joined to the real API.
package a2

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// NavController
/** navigate(route, builder): the arguments come as (builder, route). */
fun NavController.i(builder: (NavOptionsBuilder) -> Any?, route: String) = navigate(route) { builder(this) }

/** navigate$default(navController, route, navOptions, extras, mask): bit 1 = default navOptions; extras were dropped. */
fun NavController.Companion.k(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
    navController.navigate(route, if (mask and 2 != 0) null else navOptions, null)

// NavOptionsBuilder
/** popUpTo(id, builder). */
fun NavOptionsBuilder.a(id: Int, builder: (PopUpToBuilder) -> Any?) = popUpTo(id) { builder(this) }

/** popUpTo(route, builder): the arguments come as (builder, route). */
fun NavOptionsBuilder.b(builder: (PopUpToBuilder) -> Any?, route: String) = popUpTo(route) { builder(this) }
