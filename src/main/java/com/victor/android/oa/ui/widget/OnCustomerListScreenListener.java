package com.victor.android.oa.ui.widget;

/**
 * Filter choices of CustomerListScreenFragment, handed over when OK is pressed.
 */
public interface OnCustomerListScreenListener {
    void onScreenListener(String signStatus, String customerLevel, String startTime, String endTime,
                          String province, String city, String district);
}
