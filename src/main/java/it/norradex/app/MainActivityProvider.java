package it.norradex.app;

import functions.NoArgFunction;

public final class MainActivityProvider implements NoArgFunction {
    /**
     * Delegates every call to MainActivity.createHttpClient and returns the result untyped.
     */
    @Override
    public final Object invoke() {
        return MainActivity.createHttpClient();
    }
}
