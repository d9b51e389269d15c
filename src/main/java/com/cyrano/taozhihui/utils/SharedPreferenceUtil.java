package com.cyrano.taozhihui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrano.taozhihui.app.base.MainApplication;

/**
 * The app's stored settings and login data (TOKEN, PHONE_NUM, NICK_NAME, ...), one preferences
 * file shared by every screen.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "taozhihui_config";
    /**
     * True until the first-run guide has been finished.
     */
    private static final String KEY_WELCOME = "WELCOME";

    private static SharedPreferenceUtil instance;

    private SharedPreferenceUtil() {
    }

    /**
     * Looked up on each call, so the values always come from the current application context.
     */
    private SharedPreferences sp() {
        return MainApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceUtil();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getWelCome() {
        return sp().getBoolean(KEY_WELCOME, true);
    }

    public void setWelCome(boolean welcome) {
        sp().edit().putBoolean(KEY_WELCOME, welcome).apply();
    }
}
