package com.victor.android.oa.base.tools;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Flags in the app's default SharedPreferences (the same store as PreferenceUtils).
 */
public class SpUtils {

    /**
     * The stored flag, false when it was never set.
     */
    public static Boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
