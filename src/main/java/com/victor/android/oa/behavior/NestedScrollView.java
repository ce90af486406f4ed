package com.victor.android.oa.behavior;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's NestedScrollView under the name the form layouts use.
 */
public class NestedScrollView extends android.support.v4.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
