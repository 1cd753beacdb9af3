package it.norradex.app;

import it.norradex.app.utils.TokenManager;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// kind selects which lambda this stands in for.
public final class ValueCallDispatcher
    implements Function0 {
  public final int kind;

  public final Object value;

  public ValueCallDispatcher(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // value must be a MutableState for kinds 0 and 1. Any other kind casts it to TokenManager for userIdOf.
    switch (kind) {
      case 0:
        return UpdateDismissActions.dismiss((MutableState) value);
      case 1:
        return CompanyCloseActions.close((MutableState) value);
      default:
        return MainActivity.userIdOf((TokenManager) value);
    }
  }

}
