/*
 * Reads the app's version name from the PackageManager, using the app's own package name.
 */
package com.victor.android.oa.base.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /**
     * The installed version name of the app, e.g. "1.2.10".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, callers get an empty string instead of an exception.
            return "";
        }
    }
}
