package com.victor.android.oa.base.tools;

import android.content.Context;

public class SystemUtils {

    /**
     * The installed version name of the app, e.g. "1.2.10".
     */
    public static String getVersionName(Context context) {
        return PhoneUtils.getSystemInfo(context);
    }
}
