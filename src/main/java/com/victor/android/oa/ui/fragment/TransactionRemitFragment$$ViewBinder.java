/*
 * Binder that fills the fragment's four annotated view fields from the inflated layout and clears
 * them again. bind runs from onCreateView through ButterKnife.bind, and unbind from onDestroyView
 * through ButterKnife.unbind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TransactionRemitFragment$$ViewBinder<T extends TransactionRemitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails if its id is absent from source, so every one of these ids
    // must exist in the fragment's layout.
    View view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rvNews, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.rvNews, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets late network callbacks in the fragment detect a destroyed view by
    // checking swipeRefresh for null.
    target.etSearch = null;
    target.rvNews = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
  }
}
