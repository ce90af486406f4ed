/*
 * GridView that measures to its full content height and reports horizontal swipes to a listener.
 * onInterceptTouchEvent records the down position in touchDownX and claims the gesture once the
 * finger moves sideways by at least the touch slop. onTouchEvent then compares the lift-off x with
 * that same touchDownX and calls onRightToLeftSlide or onLeftToRightSlide when the distance
 * exceeds 40dp.
 */
package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;

import com.victor.android.oa.base.tools.DensityUtils;

public class CalendarGridView extends GridView {
    //GridView的滑动监听接口
    private OnSlideListener mSetOnSlideListener;
    float startX = 0;
    /**
     * upX holds the x position of the most recent ACTION_UP.
     */
    float upX = 0;
    //是否拦截事件
    private boolean mScrolling;
    private float touchDownX;

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, so AT_MOST with it
        // lets the grid lay out every row at full height instead of scrolling inside itself.
        int newHeightSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightSpec);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            //这里主要是手势判断左右滑动，所以只当Down的时候判断
            case MotionEvent.ACTION_DOWN:
                //手指按下时记录手势在x轴的坐标
                touchDownX = ev.getX();
                //当前并未滑动
                mScrolling = false;
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起，手势恢复当前状态
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:

                int scaleTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Only horizontal distance counts; vertical movement alone never makes the grid
                // claim the gesture.
                if (Math.abs(touchDownX - ev.getX()) >= scaleTouchSlop) {
                    //如果移动距离大于最小滑动距离使用GridView本身的事件处理处理
                    mScrolling = true;
                } else {
                    //否则自己处理
                    mScrolling = false;
                }
                break;
        }
        return mScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // consume the down event so that the up event arrives here
                return true;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                // Positive deltaX means the finger moved left. Example: down at 400 px and up at
                // 100 px gives 300, which exceeds the threshold if 40dp converts to 120 px, so
                // onRightToLeftSlide fires.
                float deltaX = touchDownX - upX;
                if (deltaX > DensityUtils.dipToPx(getContext(), 40)
                        && mSetOnSlideListener != null) {
                    //执行向左的事件
                    mSetOnSlideListener.onRightToLeftSlide();
                }
                if (deltaX < -DensityUtils.dipToPx(getContext(), 40) && mSetOnSlideListener != null) {
                    //执行向右的事件
                    mSetOnSlideListener.onLeftToRightSlide();
                }

                break;
        }

        // The event still goes on to GridView's own handling after any slide callback.
        return super.onTouchEvent(event);
    }

    public OnSlideListener getmSetOnSlideListener() {
        return mSetOnSlideListener;
    }

    public void setmSetOnSlideListener(OnSlideListener mSetOnSlideListener) {
        this.mSetOnSlideListener = mSetOnSlideListener;
    }

    /**
     * 接口声明
     */
    public interface OnSlideListener {
        //向右到向左事件
        void onRightToLeftSlide();

        //向左到向右滑动事件
        void onLeftToRightSlide();
    }
}
