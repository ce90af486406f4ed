/*
 * Lays out the tab views in a row and, in onDraw, paints an indicator bar along the bottom of the
 * selected tab and a thin divider after each tab but the last. SlidingTabLayout passes the pager's
 * position and scroll fraction to onViewPagerPageChanged, which stores them and requests a redraw.
 * Both colour arrays are cycled by tab position.
 */
package com.victor.android.oa.ui.widget.slidingtabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside SlidingTabLayout. It draws a coloured indicator under the selected
 * tab, sliding with the pager, and a short divider between tabs.
 */
public class SlidingTabStrip extends LinearLayout {

    private final int indicatorThickness;
    private final int dividerThickness;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private int[] indicatorColors = {0xFF33B5E5};
    private int[] dividerColors = {0x20000000};

    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default; without this call neither the indicator nor the
        // dividers would be painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 3 dp in pixels for the indicator. The divider is 1 dp wide, and at least 1 px on
        // low-density screens.
        indicatorThickness = (int) (3 * density);
        dividerThickness = Math.max(1, (int) density);
    }

    void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        invalidate();
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();

        // Skips the indicator when the strip is empty or the stored position is past the last tab.
        if (childCount > 0 && selectedPosition < childCount) {
            View selectedTab = getChildAt(selectedPosition);
            int left = selectedTab.getLeft();
            int right = selectedTab.getRight();
            // Colours repeat by position; with two colours, tab 3 uses colours[1].
            int color = indicatorColors[selectedPosition % indicatorColors.length];

            // While the pager scrolls, the indicator moves towards the next tab.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                View nextTab = getChildAt(selectedPosition + 1);
                // Interpolates linearly towards the next tab. At offset 0.25, with left edges 0
                // and 200, the indicator starts at 0.25 * 200 + 0.75 * 0 = 50.
                left = (int) (selectionOffset * nextTab.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTab.getRight() + (1.0f - selectionOffset) * right);
            }

            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }

        // Dividers fill the middle half of the height between neighbouring tabs.
        int dividerTop = height / 4;
        // Stops one short of the child count, so no divider is drawn after the final tab.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(dividerColors[i % dividerColors.length]);
            canvas.drawRect(child.getRight(), dividerTop, child.getRight() + dividerThickness,
                    height - dividerTop, dividerPaint);
        }
    }
}
