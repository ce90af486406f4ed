/*
 * Draws the letters A to Z in 26 equal vertical slots and maps a touch's y position to one slot,
 * which it keeps in choose. onTouchEvent updates choose, calls the listener only when the touch
 * moves into a different letter, and invalidates the view. onDraw then repaints with the chosen
 * letter larger, bold and in the highlight colour. Lifting or cancelling the touch resets choose
 * to -1, so every letter is drawn plainly again.
 */
package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar. Touching or sliding over it reports each newly touched letter to the
 * listener; the touched letter is drawn larger and coloured while the finger is down.
 */
public class WaveSideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint;
    private float textSize;
    /**
     * Index of the touched letter, -1 when the bar is not touched.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels with scaledDensity, so the letters follow the user's font
        // scale; the chosen letter is drawn at 1.5 times this size.
        textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height; for example, 520 px / 26 gives 20 px per
        // letter.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? Color.parseColor("#F44336") : Color.parseColor("#969696"));
            paint.setTextSize(chosen ? textSize * 1.5f : textSize);
            paint.setFakeBoldText(chosen);
            // Centres the text vertically in its slot. Ascent is negative, so subtracting half of
            // descent plus ascent moves the baseline from the slot's middle down to where the
            // glyphs look centred.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a slot: y = 130 on a 520 px bar gives 130 / 520 * 26 = 6.5, truncated
        // to 6 (G). A y past the bottom gives 26 or more, which the range check below rejects. A
        // slightly negative y truncates towards zero and gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A move that stays within the letter already chosen does nothing, so the listener
                // hears each letter once per entry into it.
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
        }
        // Consumes every event so the view keeps receiving the move, up and cancel events of the
        // gesture.
        return true;
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTouchLetterChangeListener {
        void onTouchLetterChanged(String letter);
    }
}
