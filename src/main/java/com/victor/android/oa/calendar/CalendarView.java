/*
 * Lays out one month's day cells as a fixed grid of square views and tracks which one is selected.
 * setDays picks the starting selection and calls fillViews, which asks the adapter for each cell,
 * reuses the child already at that index, and wires each cell's click to select and then the
 * listener. onMeasure sizes cells from the width alone, and onLayout places child i in column i %
 * 7, row i / 7. selectPosition is shared by the click handler, getSelect and getSelectPostion. The
 * adapter must be set before setDays, or fillViews returns without making any views.
 */
package com.victor.android.oa.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.victor.android.oa.model.CalendarBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month page of CalendarDateView: a grid of 7 columns and `row` rows of square day cells, each
 * made by the CalendarAdapter. One cell is selected (view.setSelected): today on the current
 * month's page, else the 1st of the month; a tap selects the tapped cell and tells the listener.
 */
public class CalendarView extends ViewGroup {

    private static final int COLUMNS = 7;

    /**
     * Number of grid rows, fixed at construction; it caps how many days are shown and sets the
     * measured height.
     */
    private final int row;
    private CalendarAdapter adapter;
    private List<CalendarBean> days = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the selected cell, both in days and among the children; -1 means none.
     */
    private int selectPosition = -1;
    /**
     * Width and height are set in onMeasure and read by onLayout, so they stay 0 until the first
     * measure pass.
     */
    private int itemWidth;
    private int itemHeight;

    public interface OnItemClickListener {
        void onItemClick(CalendarView calendarView, View view, int position, CalendarBean bean);
    }

    public CalendarView(Context context, int row) {
        super(context);
        this.row = row;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the days (CalendarFactory.getMonthDays). isToday marks the current month's page, whose
     * selection starts on today.
     */
    public void setDays(List<CalendarBean> days, boolean isToday) {
        // The list is held, not copied; the click handler later reads days.get(position) from it.
        this.days = days;
        // Reset first so that a page with no match shows no selection, e.g. isToday for a list
        // that does not contain today's date.
        selectPosition = -1;
        Calendar today = Calendar.getInstance();
        // Only beans with mothFlag 0 can be chosen, and the first match wins.
        for (int i = 0; i < days.size(); i++) {
            CalendarBean bean = days.get(i);
            if (bean.mothFlag != 0) {
                continue;
            }
            if (isToday) {
                // Calendar.MONTH counts from 0, hence the +1 when comparing with bean.moth; e.g.
                // March is 2 in Calendar and 3 in the bean.
                if (bean.year == today.get(Calendar.YEAR) && bean.moth == today.get(Calendar.MONTH) + 1
                        && bean.day == today.get(Calendar.DAY_OF_MONTH)) {
                    selectPosition = i;
                    break;
                }
            } else if (bean.day == 1) {
                selectPosition = i;
                break;
            }
        }
        fillViews();
    }

    private void fillViews() {
        if (adapter == null) {
            return;
        }
        // Days beyond the grid are not shown: with 6 rows at most 42 cells are made, even if the
        // list is longer.
        int count = Math.min(days.size(), row * COLUMNS);
        for (int i = 0; i < count; i++) {
            final int position = i;
            // The child already at index i, or null on the first fill, is handed to the adapter
            // for reuse.
            View convertView = getChildAt(i);
            View view = adapter.getView(convertView, this, days.get(i));
            // A new view from the adapter replaces the old child at the same index, so child i
            // keeps matching days[i].
            if (view != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            // Applies the selection chosen in setDays; all other shown cells are cleared,
            // including reused ones that were selected before.
            view.setSelected(i == selectPosition);
            // position is a final copy of i, so each listener selects its own cell.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(CalendarView.this, v, position, days.get(position));
                    }
                }
            });
        }
        // Drops children left over from a longer earlier list, so the child count equals the
        // number of shown days.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
    }

    private void select(int position) {
        // The range check skips clearing when nothing has been selected yet (-1).
        if (selectPosition >= 0 && selectPosition < getChildCount()) {
            getChildAt(selectPosition).setSelected(false);
        }
        selectPosition = position;
        // Relies on position being a valid child index, which holds when it comes from a cell's
        // click listener.
        getChildAt(position).setSelected(true);
    }

    /**
     * {selected cell view, its position, its CalendarBean}; all null when nothing is selected.
     */
    public Object[] getSelect() {
        if (selectPosition < 0 || selectPosition >= getChildCount()) {
            return new Object[]{null, null, null};
        }
        return new Object[]{getChildAt(selectPosition), selectPosition, days.get(selectPosition)};
    }

    /**
     * {left, top, right, bottom} of the selected cell in this view; zeros when nothing is selected.
     */
    public int[] getSelectPostion() {
        if (selectPosition < 0 || selectPosition >= getChildCount()) {
            return new int[4];
        }
        View view = getChildAt(selectPosition);
        // These are the coordinates from the last layout pass; before the first layout they are
        // all 0.
        return new int[]{view.getLeft(), view.getTop(), view.getRight(), view.getBottom()};
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is used; the height spec is ignored, and the height follows from the
        // width and the row count.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemWidth = width / COLUMNS;
        // Cells are square. E.g. a width of 1080 gives itemWidth 154 by integer division and a
        // height of 154 * row, which is 924 for 6 rows; the 2 px to the right of the last column
        // stay empty.
        itemHeight = itemWidth;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, itemHeight * row);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // E.g. with itemWidth 154, child 9 goes to column 2, row 1, so left is 308 and top is
            // 154.
            int left = (i % COLUMNS) * itemWidth;
            int top = (i / COLUMNS) * itemHeight;
            getChildAt(i).layout(left, top, left + itemWidth, top + itemHeight);
        }
    }
}
