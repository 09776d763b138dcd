package com.briroria.draritra.coach.client.lib_img;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.briroria.draritra.coach.client.lib_img";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "glide";
  public static final int VERSION_CODE = 2000;
  public static final String VERSION_NAME = "2.0.0.0";
}
