package com.victor.android.oa.ui.widget;

/**
 * Filter choices of ContractScreenFragment, handed over when OK is pressed.
 */
public interface OnContractScreenListener {
    void onScreenListener(String contractType, String remitStatus, String contractStatus, String productId,
                          String startCreateTime, String endCreateTime, String lowAmount, String highAmount);
}
