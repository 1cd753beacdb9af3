package it.norradex.app;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import java.io.File;

// kind selects which lambda this stands in for.
public final class LambdaDispatcher
    implements Function1 {
  /**
   * Any kind other than 0 to 14 falls to the default and calls campaignPhotoPart, so
   * an out-of-range kind is never rejected.
   */
  public final int kind;

  public LambdaDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1) {
    // p1 is cast to the type each target expects (Boolean, NavOptionsBuilder, PopUpToBuilder or
    // File). Passing the wrong type for a kind throws ClassCastException.
    switch (kind) {
      case 0:
        return MainActivitySurface.ignorePermissionResult((Boolean) p1);
      case 1:
        return MainActivityBodyActions.clearBackStack((NavOptionsBuilder) p1);
      case 2:
        return MainActivityBodyActions.setInclusive((PopUpToBuilder) p1);
      case 3:
        return MainActivityBodyActions.setSaveState((PopUpToBuilder) p1);
      case 4:
        return DrawerSheetActions.clearBackStackForStoreChange((NavOptionsBuilder) p1);
      case 5:
        return DrawerSheetActions.setStoreChangeInclusive((PopUpToBuilder) p1);
      case 6:
        return DrawerSheetActions.clearBackStackForLogout((NavOptionsBuilder) p1);
      case 7:
        return DrawerSheetActions.setLogoutInclusive((PopUpToBuilder) p1);
      case 8:
        return LoginRouteActions.popUpToLogin((NavOptionsBuilder) p1);
      case 9:
        return LoginRouteActions.setPopUpToInclusive((PopUpToBuilder) p1);
      case 10:
        return StoreSelectionRouteActions.setPopUpToInclusive2((PopUpToBuilder) p1);
      case 11:
        return StoreSelectionRouteActions.popUpToStart((NavOptionsBuilder) p1);
      case 12:
        return StoreSelectionRouteActions.popUpToStoreSelection((NavOptionsBuilder) p1);
      case 13:
        return StoreSelectionRouteActions.setPopUpToInclusive((PopUpToBuilder) p1);
      case 14:
        return VirtusViewModelPhotoParts.vocPhotoPart((File) p1);
      default:
        return VirtusViewModelPhotoParts.campaignPhotoPart((File) p1);
    }
  }

}
