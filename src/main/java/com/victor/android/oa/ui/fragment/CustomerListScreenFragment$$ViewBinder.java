/*
 * Binds the views of CustomerListScreenFragment by looking up each resource id in the inflated
 * layout, casting the view to the field's declared type and storing it on the fragment. The
 * fragment calls ButterKnife.bind in onCreateView, which runs bind, and ButterKnife.unbind in
 * onDestroyView, which runs unbind. The bound fields therefore hold views only between those two
 * calls.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.ui.widget.PictureGridView;

/**
 * T is bounded to the fragment type so that bind and unbind can assign its package-visible view
 * fields directly.
 */
public class CustomerListScreenFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.CustomerListScreenFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view that the fragment inflated and passed to ButterKnife.bind, so each
     * lookup searches only that layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the id is absent from the layout, so
        // every id here must exist in fragment_customer_list_screen. castView fails if the view's type
        // does not match the field's type.
        view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
        target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
        // Each pair of lines reuses the single local view: a lookup, then a cast of that view to
        // the field's type.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view = finder.findRequiredView(source, R.id.gv_contract_status, "field 'gvContractStatus'");
        target.gvContractStatus = finder.castView(view, R.id.gv_contract_status, "field 'gvContractStatus'");
        view = finder.findRequiredView(source, R.id.gv_customer_level, "field 'gvCustomerLevel'");
        target.gvCustomerLevel = finder.castView(view, R.id.gv_customer_level, "field 'gvCustomerLevel'");
        view = finder.findRequiredView(source, R.id.gv_product, "field 'gvProduct'");
        target.gvProduct = finder.castView(view, R.id.gv_product, "field 'gvProduct'");
        view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
        target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'");
        target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime'");
        target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
        view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
        target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
        view = finder.findRequiredView(source, R.id.rl_province, "field 'rlProvince'");
        target.rlProvince = finder.castView(view, R.id.rl_province, "field 'rlProvince'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
        target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
        view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
        target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
        view = finder.findRequiredView(source, R.id.rl_district, "field 'rlDistrict'");
        target.rlDistrict = finder.castView(view, R.id.rl_district, "field 'rlDistrict'");
        // sv is bound last and is later used by the fragment as the anchor view for the region
        // popup.
        view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
        target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    }

    /**
     * Clears exactly the fields that bind assigned, so adding a binding in bind means adding its
     * reset here too.
     */
    @Override public void unbind(T target) {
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
        target.tvProvince = null;
        target.rlProvince = null;
        target.tvCity = null;
        target.rlCity = null;
        target.tvDistrict = null;
        target.rlDistrict = null;
        target.sv = null;
    }
}
