/*
 * Binds the customer name and mobile fields of the customer row holder to their views by id, and
 * nulls them on unbind. A missing id or a wrong view type makes bind fail.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Description：ButterKnife注入器
 */
public class PartyBListAdapter$PartyBItemViewHolder$$ViewBinder<T extends PartyBListAdapter.PartyBItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");

        view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobiel'");
        target.tvCustomerMobiel = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobiel'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same two fields that bind set, dropping the holder's hold on the row's views.
        target.tvCustomerName = null;
        target.tvCustomerMobiel = null;
    }
}
