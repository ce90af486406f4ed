package com.victor.android.oa.ui.widget;

import android.view.View;

/**
 * Callback of the drop-down filter views (DropDownPriceView, DropDownDateView): position says which
 * view sent it (1 price, 2 date), s is the chosen value.
 */
public interface MyItemClickListener {
    void onItemClick(View view, int position, String s);
}
