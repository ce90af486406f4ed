/*
 * Connects each view field of CustomerContractEditActivity to its view in the layout, and sends
 * clicks on five row layouts to the activity's onViewClicked. bind looks up every view through the
 * ButterKnife Finder, which checks that the view exists and casts it to the field's type. unbind
 * clears the same fields, so the activity holds no view references after teardown. bind must run
 * after the content view is set, because every lookup goes through the source; the activity calls
 * it in onCreate right after setContentView.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * Binder for the activity's fields; T lets the same binder serve the activity or any subclass of
 * it.
 */
public class CustomerContractEditActivity$$ViewBinder<T extends CustomerContractEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails when the view is not a TextView. A layout change therefore
        // shows up at bind time instead of as a later null or cast error.
        target.tvContractCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'"), R.id.tv_contract_code, "field 'tvContractCode'");
        target.tvPartyA = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_party_a, "field 'tvPartyA'"), R.id.tv_party_a, "field 'tvPartyA'");
        target.tvPartyB = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_party_b, "field 'tvPartyB'"), R.id.tv_party_b, "field 'tvPartyB'");
        target.tvPartyBMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_party_b_mobile, "field 'tvPartyBMobile'"), R.id.tv_party_b_mobile, "field 'tvPartyBMobile'");
        target.tvPartyBEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_party_b_email, "field 'tvPartyBEmail'"), R.id.tv_party_b_email, "field 'tvPartyBEmail'");
        target.tvProduct = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'"), R.id.tv_product, "field 'tvProduct'");
        // A single lookup serves both the rlProduct field and the click listener, which is why the
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct' and method 'onViewClicked'");
        target.rlProduct = (RelativeLayout) finder.castView(view, R.id.rl_product, "field 'rlProduct'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
        // row does not open the product picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable rows share onViewClicked, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        // tv_total_price is cast to EditText despite its tv prefix, so the layout must hold an
        // EditText here; the same holds for the join, amount and retraining price fields and the
        // remark field.
        target.tvTotalPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvJoinWay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_join_way, "field 'tvJoinWay'"), R.id.tv_join_way, "field 'tvJoinWay'");
        view = (View) finder.findRequiredView(source, R.id.rl_join_way, "field 'rlJoinWay' and method 'onViewClicked'");
        target.rlJoinWay = (RelativeLayout) finder.castView(view, R.id.rl_join_way, "field 'rlJoinWay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJoinPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_join_price, "field 'tvJoinPrice'"), R.id.tv_join_price, "field 'tvJoinPrice'");
        target.tvAmountPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_price, "field 'tvAmountPrice'"), R.id.tv_amount_price, "field 'tvAmountPrice'");
        target.tvContractDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contract_date, "field 'tvContractDate'"), R.id.tv_contract_date, "field 'tvContractDate'");
        view = (View) finder.findRequiredView(source, R.id.rl_contract_date, "field 'rlContractDate' and method 'onViewClicked'");
        target.rlContractDate = (RelativeLayout) finder.castView(view, R.id.rl_contract_date, "field 'rlContractDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRetrainingPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_retraining_price, "field 'tvRetrainingPrice'"), R.id.tv_retraining_price, "field 'tvRetrainingPrice'");
        target.tvCustomerRemark = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'"), R.id.tv_customer_remark, "field 'tvCustomerRemark'");
        target.ivProvePhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_prove_photo, "field 'ivProvePhoto'"), R.id.iv_prove_photo, "field 'ivProvePhoto'");
        view = (View) finder.findRequiredView(source, R.id.rl_prove_photo, "field 'rlProvePhoto' and method 'onViewClicked'");
        target.rlProvePhoto = (RelativeLayout) finder.castView(view, R.id.rl_prove_photo, "field 'rlProvePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Divider views are bound as plain View with no cast, since the activity uses only View
        // methods on them, such as visibility and focus.
        target.viewEmail = (View) finder.findRequiredView(source, R.id.view_email, "field 'viewEmail'");
        target.rlPartyBEmail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_party_b_email, "field 'rlPartyBEmail'"), R.id.rl_party_b_email, "field 'rlPartyBEmail'");
        target.viewProduct = (View) finder.findRequiredView(source, R.id.view_product, "field 'viewProduct'");
        target.rlTotalPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_total_price, "field 'rlTotalPrice'"), R.id.rl_total_price, "field 'rlTotalPrice'");
        target.viewTotalPrice = (View) finder.findRequiredView(source, R.id.view_total_price, "field 'viewTotalPrice'");
        target.viewJoinWay = (View) finder.findRequiredView(source, R.id.view_join_way, "field 'viewJoinWay'");
        target.rlJoinPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_join_price, "field 'rlJoinPrice'"), R.id.rl_join_price, "field 'rlJoinPrice'");
        target.viewJoinPrice = (View) finder.findRequiredView(source, R.id.view_join_price, "field 'viewJoinPrice'");
        target.viewAmountPrice = (View) finder.findRequiredView(source, R.id.view_amount_price, "field 'viewAmountPrice'");
        target.rlRetrainingPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_retraining_price, "field 'rlRetrainingPrice'"), R.id.rl_retraining_price, "field 'rlRetrainingPrice'");
        // The scroll view is later adjusted so the remark field stays visible above the keyboard.
        target.sv = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
        // The party B row is looked up late in the sequence but gets the same debounced listener
        // and the same shared handler as the other rows.
        view = (View) finder.findRequiredView(source, R.id.rl_party_b, "field 'rlPartyB' and method 'onViewClicked'");
        target.rlPartyB = (RelativeLayout) finder.castView(view, R.id.rl_party_b, "field 'rlPartyB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Holds the related-person list, whose adapter the activity rebuilds after each query
        // response.
        target.rvRelationship = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relationship, "field 'rvRelationship'"), R.id.rv_relationship, "field 'rvRelationship'");
        target.viewPartyB = (View) finder.findRequiredView(source, R.id.view_party_b, "field 'viewPartyB'");
        target.viewContractDate = (View) finder.findRequiredView(source, R.id.view_contract_date, "field 'viewContractDate'");
        target.viewRetrainingPrice = (View) finder.findRequiredView(source, R.id.view_retraining_price, "field 'viewRetrainingPrice'");
    }

    @Override
    public void unbind(T target) {
        target.tvContractCode = null;
        target.tvPartyA = null;
        target.tvPartyB = null;
        target.tvPartyBMobile = null;
        target.tvPartyBEmail = null;
        target.tvProduct = null;
        target.rlProduct = null;
        target.tvTotalPrice = null;
        target.tvJoinWay = null;
        target.rlJoinWay = null;
        target.tvJoinPrice = null;
        target.tvAmountPrice = null;
        target.tvContractDate = null;
        target.rlContractDate = null;
        target.tvRetrainingPrice = null;
        target.tvCustomerRemark = null;
        target.ivProvePhoto = null;
        target.rlProvePhoto = null;
        target.viewEmail = null;
        target.rlPartyBEmail = null;
        target.viewProduct = null;
        target.rlTotalPrice = null;
        target.viewTotalPrice = null;
        target.viewJoinWay = null;
        target.rlJoinPrice = null;
        target.viewJoinPrice = null;
        target.viewAmountPrice = null;
        target.rlRetrainingPrice = null;
        target.sv = null;
        target.rlPartyB = null;
        target.rvRelationship = null;
        target.viewPartyB = null;
        target.viewContractDate = null;
        target.viewRetrainingPrice = null;
    }
}
