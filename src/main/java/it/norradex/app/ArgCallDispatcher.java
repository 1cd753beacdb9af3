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
