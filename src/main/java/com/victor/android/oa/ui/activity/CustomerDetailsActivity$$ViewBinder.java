/*
 * Attaches the customer details screen's four row layouts to their ids. bind casts each found view
 * and assigns it to the matching field, and unbind clears the same four fields. Each lookup
 * requires the id to be present in the source, and the quoted text names the field when it is not.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerDetailsActivity$$ViewBinder<T extends CustomerDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_basic_information, "field 'rlBasicInformation'");
    target.rlBasicInformation = finder.castView(view, R.id.rl_basic_information, "field 'rlBasicInformation'");
    view = finder.findRequiredView(source, R.id.rl_associated_contract, "field 'rlAssociatedContract'");
    target.rlAssociatedContract = finder.castView(view, R.id.rl_associated_contract, "field 'rlAssociatedContract'");
    view = finder.findRequiredView(source, R.id.rl_account_details, "field 'rlAccountDetails'");
    target.rlAccountDetails = finder.castView(view, R.id.rl_account_details, "field 'rlAccountDetails'");
    view = finder.findRequiredView(source, R.id.rl_ownership_information, "field 'rlOwnershipInformation'");
    target.rlOwnershipInformation = finder.castView(view, R.id.rl_ownership_information, "field 'rlOwnershipInformation'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.rlBasicInformation = null;
    target.rlAssociatedContract = null;
    target.rlAccountDetails = null;
    target.rlOwnershipInformation = null;
  }
}
