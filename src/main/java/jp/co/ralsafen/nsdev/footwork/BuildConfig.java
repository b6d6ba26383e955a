package jp.co.ralsafen.nsdev.footwork;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jp.co.ralsafen.nsdev.footwork";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.3.1";
  // デバッグモード（広告・ログ）
  public static final Boolean bDEBUG = Boolean.parseBoolean("false");
  // リワードのプログレス変更の間隔
  public static final int iVideoRerwardTimerMillisec = Integer.parseInt("1000");
}
