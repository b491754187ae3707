package com.elleria.calc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elleria.calc.release";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.5";
  public static final boolean ANALYTICS = true;
  public static final String PRE_PROD_AU_USER = "https://service.bank.example";
  public static final String PROD_URL_APIGEE = "https://api.insurer.example";
  public static final String PRE_PROD_URL_APIGEE = "https://api-dex.insurer.example";
  public static final boolean IS_SSL_PINNING = true;
  public static final String PROD_AU_USER = "https://apiservice.bank.example";
}
