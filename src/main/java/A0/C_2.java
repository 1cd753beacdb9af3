package A0;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

import kotlin.jvm.functions.Function0;

/**
 * Minified name of navigation-compose's rememberNavController init lambda ({ createNavController(context) }) joined
 * to the real API. The minifier merged several lambdas into one class; the selector picks this one and is not needed
 * here. Java, because ComposeNavGraphNavigator is internal to Kotlin.
 */
public final class C_2 implements Function0<NavHostController> {
    private final Context context;

    public C_2(int selector, Context context) {
        this.context = context;
    }

    /** The body of NavHostControllerKt.createNavController (private there). */
    @Override
    public NavHostController invoke() {
        NavHostController controller = new NavHostController(context);
        NavigatorProvider provider = controller.getNavigatorProvider();
        provider.addNavigator(new ComposeNavGraphNavigator(provider));
        provider.addNavigator(new ComposeNavigator());
        provider.addNavigator(new DialogNavigator());
        return controller;
    }
}
