package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds every annotated field of the activity to its view. Each lookup is required, so a layout
 * lacking any of these views fails binding instead of leaving a field null.
 */
public class ConfirmCollectionDetailsActivity$$ViewBinder<T extends ConfirmCollectionDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same id is passed to the find and the cast. The text names the field, so a failure
        // message points at it.
        view = finder.findRequiredView(source, 2131558928, "field 'btnRefuse'");
        target.btnRefuse = finder.castView(view, 2131558928, "field 'btnRefuse'");
        view = finder.findRequiredView(source, 2131558929, "field 'btnOk'");
        target.btnOk = finder.castView(view, 2131558929, "field 'btnOk'");
        view = finder.findRequiredView(source, 2131558515, "field 'llBtn'");
        target.llBtn = finder.castView(view, 2131558515, "field 'llBtn'");
        view = finder.findRequiredView(source, 2131558930, "field 'tvDealBaseCode'");
        target.tvDealBaseCode = finder.castView(view, 2131558930, "field 'tvDealBaseCode'");
        view = finder.findRequiredView(source, 2131558876, "field 'tvPartyA'");
        target.tvPartyA = finder.castView(view, 2131558876, "field 'tvPartyA'");
        view = finder.findRequiredView(source, 2131558878, "field 'tvPartyB'");
        target.tvPartyB = finder.castView(view, 2131558878, "field 'tvPartyB'");
        view = finder.findRequiredView(source, 2131558932, "field 'tvPartyBType'");
        target.tvPartyBType = finder.castView(view, 2131558932, "field 'tvPartyBType'");
        view = finder.findRequiredView(source, 2131558934, "field 'tvProject'");
        target.tvProject = finder.castView(view, 2131558934, "field 'tvProject'");
        view = finder.findRequiredView(source, 2131558936, "field 'tvProjectAmount'");
        target.tvProjectAmount = finder.castView(view, 2131558936, "field 'tvProjectAmount'");
        view = finder.findRequiredView(source, 2131558938, "field 'tvBankNumber'");
        target.tvBankNumber = finder.castView(view, 2131558938, "field 'tvBankNumber'");
        view = finder.findRequiredView(source, 2131558941, "field 'ivProvePhoto'");
        target.ivProvePhoto = finder.castView(view, 2131558941, "field 'ivProvePhoto'");
        view = finder.findRequiredView(source, 2131558939, "field 'rlProvePhoto'");
        target.rlProvePhoto = finder.castView(view, 2131558939, "field 'rlProvePhoto'");
        view = finder.findRequiredView(source, 2131558944, "field 'tvSubmitRemark'");
        target.tvSubmitRemark = finder.castView(view, 2131558944, "field 'tvSubmitRemark'");
        view = finder.findRequiredView(source, 2131558946, "field 'rlContractCode'");
        target.rlContractCode = finder.castView(view, 2131558946, "field 'rlContractCode'");
        view = finder.findRequiredView(source, 2131558942, "field 'rlSubmitRemark'");
        target.rlSubmitRemark = finder.castView(view, 2131558942, "field 'rlSubmitRemark'");
        // viewSubmitRemark is declared as plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, 2131558945, "field 'viewSubmitRemark'");
        target.viewSubmitRemark = view;
    }

    /**
     * Clears exactly the fields set in bind. Adding or removing a bound field means changing both
     * methods.
     */
    @Override public void unbind(T target) {
        target.btnRefuse = null;
        target.btnOk = null;
        target.llBtn = null;
        target.tvDealBaseCode = null;
        target.tvPartyA = null;
        target.tvPartyB = null;
        target.tvPartyBType = null;
        target.tvProject = null;
        target.tvProjectAmount = null;
        target.tvBankNumber = null;
        target.ivProvePhoto = null;
        target.rlProvePhoto = null;
        target.tvSubmitRemark = null;
        target.rlContractCode = null;
        target.rlSubmitRemark = null;
        target.viewSubmitRemark = null;
    }
}
