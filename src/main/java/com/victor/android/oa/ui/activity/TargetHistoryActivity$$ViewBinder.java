package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TargetHistoryActivity$$ViewBinder<T extends TargetHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llTargetHistory, "field 'llTargetHistory'");
    target.llTargetHistory = finder.castView(view, R.id.llTargetHistory, "field 'llTargetHistory'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.llTargetHistory = null;
    target.tvEmpty = null;
  }
}
