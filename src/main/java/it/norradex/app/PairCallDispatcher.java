package it.norradex.app;

import U4.w_2;

import androidx.compose.material3.DrawerState;

import q0.V_2;

import L4.Function0;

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
    // Only kind 0 is checked. Every other kind calls launchOpenMenu, which needs first as w_2 and
    // second as w0_2.
    switch (kind) {
      case 0:
        return MainActivity$onCreate$2$1$2.invoke$clearPendingIfIdle((V_2) first, (V_2) second);
      default:
        return MainActivity$onCreate$2$1$2$12.invoke$lambda$61$launchOpenMenu((w_2) first, (DrawerState) second);
    }
  }

}
