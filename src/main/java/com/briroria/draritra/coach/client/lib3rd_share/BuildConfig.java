package com.briroria.draritra.coach.client.lib3rd_share;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.briroria.draritra.coach.client.lib3rd_share";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 2005;
  public static final String VERSION_NAME = "2.0.0.5";
}
