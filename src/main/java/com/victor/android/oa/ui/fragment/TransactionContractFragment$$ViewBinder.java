/*
 * Wires TransactionContractFragment to its inflated layout. bind looks up each of the four views
 * by numeric id with findRequiredView, which fails when a view is missing, and casts it into the
 * matching field. unbind sets the same four fields back to null; the fragment's callbacks check
 * swipeRefresh for null to tell that the view is gone.
 */
package com.victor.android.oa.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TransactionContractFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.TransactionContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131559770, "field 'rvNews'");
    target.rvNews = finder.castView(view, 2131559770, "field 'rvNews'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rvNews = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
