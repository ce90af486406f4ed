/*
 * Fills the five TextView fields of ComplaintListAdapter.CustomerViewHolder from a row view and
 * clears them again. bind looks up each view in source by its numeric resource id and casts it to
 * the field's type. The quoted field name is used only in the error that findRequiredView or
 * castView raises when a view is missing or has the wrong type. unbind sets every field back to
 * null so the holder stops referencing the views.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ComplaintListAdapter$CustomerViewHolder$$ViewBinder<T extends ComplaintListAdapter.CustomerViewHolder> implements ButterKnife.ViewBinder<T> {

    public ComplaintListAdapter$CustomerViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvCustomerName =  finder.castView((View) finder.findRequiredView(source, 2131558834, "field \'tvCustomerName\'"), 2131558834, "field \'tvCustomerName\'");
        target.tvSigning =  finder.castView((View) finder.findRequiredView(source, 2131559649, "field \'tvSigning\'"), 2131559649, "field \'tvSigning\'");
        target.tvCustomerSex =  finder.castView((View) finder.findRequiredView(source, 2131558905, "field \'tvCustomerSex\'"), 2131558905, "field \'tvCustomerSex\'");
        target.tvState =  finder.castView((View) finder.findRequiredView(source, 2131558742, "field \'tvState\'"), 2131558742, "field \'tvState\'");
        target.tvCreateTime =  finder.castView((View) finder.findRequiredView(source, 2131559651, "field \'tvCreateTime\'"), 2131559651, "field \'tvCreateTime\'");
    }

    @Override
    public void unbind(T target) {
        target.tvCustomerName = null;
        target.tvSigning = null;
        target.tvCustomerSex = null;
        target.tvState = null;
        target.tvCreateTime = null;
    }
}
