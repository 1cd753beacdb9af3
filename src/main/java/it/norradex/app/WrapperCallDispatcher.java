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
    // Kinds 0 to 5 go to runOpenMenu variants and kinds 6 to 8 go to openMenu variants, each on a
    // different class. Any other kind, including a negative one, falls to
    // MainActivityKt.runOnClick$lambda$2.
    switch (kind) {
      case 0:
        return MainActivity$onCreate$2$1$2$12$1$1$11.invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1(inner);
      case 1:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$18$lambda$17$lambda$11$$inlined$runOpenMenu$1(inner);
      case 2:
        return MainActivity$onCreate$2$1$2$12$1$1$3.invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1(inner);
      case 3:
        return MainActivity$onCreate$2$1$2$12$1$1$4.invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1(inner);
      case 4:
        return MainActivity$onCreate$2$1$2$12$1$1$5.invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1(inner);
      case 5:
        return MainActivity$onCreate$2$1$2$12$1$1$6.invoke$lambda$17$lambda$15$lambda$14$$inlined$runOpenMenu$1(inner);
      case 6:
        return MainActivity$onCreate$2$1$2$12$1$1$7.invoke$lambda$17$lambda$15$lambda$14$$inlined$openMenu$1(inner);
      case 7:
        return MainActivity$onCreate$2$1$2$12$1$1$8.invoke$lambda$17$lambda$15$lambda$14$$inlined$openMenu$1(inner);
      case 8:
        return MainActivity$onCreate$2$1$2$12$1$1$9.invoke$lambda$17$lambda$15$lambda$14$$inlined$openMenu$1(inner);
      default:
        return MainActivityKt.runOnClick$lambda$2(inner);
    }
  }

}
