/*
 * Wraps one of three navigation callbacks as a no-argument Function0; each call forwards the same
 * NavController and MutableState to the target that kind chooses.
 */
package it.norradex.app;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// kind selects which lambda this stands in for.
public final class ArgCallDispatcher
    implements Function0 {
  public final int kind;

  public final NavController arg;

  public final MutableState ref;

  public ArgCallDispatcher(NavController arg, MutableState ref, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.ref = ref;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return MainActivityBodyActions.logoutToLogin(arg, ref);
      case 1:
        return DrawerSheetActions.logoutAndNavigateToLogin(arg, ref);
      // Any kind other than 0 and 1, including a negative one, calls goToStoreSelection.
      default:
        return LoginRouteActions.goToStoreSelection(arg, ref);
    }
  }

}
