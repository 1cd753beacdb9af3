package it.norradex.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import it.norradex.app.MainActivityOnCreate2_1_2_12_1_1_11
import it.norradex.app.VirtusViewModel
import it.norradex.app.currentNavEntry

/** The "account" route of MainNavGraph, whose body is the route class MainActivityOnCreate2_1_2_12_1_1_11. */
@Composable
internal fun AnimatedContentScope.accountDestination(viewModel: VirtusViewModel, openMenu: () -> Unit) =
    MainActivityOnCreate2_1_2_12_1_1_11(viewModel, openMenu).invoke(this, currentNavEntry(), currentComposer, 0)
