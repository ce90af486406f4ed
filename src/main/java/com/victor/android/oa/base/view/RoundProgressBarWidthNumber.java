/*
 * Draws everything itself in onDraw with one shared Paint, switching style and colour for each
 * layer: the full ring, then the progress arc clockwise from the top, then the centred text.
 * onMeasure forces a square so the ring is a circle. The ring is inset by half its stroke width so
 * the stroke stays inside the padding.
 */
package com.victor.android.oa.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Round progress: a grey ring, an arc for getProgress() of getMax(), and the number mProgress with
 * "%" in the middle. mProgress is written by the caller next to setProgress; it may pass the
 * maximum (e.g. 130%), where the arc stays full.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    private static final int RING_COLOR = Color.parseColor("#E5E5E5");
    private static final int PROGRESS_COLOR = Color.parseColor("#FF8A00");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    /**
     * The number shown in the middle, in percent.
     */
    public int mProgress;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float ringWidth;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // If one side measured 0, the square takes the larger side instead, e.g. 0 by 120 becomes
        // 120 by 120 rather than collapsing to nothing.
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = ringWidth / 2;
        arcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(RING_COLOR);
        canvas.drawArc(arcRect, 0, 360, false, paint);

        paint.setColor(PROGRESS_COLOR);
        // Float arithmetic keeps small steps visible, e.g. progress 25 of max 100 sweeps 90
        // degrees; a zero max draws no arc instead of dividing by zero.
        float sweep = getMax() == 0 ? 0 : 360f * getProgress() / getMax();
        // A start angle of -90 begins the arc at twelve o'clock.
        canvas.drawArc(arcRect, -90, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text's vertical middle sits on the ring's centre.
        float baseline = arcRect.centerY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(mProgress + "%", arcRect.centerX(), baseline, paint);
    }
}
