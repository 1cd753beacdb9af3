package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable callback for one of several screens, selected by kind.
public final class ScreenDispatchLambda implements Function2 {
    public final int kind;
    public final VirtusViewModel model;
    public final Function0 onBack;
    public final int index;

    public ScreenDispatchLambda(VirtusViewModel model, Function0 onBack, int index, int kind) {
        this.kind = kind;
        this.model = model;
        this.onBack = onBack;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Arguments are cast before the switch, so a wrong composer type fails for every kind.
        Composer composer = (Composer) o;
        int changed = (int) o1;
        // Kinds 0 to 6 select account, campaign, circolari, dashboard, giustificativi, resources
        // and add VOC; any other value opens the VOC screen. Renumbering changes what existing
        // call sites show.
        switch (kind) {
            case 0: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.AccountScreenKt.accountScreenRecompose(model, onBack, this.index, composer, changed); }
            case 1: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.CampaignScreenKt.renderCampaignScreen(model, onBack, this.index, composer, changed); }
            case 2: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.CircolariScreenKt.circolariScreenComposable(model, onBack, this.index, composer, changed); }
            case 3: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.DashboardScreenKt.rebuildDashboardScreen(model, onBack, this.index, composer, changed); }
            case 4: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.GiustificativiScreenKt.updateGiustificativiScreen(model, onBack, this.index, composer, changed); }
            case 5: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.ResourcesScreenKt.invokeResourcesScreenLambda(model, onBack, this.index, composer, changed); }
            case 6: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.VocScreenKt.invokeAddVocView(model, onBack, this.index, composer, changed); }
            default: { VirtusViewModel model = this.model; Function0 onBack = this.onBack; return it.norradex.app.ui.VocScreenKt.invokeVocScreen(model, onBack, this.index, composer, changed); }
        }
    }
}
