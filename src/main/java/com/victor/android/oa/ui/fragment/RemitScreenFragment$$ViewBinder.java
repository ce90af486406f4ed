/*
 * Fills the view fields of the fragment from its inflated layout and clears them again, using
 * ButterKnife's Finder. bind looks up each of the thirteen views by id and casts it to the type
 * its field declares, then assigns it directly; the fields are package-private in the fragment, so
 * this binder must stay in the same package. unbind nulls the same thirteen fields, so the
 * fragment keeps no references to views once its view is gone.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class RemitScreenFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.RemitScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when no view with the id exists, so a layout missing any of these
   * views fails here. The quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559756, "field 'btnReset'");
    // castView performs the cast to the field's declared type; a view of another class causes a
    // failure at this point rather than later in the fragment.
    target.btnReset = finder.castView(view, 2131559756, "field 'btnReset'");
    view = finder.findRequiredView(source, 2131558929, "field 'btnOk'");
    target.btnOk = finder.castView(view, 2131558929, "field 'btnOk'");
    view = finder.findRequiredView(source, 2131559757, "field 'gvContractType'");
    target.gvContractType = finder.castView(view, 2131559757, "field 'gvContractType'");
    view = finder.findRequiredView(source, 2131559759, "field 'gvApprovalStatus'");
    target.gvApprovalStatus = finder.castView(view, 2131559759, "field 'gvApprovalStatus'");
    view = finder.findRequiredView(source, 2131559758, "field 'llApprovalStatus'");
    target.llApprovalStatus = finder.castView(view, 2131559758, "field 'llApprovalStatus'");
    view = finder.findRequiredView(source, 2131559761, "field 'gvProduct'");
    target.gvProduct = finder.castView(view, 2131559761, "field 'gvProduct'");
    view = finder.findRequiredView(source, 2131559760, "field 'llProduct'");
    target.llProduct = finder.castView(view, 2131559760, "field 'llProduct'");
    view = finder.findRequiredView(source, 2131559762, "field 'etLowAmount'");
    target.etLowAmount = finder.castView(view, 2131559762, "field 'etLowAmount'");
    view = finder.findRequiredView(source, 2131559765, "field 'etHighAmount'");
    target.etHighAmount = finder.castView(view, 2131559765, "field 'etHighAmount'");
    view = finder.findRequiredView(source, 2131558562, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, 2131558562, "field 'tvStartTime'");
    view = finder.findRequiredView(source, 2131558561, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, 2131558561, "field 'rlStartTime'");
    view = finder.findRequiredView(source, 2131558567, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, 2131558567, "field 'tvEndTime'");
    view = finder.findRequiredView(source, 2131558565, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, 2131558565, "field 'rlEndTime'");
  }

  /**
   * Must null every field that bind sets, so the fragment cannot touch views after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.btnReset = null;
    target.btnOk = null;
    target.gvContractType = null;
    target.gvApprovalStatus = null;
    target.llApprovalStatus = null;
    target.gvProduct = null;
    target.llProduct = null;
    target.etLowAmount = null;
    target.etHighAmount = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
  }
}
