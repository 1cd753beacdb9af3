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
        return MainActivity$onCreate$2$1$2$6.invoke$lambda$4$hideUpdateDialog((MutableState) value);
      case 1:
        return MainActivity$onCreate$2$1$2$9.invoke$lambda$0$lambda$hideCompanySwitcher((MutableState) value);
      default:
        return MainActivity.userIdOf((TokenManager) value);
    }
  }

}
