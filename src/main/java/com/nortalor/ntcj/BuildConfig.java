package com.nortalor.ntcj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nortalor.ntcj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "forProduct";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.6.0";
  // Fields from build type: release
  public static final int ENV_TYPE = 2;
}
