// Stand-in for view.SingleMenuView of the com.zaldetia.dropdownmenu library (not served by any
// registry): only the members NewCustomerListActivity uses.
package com.zaldetia.dropdownmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.zaldetia.dropdownmenu.adapter.TextAdapter;

/**
 * Single-choice list for one DropDownMenu tab. Tapping a row highlights it and reports its
 * position and full text.
 */
public class SingleMenuView extends ListView {

    private OnSelectListener onSelectListener;

    public SingleMenuView(Context context, final String[] items) {
        super(context);
        setBackgroundColor(Color.WHITE);
        TextAdapter adapter = new TextAdapter(context, items, android.R.color.white, android.R.color.white,
                Color.parseColor("#F44336"), Color.parseColor("#333333"));
        adapter.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position, items[position]);
                }
            }
        });
        setAdapter(adapter);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position, String text);
    }
}
