/*
 * Fills the four view fields of a TransferListActivity by looking each one up by numeric id in the
 * given source and casting it to the field's type. unbind sets all four fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TransferListActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.TransferListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes bind fail with the quoted field name instead
   * of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559536, "field 'rvTransfer'");
    target.rvTransfer = finder.castView(view, 2131559536, "field 'rvTransfer'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.rvTransfer = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
