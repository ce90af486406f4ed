package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's row of filter tabs over a content view (tapping a tab drops its popup view down
 * behind a dimmed mask), which also tells whether a popup is open.
 */
public class DropDownMenu extends com.zaldetia.dropdownmenu.DropDownMenu {

    public DropDownMenu(Context context) {
        super(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }
}
