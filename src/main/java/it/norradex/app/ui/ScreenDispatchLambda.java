/*
 * Gives several screens one two-argument composable callback that carries a view model, a
 * menu-open callback and changed flags. invoke casts the Composer and unboxes the int before
 * switching, then calls the screen function that kind selects. The mapping is 0 account, 1
 * campaign, 2 circolari, 3 dashboard, 4 giustificativi, 5 resources, 6 the add-VOC view, and any
 * other value the VOC screen.
 */
package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable callback for one of several screens, selected by kind.
public final class ScreenDispatchLambda implements Function2 {
    public final int kind;
    public final VirtusViewModel model;
    public final Function0 onOpenMenu;
    public final int changed;

    /**
     * kind is last, after changed. Both are ints, so a swapped call still compiles and picks a
     * different screen.
     */
    public ScreenDispatchLambda(VirtusViewModel model, Function0 onOpenMenu, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.onOpenMenu = onOpenMenu;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Both casts run before the switch, so a wrong argument type fails the same way for every
        // kind.
        Composer composer = (Composer) o;
        int force = (int) o1;
        switch (kind) {
            case 0: { return AccountScreenKt.accountScreenRecompose(this.model, this.onOpenMenu, this.changed, composer, force); }
            case 1: { return CampaignScreenKt.renderCampaignScreen(this.model, this.onOpenMenu, this.changed, composer, force); }
            case 2: { return CircolariScreenKt.circolariScreenComposable(this.model, this.onOpenMenu, this.changed, composer, force); }
            case 3: { return DashboardScreenKt.rebuildDashboardScreen(this.model, this.onOpenMenu, this.changed, composer, force); }
            case 4: { return GiustificativiScreenKt.updateGiustificativiScreen(this.model, this.onOpenMenu, this.changed, composer, force); }
            case 5: { return ResourcesScreenKt.invokeResourcesScreenLambda(this.model, this.onOpenMenu, this.changed, composer, force); }
            case 6: { return VocScreenKt.invokeAddVocView(this.model, this.onOpenMenu, this.changed, composer, force); }
            default: { return VocScreenKt.invokeVocScreen(this.model, this.onOpenMenu, this.changed, composer, force); }
        }
    }
}
