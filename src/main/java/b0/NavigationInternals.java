// Minified names of navigation-compose joined to the real API: createNavController, private in
// NavHostControllerKt, built from the navigators it adds (ComposeNavGraphNavigator is internal, public to Java).
package b0;

import android.content.Context;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

final class NavigationInternals {
    private NavigationInternals() {}

    static NavHostController createNavController(Context context) {
        NavHostController navController = new NavHostController(context);
        NavigatorProvider provider = navController.getNavigatorProvider();
        provider.addNavigator(new ComposeNavGraphNavigator(provider));
        provider.addNavigator(new ComposeNavigator());
        provider.addNavigator(new DialogNavigator());
        return navController;
    }
}
