/*
 * Looks up four views by numeric id and assigns each one to the matching field of a
 * VisitCustomerActivity. unbind sets the same four fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class VisitCustomerActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.VisitCustomerActivity> implements ButterKnife.ViewBinder<T> {
  public VisitCustomerActivity$$ViewBinder() {
  }

  /**
   * findRequiredView fails, rather than returning null, if an id is absent under source. castView
   * checks the view against the field's type, and the quoted field name appears in either failure.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.etSearch = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558745, "field \'etSearch\'"), 2131558745, "field \'etSearch\'");
    target.rvCustomer = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131558855, "field \'rvCustomer\'"), 2131558855, "field \'rvCustomer\'");
    target.swipeRefresh = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131558845, "field \'swipeRefresh\'"), 2131558845, "field \'swipeRefresh\'");
    target.tvEmpty = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558748, "field \'tvEmpty\'"), 2131558748, "field \'tvEmpty\'");
  }

  /**
   * Clears each field that bind assigned, so the activity stops referencing its views.
   */
  public void unbind(T target) {
    target.etSearch = null;
    target.rvCustomer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
