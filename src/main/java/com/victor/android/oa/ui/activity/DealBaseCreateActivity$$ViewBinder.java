/*
 * Binds ten view fields of the activity by finding each view in the source through the finder and
 * casting it to the field's type. unbind sets those same fields back to null. The activity
 * declares the fields without private, so this class can assign them directly.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class DealBaseCreateActivity$$ViewBinder<T extends DealBaseCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup passes a description naming the target field, so a missing or mismatched
   * view reports which field could not be bound. The cast step then assigns the view to that field
   * with its declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558876, "field 'tvPartyA'");
    target.tvPartyA = finder.castView(view, 2131558876, "field 'tvPartyA'");
    view = finder.findRequiredView(source, 2131558878, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, 2131558878, "field 'tvPartyB'");
    view = finder.findRequiredView(source, 2131559181, "field 'tvPartyBTyep'");
    target.tvPartyBTyep = finder.castView(view, 2131559181, "field 'tvPartyBTyep'");
    view = finder.findRequiredView(source, 2131558936, "field 'tvProjectAmount'");
    target.tvProjectAmount = finder.castView(view, 2131558936, "field 'tvProjectAmount'");
    view = finder.findRequiredView(source, 2131558938, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, 2131558938, "field 'tvBankNumber'");
    view = finder.findRequiredView(source, 2131559020, "field 'rlBankNumber'");
    target.rlBankNumber = finder.castView(view, 2131559020, "field 'rlBankNumber'");
    view = finder.findRequiredView(source, 2131558998, "field 'gvPicture'");
    target.gvPicture = finder.castView(view, 2131558998, "field 'gvPicture'");
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131558934, "field 'tvProject'");
    target.tvProject = finder.castView(view, 2131558934, "field 'tvProject'");
  }

  /**
   * Only the field references are cleared here. Listeners that initView attached to these views
   * are left in place.
   */
  @Override public void unbind(T target) {
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvPartyBTyep = null;
    target.tvProjectAmount = null;
    target.tvBankNumber = null;
    target.rlBankNumber = null;
    target.gvPicture = null;
    target.btnSubmit = null;
    target.sv = null;
    target.tvProject = null;
  }
}
