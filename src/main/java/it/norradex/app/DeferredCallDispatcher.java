package it.norradex.app;

import U4.w_2;

import a2.A_2;

import android.content.Context;

import androidx.compose.material3.DrawerState;

import q0.O0_2;
import q0.V_2;

import L4.Function0;

// kind selects which lambda this stands in for.
public final class DeferredCallDispatcher
    implements Function0 {
  public final int kind;

  public final Object value;

  public final Object other;

  public final V_2 ref;

  /**
   * General constructor. value and other must have the types that invoke casts them to for this
   * kind.
   */
  public DeferredCallDispatcher(Object value, Object other, V_2 ref, int kind) {
    this.kind = kind;
    this.value = value;
    this.other = other;
    this.ref = ref;
  }

  /**
   * Fixes kind 0. invoke passes ref first, then value, then other to dismissOptionalUpdate.
   */
  public DeferredCallDispatcher(V_2 ref, V_2 value, V_2 other) {
    this.kind = 0;
    this.ref = ref;
    this.value = value;
    this.other = other;
  }

  /**
   * Fixes kind 3, which reaches the default branch. Kinds 1 and 2 need the general constructor.
   */
  public DeferredCallDispatcher(Context value, V_2 ref, O0_2 other) {
    this.kind = 3;
    this.value = value;
    this.ref = ref;
    this.other = other;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return MainActivity$onCreate$2$1$2.invoke$dismissOptionalUpdate(ref, (V_2) value, (V_2) other);
      case 1:
        return MainActivity$onCreate$2$1$2.invoke$logout((VirtusViewModel) value, (A_2) other, ref);
      case 2:
        return MainActivity$onCreate$2$1$2$11$1.invoke$openCompanySwitcher((w_2) value, (DrawerState) other, ref);
      default:
        return MainActivity$onCreate$2$1$2$5.invoke$startUpdateDownload((Context) value, ref, (O0_2) other);
    }
  }

}
