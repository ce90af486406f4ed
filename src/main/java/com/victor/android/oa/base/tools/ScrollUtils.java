package com.victor.android.oa.base.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;

public class ScrollUtils {

    /**
     * Keeps a multi-line field above the soft keyboard: whenever the keyboard covers the lower
     * part of the window while editText has focus, the scroll view scrolls the field's bottom
     * into sight.
     */
    public static void adjustScrollForKeyboard(Activity activity, final ScrollView scrollView, final EditText editText) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int covered = root.getHeight() - visible.bottom;
                // A keyboard covers more than a quarter of the window; system bars cover less.
                if (covered > root.getHeight() / 4 && editText.hasFocus()) {
                    Rect field = new Rect();
                    editText.getDrawingRect(field);
                    scrollView.offsetDescendantRectToMyCoords(editText, field);
                    int bottom = field.bottom - scrollView.getHeight();
                    if (bottom > 0) {
                        scrollView.smoothScrollTo(0, bottom);
                    }
                }
            }
        });
    }
}
