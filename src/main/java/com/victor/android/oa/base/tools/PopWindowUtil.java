package com.victor.android.oa.base.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * One popup at a time (e.g. a choice sheet at the bottom of a form):
 * initPopWindow(...).showPopWindow(...) shows it with the screen dimmed behind it; a touch outside
 * closes it. setOnDismissListener closes it after a choice and then calls the listener.
 */
public class PopWindowUtil {

    private static PopWindowUtil instance;

    private PopupWindow popupWindow;

    public static synchronized PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    /**
     * Builds the popup around contentView with the given width and its content's height.
     */
    public PopWindowUtil initPopWindow(Activity activity, View parent, View contentView, int width) {
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * Shows the popup in parent's window at the gravity (e.g. Gravity.BOTTOM) with the animation
     * style, and dims the activity until it closes.
     */
    public void showPopWindow(final Activity activity, View parent, View contentView, int gravity, int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        final PopupWindow shown = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
                if (popupWindow == shown) {
                    popupWindow = null;
                }
            }
        });
        setBackgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    /**
     * Closes the popup shown last, then calls the listener.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        listener.onDismissListener();
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Called after the popup has been closed; does nothing unless overridden.
     */
    public abstract static class OnDismissListener {
        public void onDismissListener() {
        }
    }
}
