package com.tencent.xhlmj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tmgp.klxzdd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "P_10000";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.2.6";
}
