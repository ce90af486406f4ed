/*
 * Binds the activity's rvContractCode field to the RecyclerView with id rv_contract_code, and sets
 * the field back to null on unbind so the activity no longer holds that view.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseContractCodeActivity$$ViewBinder<T extends DealBaseContractCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the layout has no rv_contract_code view, so the
        // activity never sees a null list.
        view = finder.findRequiredView(source, R.id.rv_contract_code, "field 'rvContractCode'");
        target.rvContractCode = finder.castView(view, R.id.rv_contract_code, "field 'rvContractCode'");
    }

    @Override
    public void unbind(T target) {
        target.rvContractCode = null;
    }
}
