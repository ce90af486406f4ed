package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of the OA entries on OAFragment. It sits inside a scroll view, so it
 * does not scroll itself: it measures tall enough to show every row.
 */
public class OAGridView extends GridView {

    public OAGridView(Context context) {
        super(context);
    }

    public OAGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OAGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height lets the grid lay out all of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
