package O3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/**
 * Minified name of lifecycle-viewmodel-compose's ViewModelKt joined to the real API: its get(), the body of
 * viewModel(), is internal to Kotlin and public to Java.
 */
public final class K5 {
    private K5() {
    }

    public static <VM extends ViewModel> VM a(ViewModelStoreOwner owner, KClass<VM> modelClass, String key,
            ViewModelProvider.Factory factory, CreationExtras extras) {
        return ViewModelKt.get(owner, modelClass, key, factory, extras);
    }
}
