package com.victor.android.oa.ui.widget;

/**
 * Filter choices of CommissionScreenFragment, handed over when OK is pressed.
 */
public interface OnCommissionScreenListener {
    void onScreenListener(String contractType, String commissionStatus, String productId, String lowAmount, String highAmount);
}
