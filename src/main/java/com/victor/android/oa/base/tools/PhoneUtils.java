/*
 * Small stand-alone helpers that open the dialler or read the device model, the screen width and
 * the network type; none of them keeps state.
 */
package com.victor.android.oa.base.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

/**
 * Facts about the phone and the installed app.
 */
public class PhoneUtils {

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the number; the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getScreenWidth() {
        // Resources.getSystem gives the system display metrics without needing a Context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, so this is true only for a connected network of Wi-Fi
        // type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
