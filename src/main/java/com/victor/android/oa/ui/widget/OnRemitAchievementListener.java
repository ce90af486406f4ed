package com.victor.android.oa.ui.widget;

/**
 * Filter choices of RemitAchievementScreenFragment: year, selected months and products.
 */
public interface OnRemitAchievementListener {
    void onScreenListener(String year, String month, String productId);
}
