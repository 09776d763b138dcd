package com.briroria.draritra.coach.client.lib3rd_map;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.briroria.draritra.coach.client.lib3rd_map";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 2011;
  public static final String VERSION_NAME = "2.0.1.1";
}
