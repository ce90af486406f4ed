package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 绑定 OAMyStartApprovalActivity 中的控件
 */
 public class OAMyStartApprovalActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity
         .OAMyStartApprovalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is a required view, so a layout missing any of these ids fails at bind time and no
   * field is left null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559265, "field 'rvStartApproval'");
    target.rvStartApproval = finder.castView(view, 2131559265, "field 'rvStartApproval'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references so the activity no longer holds its views after unbinding.
    target.etSearch = null;
    target.rvStartApproval = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
