/*
 * Holds up to three captured values. On invoke, it casts them to the types that the target chosen
 * by kind expects and calls that target, so a value of the wrong type throws ClassCastException.
 */
package it.norradex.app;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.material3.DrawerState;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// kind selects which lambda this stands in for.
public final class DeferredCallDispatcher
    implements Function0 {
  public final int kind;

  public final Object value;

  public final Object other;

  public final MutableState ref;

  /**
   * Kinds 1 and 2 can only be reached through this constructor, and value and other must match the
   * types that the switch casts for that kind.
   */
  public DeferredCallDispatcher(Object value, Object other, MutableState ref, int kind) {
    this.kind = kind;
    this.value = value;
    this.other = other;
    this.ref = ref;
  }

  /**
   * Fixes kind at 0, so value and other reach dismissOptionalUpdate as MutableState.
   */
  public DeferredCallDispatcher(MutableState ref, MutableState value, MutableState other) {
    this.kind = 0;
    this.ref = ref;
    this.value = value;
    this.other = other;
  }

  /**
   * Fixes kind at 3, which the switch routes to the default, startUpdateDownload.
   */
  public DeferredCallDispatcher(Context value, MutableState ref, State other) {
    this.kind = 3;
    this.value = value;
    this.ref = ref;
    this.other = other;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return MainActivityBodyActions.dismissOptionalUpdate(ref, (MutableState) value, (MutableState) other);
      case 1:
        return MainActivityBodyActions.logout((VirtusViewModel) value, (NavController) other, ref);
      case 2:
        return DrawerSheetActions.openCompanySwitcher((CoroutineScope) value, (DrawerState) other, ref);
      default:
        return UpdateConfirmActions.startUpdateDownload((Context) value, ref, (State) other);
    }
  }

}
