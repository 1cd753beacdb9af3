package it.norradex.app;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

// kind selects which lambda this stands in for.
public final class ActionCallDispatcher
    implements Function0 {
  public final int kind;

  public final NavController arg;

  public ActionCallDispatcher(NavController arg, int kind) {
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public final Object invoke() {
    // Kinds other than 0 and 1 all call invoke$lambda$7$lambda$6. arg is passed to each target
    // unchanged.
    switch (kind) {
      case 0:
        return MainActivity$onCreate$2$1$2$12$1$1$10.invoke$lambda$14$lambda$13$popBack(arg);
      case 1:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$18$lambda$17$navigateToDashboard(arg);
      default:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$7$lambda$6(arg);
    }
  }

}
