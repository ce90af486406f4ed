/*
 * Fills the six TextView fields of ConfirmCollectionAdapter.ConfirmItemViewHolder from a row view
 * and clears them again. bind looks up each view in source by its numeric resource id and casts it
 * to the field's type. The quoted field name appears only in the error raised when a view is
 * missing or has the wrong type. unbind sets every field to null so the holder no longer
 * references the views after unbinding.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmCollectionAdapter$ConfirmItemViewHolder$$ViewBinder<T extends ConfirmCollectionAdapter.ConfirmItemViewHolder> implements ButterKnife.ViewBinder<T> {

    public ConfirmCollectionAdapter$ConfirmItemViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvPartyA =  finder.castView((View) finder.findRequiredView(source, 2131558876, "field \'tvPartyA\'"), 2131558876, "field \'tvPartyA\'");
        target.tvStatus =  finder.castView((View) finder.findRequiredView(source, 2131558661, "field \'tvStatus\'"), 2131558661, "field \'tvStatus\'");
        target.tvType =  finder.castView((View) finder.findRequiredView(source, 2131559206, "field \'tvType\'"), 2131559206, "field \'tvType\'");
        target.tvDealBaseAmount =  finder.castView((View) finder.findRequiredView(source, 2131558950, "field \'tvDealBaseAmount\'"), 2131558950, "field \'tvDealBaseAmount\'");
        target.tvDealBaseCode =  finder.castView((View) finder.findRequiredView(source, 2131558930, "field \'tvDealBaseCode\'"), 2131558930, "field \'tvDealBaseCode\'");
        target.tvCreateDate =  finder.castView((View) finder.findRequiredView(source, 2131559204, "field \'tvCreateDate\'"), 2131559204, "field \'tvCreateDate\'");
    }

    @Override
    public void unbind(T target) {
        target.tvPartyA = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvDealBaseAmount = null;
        target.tvDealBaseCode = null;
        target.tvCreateDate = null;
    }
}
