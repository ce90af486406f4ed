/*
 * Binds the four TextView fields of the ownership information screen to the layout views with
 * matching ids. Each view is cast to its field's type, and findRequiredView fails the bind if any
 * view is missing. Unbind sets all four fields back to null, so the screen no longer holds its
 * views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CustomerOwnershipInformationActivity$$ViewBinder<T extends CustomerOwnershipInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCustomerCreator, "field 'tvCustomerCreator'");
    target.tvCustomerCreator = finder.castView(view, R.id.tvCustomerCreator, "field 'tvCustomerCreator'");
    view = finder.findRequiredView(source, R.id.tvCustomerService, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tvCustomerService, "field 'tvCustomerService'");
    view = finder.findRequiredView(source, R.id.tvCustomerTeam, "field 'tvCustomerTeam'");
    target.tvCustomerTeam = finder.castView(view, R.id.tvCustomerTeam, "field 'tvCustomerTeam'");
    view = finder.findRequiredView(source, R.id.tvCustomerCompany, "field 'tvCustomerCompany'");
    target.tvCustomerCompany = finder.castView(view, R.id.tvCustomerCompany, "field 'tvCustomerCompany'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind sets. A field added to one method must be added to the
    // other as well.
    target.tvCustomerCreator = null;
    target.tvCustomerService = null;
    target.tvCustomerTeam = null;
    target.tvCustomerCompany = null;
  }
}
