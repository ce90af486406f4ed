/*
 * Connects the record detail screen's fourteen view fields to views in its layout and releases
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. unbind sets the same fields back to null. Each lookup is
 * required, so bind must run after the layout is set; a missing view makes the finder fail with a
 * message naming the field.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class DealBaseRecordDetailsActivity$$ViewBinder<T extends DealBaseRecordDetailsActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * The text passed with each id describes the field for failure messages. castView gets the same
   * id and text, so a view of the wrong type is reported the same way as a missing one.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.btnCheckRemind = finder.castView((View) finder.findRequiredView(source, 2131559190, "field 'btnCheckRemind'"), 2131559190, "field 'btnCheckRemind'");
    target.btnDelete = finder.castView((View) finder.findRequiredView(source, 2131559191, "field 'btnDelete'"), 2131559191, "field 'btnDelete'");
    target.llBtn = finder.castView((View) finder.findRequiredView(source, 2131558515, "field 'llBtn'"), 2131558515, "field 'llBtn'");
    target.tvDealBaseCode = finder.castView((View) finder.findRequiredView(source, 2131558930, "field 'tvDealBaseCode'"), 2131558930, "field 'tvDealBaseCode'");
    target.tvPartyA = finder.castView((View) finder.findRequiredView(source, 2131558876, "field 'tvPartyA'"), 2131558876, "field 'tvPartyA'");
    target.tvPartyB = finder.castView((View) finder.findRequiredView(source, 2131558878, "field 'tvPartyB'"), 2131558878, "field 'tvPartyB'");
    target.tvPartyBType = finder.castView((View) finder.findRequiredView(source, 2131558932, "field 'tvPartyBType'"), 2131558932, "field 'tvPartyBType'");
    target.tvProject = finder.castView((View) finder.findRequiredView(source, 2131558934, "field 'tvProject'"), 2131558934, "field 'tvProject'");
    target.tvProjectAmount = finder.castView((View) finder.findRequiredView(source, 2131558936, "field 'tvProjectAmount'"), 2131558936, "field 'tvProjectAmount'");
    target.tvBankNumber = finder.castView((View) finder.findRequiredView(source, 2131558938, "field 'tvBankNumber'"), 2131558938, "field 'tvBankNumber'");
    target.ivProvePhoto = finder.castView((View) finder.findRequiredView(source, 2131558941, "field 'ivProvePhoto'"), 2131558941, "field 'ivProvePhoto'");
    target.rlProvePhoto = finder.castView((View) finder.findRequiredView(source, 2131558939, "field 'rlProvePhoto'"), 2131558939, "field 'rlProvePhoto'");
    target.tvSubmitRemark = finder.castView((View) finder.findRequiredView(source, 2131558944, "field 'tvSubmitRemark'"), 2131558944, "field 'tvSubmitRemark'");
    target.rlContractCode = finder.castView((View) finder.findRequiredView(source, 2131558946, "field 'rlContractCode'"), 2131558946, "field 'rlContractCode'");
  }

  /**
   * Clears every field that bind assigned so the target no longer holds references to the views.
   * Any use of these fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.btnCheckRemind = null;
    target.btnDelete = null;
    target.llBtn = null;
    target.tvDealBaseCode = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvPartyBType = null;
    target.tvProject = null;
    target.tvProjectAmount = null;
    target.tvBankNumber = null;
    target.ivProvePhoto = null;
    target.rlProvePhoto = null;
    target.tvSubmitRemark = null;
    target.rlContractCode = null;
  }
}
