/*
 * Returns whatever MainActivity.createHttpClient produces, each time this Kotlin Function0 is
 * invoked.
 */
package it.norradex.app;

import kotlin.jvm.functions.Function0;

public final class MainActivityProvider implements Function0 {
    @Override
    public final Object invoke() {
        return MainActivity.createHttpClient();
    }
}
