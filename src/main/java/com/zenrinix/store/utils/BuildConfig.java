package com.zenrinix.store.utils;

public class BuildConfig {

    public static final String LOGIN_APP_ID = "YOUR_LOGIN_APP_ID";

    public static final String LOGIN_APP_KEY = "YOUR_LOGIN_APP_KEY";
}
