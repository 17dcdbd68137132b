package com.jaldevan.BibleAppPlus;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jaldevan.BibleAppPlus.es";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ES";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "1.3";
  public static final String DATABASE_NAME = "bible_es.db";
  public static final String DATABASE_PATH = "/data/data/com.jaldevan.BibleAppPlus.es/databases/";
  public static final String DATABASE_SIZE = "20320256";
  public static final boolean DEBUG_ACTIVE = Boolean.parseBoolean("false");
}
