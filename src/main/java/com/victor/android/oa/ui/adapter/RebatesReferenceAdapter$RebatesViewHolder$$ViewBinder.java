/*
 * Fills the seven TextView fields of a RebatesReferenceAdapter row holder from the row's view and
 * clears them on unbind; unlike the list adapter's row binder it binds no reference title.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RebatesReferenceAdapter$RebatesViewHolder$$ViewBinder<T extends RebatesReferenceAdapter.RebatesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and throws with the quoted field
   * name if it is absent, and castView converts the view to the field's type.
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
  }

  /**
   * Clears exactly the seven fields set in bind, dropping the holder's references to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.tvContractCode = null;
    target.tvRebatesStatus = null;
    target.tvContractAmount = null;
    target.tvJoinWayName = null;
    target.tvRebatesReference = null;
    target.tvDate = null;
    target.tvCustomerName = null;
  }
}
