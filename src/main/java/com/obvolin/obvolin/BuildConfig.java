package com.obvolin.obvolin;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obvolin.obvolin";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.1.9";

  public static final int VERSION_CODE = 129;
}
