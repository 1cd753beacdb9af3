package it.norradex.app;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import java.io.File;

// kind selects which lambda this stands in for.
public final class LambdaDispatcher
    implements Function1 {
  /**
   * Any kind other than 0 to 14 falls to the default and calls uploadCampaignPhotos$lambda$48, so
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
        return MainActivitySurface.invoke$lambda$2$lambda$1((Boolean) p1);
      case 1:
        return MainActivity$onCreate$2$1$2.invoke$lambda$20((NavOptionsBuilder) p1);
      case 2:
        return MainActivity$onCreate$2$1$2.invoke$lambda$20$lambda$11((PopUpToBuilder) p1);
      case 3:
        return MainActivity$onCreate$2$1$2.invoke$lambda$20$lambda$12((PopUpToBuilder) p1);
      case 4:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$5((NavOptionsBuilder) p1);
      case 5:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$5$lambda$4((PopUpToBuilder) p1);
      case 6:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$6((NavOptionsBuilder) p1);
      case 7:
        return MainActivity$onCreate$2$1$2$11$1.invoke$lambda$6$lambda$5((PopUpToBuilder) p1);
      case 8:
        return MainActivity$onCreate$2$1$2$12$1$1$1.invoke$lambda$6((NavOptionsBuilder) p1);
      case 9:
        return MainActivity$onCreate$2$1$2$12$1$1$1.invoke$lambda$6$lambda$5((PopUpToBuilder) p1);
      case 10:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$7$lambda$2((PopUpToBuilder) p1);
      case 11:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$9((NavOptionsBuilder) p1);
      case 12:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$9$lambda$8((NavOptionsBuilder) p1);
      case 13:
        return MainActivity$onCreate$2$1$2$12$1$1$2.invoke$lambda$9$lambda$8$lambda$7((PopUpToBuilder) p1);
      case 14:
        return VirtusViewModelPhotoParts.submitVocWithPhotos$lambda$50((File) p1);
      default:
        return VirtusViewModelPhotoParts.uploadCampaignPhotos$lambda$48((File) p1);
    }
  }

}
