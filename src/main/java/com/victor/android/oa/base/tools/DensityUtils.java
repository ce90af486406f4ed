/*
 * Converts between dp and px with the display density. dip2px, dipToPx, dp2px and toPx all forward
 * to dpToPx.
 */
package com.victor.android.oa.base.tools;

import android.content.Context;

/**
 * dp and px conversions with the screen density, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // Rounds the same way: 5 px at density 1.5 gives 3.33 + 0.5, which becomes 3.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
