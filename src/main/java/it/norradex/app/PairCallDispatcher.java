package it.norradex.app;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.DrawerState;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// kind selects which lambda this stands in for.
public final class PairCallDispatcher
    implements Function0 {
  public final int kind;

  public final Object first;

  public final Object second;

  public PairCallDispatcher(Object first, int kind, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 is checked. Every other kind calls launchOpenMenu, which needs first as
    // CoroutineScope and second as DrawerState.
    switch (kind) {
      case 0:
        return MainActivityBodyActions.hideCompanySwitcherIfIdle((MutableState) first, (MutableState) second);
      default:
        return NavGraphActions.launchOpenMenu((CoroutineScope) first, (DrawerState) second);
    }
  }

}
