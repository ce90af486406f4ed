package com.victor.android.oa.base.tools;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi the phone is connected to. Clocking in compares its access point's MAC address
 * (BSSID) with the office list from the server config.
 */
public class MacAddressUtils {

    /**
     * MAC address (BSSID) of the connected access point; null when no Wi-Fi is connected.
     */
    public static String getMacAddress(Context context) {
        return getWifiInfo(context).getBSSID();
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }
}
