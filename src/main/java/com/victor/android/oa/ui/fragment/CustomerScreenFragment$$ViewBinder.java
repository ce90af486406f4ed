/*
 * Fills the filter drawer fragment's button, grid, layout and date-row fields from an inflated
 * view and nulls them on unbind. Each bind step looks the id up in the source view and casts it to
 * the declared widget type. unbind clears the same ten fields, so any addition must be made in
 * both methods.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.ui.widget.PictureGridView;

public class CustomerScreenFragment$$ViewBinder<T extends CustomerScreenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so every one
        // of these ids must be present in the layout the fragment inflates.
        view = finder.findRequiredView(source, R.id.btnReset, "field 'btnReset'");
        target.btnReset = finder.<Button>castView(view, R.id.btnReset, "field 'btnReset'");
        view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
        target.btnOk = finder.<Button>castView(view, R.id.btnOk, "field 'btnOk'");
        view = finder.findRequiredView(source, R.id.gvContractStatus, "field 'gvContractStatus'");
        // The three grids are cast to the app's PictureGridView, so the layout must declare that
        // widget class for these ids.
        target.gvContractStatus = finder.<PictureGridView>castView(view, R.id.gvContractStatus, "field 'gvContractStatus'");
        view = finder.findRequiredView(source, R.id.gvCustomerLevel, "field 'gvCustomerLevel'");
        target.gvCustomerLevel = finder.<PictureGridView>castView(view, R.id.gvCustomerLevel, "field 'gvCustomerLevel'");
        view = finder.findRequiredView(source, R.id.gvProduct, "field 'gvProduct'");
        target.gvProduct = finder.<PictureGridView>castView(view, R.id.gvProduct, "field 'gvProduct'");
        view = finder.findRequiredView(source, R.id.llProduct, "field 'llProduct'");
        target.llProduct = finder.<LinearLayout>castView(view, R.id.llProduct, "field 'llProduct'");
        view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
        target.tvStartTime = finder.<TextView>castView(view, R.id.tvStartTime, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.rlStartTime, "field 'rlStartTime'");
        target.rlStartTime = finder.<RelativeLayout>castView(view, R.id.rlStartTime, "field 'rlStartTime'");
        view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
        target.tvEndTime = finder.<TextView>castView(view, R.id.tvEndTime, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.rlEndTime, "field 'rlEndTime'");
        target.rlEndTime = finder.<RelativeLayout>castView(view, R.id.rlEndTime, "field 'rlEndTime'");
    }

    @Override
    public void unbind(T target) {
        // Releasing the views here lets the fragment outlive its view without holding the old
        // hierarchy.
        target.btnReset = null;
        target.btnOk = null;
        target.gvContractStatus = null;
        target.gvCustomerLevel = null;
        target.gvProduct = null;
        target.llProduct = null;
        target.tvStartTime = null;
        target.rlStartTime = null;
        target.tvEndTime = null;
        target.rlEndTime = null;
    }
}
