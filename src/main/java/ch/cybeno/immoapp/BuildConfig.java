package ch.cybeno.immoapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ch.cybeno.immoapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "live";

  public static final int VERSION_CODE = 140;

  public static final String VERSION_NAME = "9.16.1";
}
