/*
 * Reads and writes long and String values in the default SharedPreferences of the application
 * instance, so callers need no Context.
 */
package com.victor.android.oa.base.tools;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.victor.android.oa.VictorOAApplication;

/**
 * Values kept across starts, in the app's default SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(VictorOAApplication.getInstance());
    }

    public static long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        // apply() updates the in-memory store at once, so a following getLong sees the new value,
        // and saves to disk in the background without reporting a failure.
        preferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
