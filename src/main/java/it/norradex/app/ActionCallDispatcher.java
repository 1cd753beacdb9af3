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
    // Kinds other than 0 and 1 all call navigateToLogin. arg is passed to each target
    // unchanged.
    switch (kind) {
      case 0:
        return SurveyDetailRouteActions.popBack(arg);
      case 1:
        return StoreSelectionRouteActions.navigateToDashboard(arg);
      default:
        return StoreSelectionRouteActions.navigateToLogin(arg);
    }
  }

}
