/*
 * Copies the views of an inflated OAFragment layout into that fragment's seven bound fields, and
 * clears them again. bind looks up each view by a fixed id through the given finder, casts it to
 * the field's widget type and assigns it; the quoted field name only labels the lookup in the
 * finder's error text. unbind nulls the same seven fields, and OAFragment calls ButterKnife.unbind
 * from onDestroyView, so the fragment keeps no views after its layout is gone.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.OAGridView;

public class OAFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.OAFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null, so a layout that lacks any of these views
   * stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559889, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, 2131559889, "field 'tvUser'");
    view = finder.findRequiredView(source, 2131559891, "field 'llApprove'");
    target.llApprove = (LinearLayout) finder.castView(view, 2131559891, "field 'llApprove'");
    view = finder.findRequiredView(source, 2131559892, "field 'llLeave'");
    target.llLeave = (LinearLayout) finder.castView(view, 2131559892, "field 'llLeave'");
    view = finder.findRequiredView(source, 2131559893, "field 'llBusinessTravel'");
    target.llBusinessTravel = (LinearLayout) finder.castView(view, 2131559893, "field 'llBusinessTravel'");
    view = finder.findRequiredView(source, 2131559894, "field 'gvOa'");
    target.gvOa = (OAGridView) finder.castView(view, 2131559894, "field 'gvOa'");
    view = finder.findRequiredView(source, 2131559890, "field 'tvOvertimeDays'");
    target.tvOvertimeDays = (TextView) finder.castView(view, 2131559890, "field 'tvOvertimeDays'");
    view = finder.findRequiredView(source, 2131559297, "field 'tvRestDays'");
    target.tvRestDays = (TextView) finder.castView(view, 2131559297, "field 'tvRestDays'");
  }

  /**
   * Nulls exactly the fields that bind set; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvUser = null;
    target.llApprove = null;
    target.llLeave = null;
    target.llBusinessTravel = null;
    target.gvOa = null;
    target.tvOvertimeDays = null;
    target.tvRestDays = null;
  }
}
