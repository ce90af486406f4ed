/*
 * Resolves strings and string arrays through the application instance, so helpers without a
 * Context can use resource ids; getFormattedString fills a format placeholder with arg.
 */
package com.victor.android.oa.base.tools;

import com.victor.android.oa.VictorOAApplication;

/**
 * The app's resources, for code that holds no Context.
 */
public class ResourceUtils {

    public static String getFormattedString(int resId, String arg) {
        return VictorOAApplication.getInstance().getString(resId, arg);
    }

    public static String getString(int resId) {
        return VictorOAApplication.getInstance().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return VictorOAApplication.getInstance().getResources().getStringArray(resId);
    }
}
