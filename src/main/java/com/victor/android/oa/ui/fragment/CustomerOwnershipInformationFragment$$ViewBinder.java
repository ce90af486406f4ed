/*
 * Copies each view the customer ownership fragment needs out of an inflated layout into that
 * fragment's fields, and clears them again. bind looks up every id in the source view and casts it
 * to the field's widget type. unbind nulls the same eleven fields, so a bound field that is added
 * or removed must change in both methods.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Works for the fragment or any subclass of it. The fields it writes are package-private on the
 * fragment, which is why this class sits in the same package.
 */
public class CustomerOwnershipInformationFragment$$ViewBinder<T extends CustomerOwnershipInformationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // every id here must exist in the inflated layout; castView then checks that the view is
        // of the requested widget type.
        view = finder.findRequiredView(source, R.id.tvCustomerCreator, "field 'tvCustomerCreator'");
        target.tvCustomerCreator = finder.<TextView>castView(view, R.id.tvCustomerCreator, "field 'tvCustomerCreator'");
        view = finder.findRequiredView(source, R.id.tvCustomerService, "field 'tvCustomerService'");
        target.tvCustomerService = finder.<TextView>castView(view, R.id.tvCustomerService, "field 'tvCustomerService'");
        view = finder.findRequiredView(source, R.id.tvCustomerTeam, "field 'tvCustomerTeam'");
        target.tvCustomerTeam = finder.<TextView>castView(view, R.id.tvCustomerTeam, "field 'tvCustomerTeam'");
        view = finder.findRequiredView(source, R.id.tvCustomerCompany, "field 'tvCustomerCompany'");
        target.tvCustomerCompany = finder.<TextView>castView(view, R.id.tvCustomerCompany, "field 'tvCustomerCompany'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.<TextView>castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvCourse, "field 'tvCourse'");
        target.tvCourse = finder.<TextView>castView(view, R.id.tvCourse, "field 'tvCourse'");
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.<TextView>castView(view, R.id.tvStatus, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tvEntering, "field 'tvEntering'");
        target.tvEntering = finder.<TextView>castView(view, R.id.tvEntering, "field 'tvEntering'");
        view = finder.findRequiredView(source, R.id.tvEndDateOfPayment, "field 'tvEndDateOfPayment'");
        target.tvEndDateOfPayment = finder.<TextView>castView(view, R.id.tvEndDateOfPayment, "field 'tvEndDateOfPayment'");
        view = finder.findRequiredView(source, R.id.tvEndDateOfCourse, "field 'tvEndDateOfCourse'");
        target.tvEndDateOfCourse = finder.<TextView>castView(view, R.id.tvEndDateOfCourse, "field 'tvEndDateOfCourse'");
        view = finder.findRequiredView(source, R.id.lyCourse, "field 'lyCourse'");
        target.lyCourse = finder.<LinearLayout>castView(view, R.id.lyCourse, "field 'lyCourse'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references after the view is destroyed lets the old view hierarchy be
        // released while the fragment instance lives on.
        target.tvCustomerCreator = null;
        target.tvCustomerService = null;
        target.tvCustomerTeam = null;
        target.tvCustomerCompany = null;
        target.tvName = null;
        target.tvCourse = null;
        target.tvStatus = null;
        target.tvEntering = null;
        target.tvEndDateOfPayment = null;
        target.tvEndDateOfCourse = null;
        target.lyCourse = null;
    }
}
