package com.victor.android.oa.ui.widget;

/**
 * Filter choices of RemitScreenFragment, handed over when OK is pressed.
 */
public interface OnRemitScreenListener {
    void onScreenListener(String contractType, String remitStatus, String productId, String startCreateTime,
                          String endCreateTime, String lowAmount, String highAmount);
}
