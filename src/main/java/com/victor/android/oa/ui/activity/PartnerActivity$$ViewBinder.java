/*
 * Finds the tab strip, separator line and pager of a PartnerActivity in the given source and
 * stores them in its fields; unbind clears all three.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;

public class PartnerActivity$$ViewBinder<T extends PartnerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131558764, "field 'strip'");
        target.strip = finder.castView(view, 2131558764, "field 'strip'");
        view = finder.findRequiredView(source, 2131558765, "field 'viewLine'");
        // The separator field is declared as a plain View, so the found view is stored without
        // castView.
        target.viewLine = view;
        view = finder.findRequiredView(source, 2131558766, "field 'pager'");
        target.pager = finder.castView(view, 2131558766, "field 'pager'");
    }

    @Override public void unbind(T target) {
        target.strip = null;
        target.viewLine = null;
        target.pager = null;
    }
}
