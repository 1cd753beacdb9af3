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
    // Every case calls a method on MainActivity$onCreate$2$1$2$11$1 with the same source, and any
    // kind outside 0 to 6 reaches invoke$lambda$7. Case order does not follow the method
    // numbering, so read the kind-to-method mapping from the switch.
    switch (kind) {
      case 0:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$1(source);
      case 1:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$11(source);
      case 2:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$13(source);
      case 3:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$15(source);
      case 4:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$19(source);
      case 5:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$3(source);
      case 6:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$9(source);
      default:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$7(source);
    }
  }

}
