package com.victor.android.oa.ui.widget;

/**
 * Filter choices of CustomerScreenFragment, handed over when OK is pressed.
 */
public interface OnCustomerScreenListener {
    void onScreenListener(String signStatus, String customerLevel, String productId, String startCreateTime, String endCreateTime);
}
