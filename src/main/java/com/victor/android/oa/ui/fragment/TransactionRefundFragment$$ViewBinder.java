/*
 * Wires TransactionRefundFragment to its inflated layout. bind looks up each of the four views by
 * numeric id, failing through findRequiredView when one is missing, and casts it into its field.
 * The refund list uses the same id as rvNews in the contract binder. unbind nulls all four fields,
 * which the fragment's callbacks test through swipeRefresh.
 */
package com.victor.android.oa.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TransactionRefundFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.TransactionRefundFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559770, "field 'rvRefund'");
    target.rvRefund = finder.castView(view, 2131559770, "field 'rvRefund'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rvRefund = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
