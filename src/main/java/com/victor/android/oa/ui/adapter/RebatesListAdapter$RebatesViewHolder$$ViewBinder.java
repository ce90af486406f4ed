/*
 * Fills the eight TextView fields of a RebatesListAdapter row holder from the row's view, and
 * clears them all again on unbind.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RebatesListAdapter$RebatesViewHolder$$ViewBinder<T extends RebatesListAdapter.RebatesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up within source and throws, naming
   * the quoted field, if it is missing, then castView converts the found view to the field's type;
   * binding stops at the first missing id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558874, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, 2131558874, "field 'tvContractCode'");
    view = finder.findRequiredView(source, 2131559691, "field 'tvRebatesStatus'");
    target.tvRebatesStatus = finder.castView(view, 2131559691, "field 'tvRebatesStatus'");
    view = finder.findRequiredView(source, 2131559646, "field 'tvContractAmount'");
    target.tvContractAmount = finder.castView(view, 2131559646, "field 'tvContractAmount'");
    view = finder.findRequiredView(source, 2131559692, "field 'tvJoinWayName'");
    target.tvJoinWayName = finder.castView(view, 2131559692, "field 'tvJoinWayName'");
    view = finder.findRequiredView(source, 2131559401, "field 'tvRebatesReference'");
    target.tvRebatesReference = finder.castView(view, 2131559401, "field 'tvRebatesReference'");
    view = finder.findRequiredView(source, 2131558698, "field 'tvDate'");
    target.tvDate = finder.castView(view, 2131558698, "field 'tvDate'");
    view = finder.findRequiredView(source, 2131558834, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, 2131558834, "field 'tvCustomerName'");
    // The reference title view is bound here because that adapter rewrites its label on every row
    // bind.
    view = finder.findRequiredView(source, 2131559400, "field 'tvRebatesReferenceTitle'");
    target.tvRebatesReferenceTitle = finder.castView(view, 2131559400, "field 'tvRebatesReferenceTitle'");
  }

  /**
   * Clears the same eight fields set in bind so the holder no longer refers to the row views.
   */
  @Override public void unbind(T target) {
    target.tvContractCode = null;
    target.tvRebatesStatus = null;
    target.tvContractAmount = null;
    target.tvJoinWayName = null;
    target.tvRebatesReference = null;
    target.tvDate = null;
    target.tvCustomerName = null;
    target.tvRebatesReferenceTitle = null;
  }
}
