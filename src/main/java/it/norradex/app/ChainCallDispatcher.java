package it.norradex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind selects which lambda this stands in for.
public final class ChainCallDispatcher
    implements Function0 {
  public final int kind;

  public final Function1 source;

  public ChainCallDispatcher(int kind, Function1 source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // Every case calls a method on DrawerSheetActions with the same source, and any
    // kind outside 0 to 6 reaches openCircolari. Case order does not follow the drawer
    // order, so read the kind-to-method mapping from the switch.
    switch (kind) {
      case 0:
        return DrawerSheetActions.openDashboard(source);
      case 1:
        return DrawerSheetActions.openVoc(source);
      case 2:
        return DrawerSheetActions.openCampaigns(source);
      case 3:
        return DrawerSheetActions.openResources(source);
      case 4:
        return DrawerSheetActions.openAccount(source);
      case 5:
        return DrawerSheetActions.openSurveys(source);
      case 6:
        return DrawerSheetActions.openGiustificativi(source);
      default:
        return DrawerSheetActions.openCircolari(source);
    }
  }

}
