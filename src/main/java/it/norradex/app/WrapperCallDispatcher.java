package it.norradex.app;

import kotlin.jvm.functions.Function0;

// kind selects which lambda this stands in for.
public final class WrapperCallDispatcher
    implements Function0 {
  public final int kind;

  public final Function0 inner;

  public WrapperCallDispatcher(Function0 inner, int kind) {
    this.kind = kind;
    this.inner = inner;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 8 go to the runOpenMenu of one route, each on a
    // different class. Any other kind, including a negative one, falls to
    // ClickActions.runOnClick.
    switch (kind) {
      case 0:
        return AccountRouteActions.runOpenMenu(inner);
      case 1:
        return StoreSelectionRouteActions.runOpenMenu(inner);
      case 2:
        return DashboardRouteActions.runOpenMenu(inner);
      case 3:
        return SurveysRouteActions.runOpenMenu(inner);
      case 4:
        return GiustificativiRouteActions.runOpenMenu(inner);
      case 5:
        return VocRouteActions.runOpenMenu(inner);
      case 6:
        return CampaignsRouteActions.runOpenMenu(inner);
      case 7:
        return ResourcesRouteActions.runOpenMenu(inner);
      case 8:
        return CircolariRouteActions.runOpenMenu(inner);
      default:
        return ClickActions.runOnClick(inner);
    }
  }

}
