package org.cocos2d.CrazyKings;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.hfwl.wdmxxz.vivo";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 100;
}
