/*
 * Looks up four views by numeric id and stores each one in the matching field of a
 * UserListActivity, so the activity can use them after binding. unbind sets the same four fields
 * back to null.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.UserListActivity> implements ButterKnife.ViewBinder<T> {
  public UserListActivity$$ViewBinder() {
  }

  /**
   * findRequiredView fails, rather than returning null, when the id is not found under source. The
   * quoted field name is used in that failure message. castView then casts the view to the field's
   * type, and reports a wrong type with the same text.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvUser = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131559600, "field \'rvUser\'"), 2131559600, "field \'rvUser\'");
    target.swipeRefresh = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131558845, "field \'swipeRefresh\'"), 2131558845, "field \'swipeRefresh\'");
    target.tvEmpty = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558748, "field \'tvEmpty\'"), 2131558748, "field \'tvEmpty\'");
    target.etSearch = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558745, "field \'etSearch\'"), 2131558745, "field \'etSearch\'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. Any use of these
   * fields after this call sees null.
   */
  public void unbind(T target) {
    target.rvUser = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.etSearch = null;
  }
}
