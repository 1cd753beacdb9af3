package it.norradex.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import it.norradex.app.AccountRoute
import it.norradex.app.VirtusViewModel
import it.norradex.app.currentNavEntry

/** The "account" route of MainNavGraph, whose body is the route class AccountRoute. */
@Composable
internal fun AnimatedContentScope.accountDestination(viewModel: VirtusViewModel, openMenu: () -> Unit) =
    AccountRoute(viewModel, openMenu).invoke(this, currentNavEntry(), currentComposer, 0)
