/*
 * Fills the five text view fields of a JoinApprovalAdapter join row holder, then clears them
 * again. bind finds each view by numeric id through the finder, which names the field when a
 * required view is absent, and casts it to the field's type. unbind sets all five fields back to
 * null so the holder no longer references the row's views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class JoinApprovalAdapter$JoinViewHolder$$ViewBinder<T extends com.victor.android.oa.ui.adapter.JoinApprovalAdapter.JoinViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559671, "field 'tvJoinName'");
    target.tvJoinName = finder.castView(view, 2131559671, "field 'tvJoinName'");
    view = finder.findRequiredView(source, 2131559672, "field 'tvJoinCode'");
    target.tvJoinCode = finder.castView(view, 2131559672, "field 'tvJoinCode'");
    view = finder.findRequiredView(source, 2131559673, "field 'tvJoinManager'");
    target.tvJoinManager = finder.castView(view, 2131559673, "field 'tvJoinManager'");
    view = finder.findRequiredView(source, 2131559201, "field 'tvJoinAmount'");
    target.tvJoinAmount = finder.castView(view, 2131559201, "field 'tvJoinAmount'");
    view = finder.findRequiredView(source, 2131559204, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, 2131559204, "field 'tvCreateDate'");
  }

  @Override public void unbind(T target) {
    target.tvJoinName = null;
    target.tvJoinCode = null;
    target.tvJoinManager = null;
    target.tvJoinAmount = null;
    target.tvCreateDate = null;
  }
}
