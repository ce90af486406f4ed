/*
 * Month calendar built on a ViewPager with Integer.MAX_VALUE pages, where page 1073741823 shows
 * the current month and other pages are offset from it by their distance in pages. Pages are
 * CalendarView instances reused through a recycle list, and pageViews maps each live position to
 * its view. On page selection, that page's selected day goes to the item-click and month-change
 * listeners, then the top-view listener is told. The pager height follows the first page's
 * measured height.
 */
package com.victor.android.oa.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.CalendarUtil;
import com.victor.android.oa.model.CalendarBean;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

public class CalendarDateView extends ViewPager implements CalendarTopView {

    private CalendarAdapter adapter;

    private CalendarView.OnItemClickListener itemClickListener;

    private CalendarTopViewChangeListener changeListener;

    /**
     * Holds only instantiated pages; destroyItem removes entries.
     */
    HashMap<Integer, CalendarView> pageViews = new HashMap<>();
    private LinkedList<CalendarView> recycledViews = new LinkedList<>();

    private int defaultRows = 6;

    private int rows = 6;

    private int itemHeight = 0;

    private CalendarChangeMonthListener changeMonthListener;

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarDateView);
        // Reads styleable attribute index 0, defaulting to 6 rows.
        rows = array.getInteger(0, defaultRows);
        array.recycle();
        // setupPager calls ViewPager's setAdapter(PagerAdapter); the setAdapter(CalendarAdapter)
        // overload below only supplies the cell adapter.
        setupPager();
    }

    /**
     * Stores the cell adapter, jumps to the current-month page without animation, then notifies
     * the pager.
     */
    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
        resetPosition();
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnChangeMonthListener(CalendarChangeMonthListener listener) {
        changeMonthListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without an adapter or a first child the height stays 0; otherwise every page is given
        // the first child's height.
        int height = 0;
        int dateViewsMeasureSpec = 0;
        if (getAdapter() != null) {

            CalendarView view = (CalendarView) getChildAt(0);
            if (view != null) {
                height = view.getMeasuredHeight();
                itemHeight = view.getItemHeight();
            }
        }
        dateViewsMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, dateViewsMeasureSpec);
    }

    private void setupPager() {
        final int[] dates = CalendarUtil.getDateFields(new Date());
        setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CalendarView view = null;
                // A recycled page is reused when one exists; otherwise a new 6-row page is built.
                if (!recycledViews.isEmpty()) {
                    view = recycledViews.removeFirst();
                } else {
                    view = new CalendarView(container.getContext(), 6);
                }
                view.setOnItemClickListener(itemClickListener);
                view.setAdapter(adapter);
                // The month offset is position - 1073741823, so position 1073741825 asks for
                // dates[1] + 2. That month may fall outside 1..12 and is passed on unchanged. Only
                // the middle page gets true.
                view.setDays(CalendarFactory.getMonthDays(dates[0], dates[1] + position - 1073741823), position == 1073741823);
                container.addView(view);
                pageViews.put(position, view);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                recycledViews.addLast((CalendarView) object);
                pageViews.remove(position);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.e("TAG", "pageSelect: " + position);
                if (itemClickListener != null) {
                    CalendarView dateView = pageViews.get(position);
                    // getSelect returns the selected cell view, its Integer position and its
                    // CalendarBean at indexes 0, 1 and 2.
                    Object[] selects = dateView.getSelect();
                    itemClickListener.onItemClick(dateView, (View) selects[0], (Integer) selects[1], (CalendarBean) selects[2]);
                }
                if (changeMonthListener != null) {
                    Object[] selects = pageViews.get(position).getSelect();
                    changeMonthListener.onMonthChanged((CalendarBean) selects[2]);
                }
                // changeListener has no null check, so setCalendarTopViewChangeListener must be
                // called before any page is selected.
                changeListener.onTopViewChanged(CalendarDateView.this);
            }
        });
    }

    private void resetPosition() {
        setCurrentItem(1073741823, false);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public int[] getCurrentSelectPositon() {
        // Falls back to the first child when the current page is not in pageViews, and to an
        // all-zero array of length 4 when there is no child.
        CalendarView dateView = pageViews.get(getCurrentItem());
        if (dateView == null) {
            dateView = (CalendarView) getChildAt(0);
        }
        return (dateView != null) ? dateView.getSelectPostion() : new int[4];
    }

    @Override
    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public void setCalendarTopViewChangeListener(CalendarTopViewChangeListener listener) {
        changeListener = listener;
    }

}
