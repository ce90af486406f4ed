/*
 * Builds the amount-sort dropdown panel as a plain vertical LinearLayout rather than a View
 * subclass. createView makes a fresh white panel with one centered 44dp row per label. Tapping a
 * row calls the listener stored by setItemClickListener, so set it before any row can be tapped.
 */
package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.victor.android.oa.R;

/**
 * Amount sort choices: high to low or low to high. A tap sends type 1 with the chosen label.
 */
public class DropDownPriceView {
    private Context context;
    private MyItemClickListener itemClickListener;

    public DropDownPriceView(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public View createView() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        // The listener compares the label with price_high_to_low; any other label sorts ascending.
        String[] labels = new String[]{context.getString(R.string.price_high_to_low), "从低到高"};
        // Converts 44dp to pixels for the current screen; at density 2.0 this gives 88, and the
        // int cast drops any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        // Each label is final, so every row's click handler keeps its own label rather than the
        // last one in the loop.
        for (final String label : labels) {
            final TextView item = new TextView(context);
            item.setText(label);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 1 tells a shared listener that the price view sent this choice.
                    itemClickListener.onItemClick(v, 1, label);
                }
            });
            view.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return view;
    }
}
