package it.norradex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.example.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 57;
  public static final String VERSION_NAME = "1.5.7";
  public static final String CRYPTO_KEY = "CRYPTO_KEY_PLACEHOLDER_32_BYTES!";
}
