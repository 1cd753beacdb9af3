package it.norradex.app;

import a2.A_2;

import q0.V_2;

import L4.Function0;

// kind selects which lambda this stands in for.
public final class ArgCallDispatcher
    implements Function0 {
  public final int kind;

  public final A_2 arg;

  public final V_2 ref;

  public ArgCallDispatcher(A_2 arg, V_2 ref, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.ref = ref;
  }

  @Override
  public final Object invoke() {
    // All three targets take the same arg and ref. Any kind besides 0 and 1 goes to
    // goToStoreSelection.
    switch (kind) {
      case 0:
        return MainActivity$onCreate$2$1$2.invoke$logoutToLogin(arg, ref);
      case 1:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$6$logoutAndNavigateToLogin(arg, ref);
      default:
        return MainActivity$onCreate$2$1$2$12$1$1$1.invoke$lambda$5$goToStoreSelection(arg, ref);
    }
  }

}
