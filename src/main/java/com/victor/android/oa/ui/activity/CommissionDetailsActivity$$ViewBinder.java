/*
 * Fills CommissionDetailsActivity's view fields from its layout: bind looks up seven TextViews for
 * the contract and commission details, a LinearLayout and two Buttons, and unbind sets all ten
 * fields back to null. It only assigns fields and attaches no click listeners.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class CommissionDetailsActivity$$ViewBinder<T extends CommissionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree the finder searches. Each id must be present there, or
   * findRequiredView stops the binding with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    // Each explicit cast, such as (TextView), must match the widget type the layout puts under
    // that id.
    target.tvContractCode = (TextView) finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_party_b, "field 'tvPartyB'");
    target.tvPartyB = (TextView) finder.castView(view, R.id.tv_party_b, "field 'tvPartyB'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_commission_price, "field 'tvCommissionPrice'");
    target.tvCommissionPrice = (TextView) finder.castView(view, R.id.tv_commission_price, "field 'tvCommissionPrice'");
    view = finder.findRequiredView(source, R.id.tv_commission_status, "field 'tvCommissionStatus'");
    target.tvCommissionStatus = (TextView) finder.castView(view, R.id.tv_commission_status, "field 'tvCommissionStatus'");
    view = finder.findRequiredView(source, R.id.tv_commission_time, "field 'tvCommissionTime'");
    target.tvCommissionTime = (TextView) finder.castView(view, R.id.tv_commission_time, "field 'tvCommissionTime'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    // llBtn is bound as a LinearLayout separate from btnRefused and btnAgree, giving the activity
    // a reference to that container as well as to each Button.
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.btn_refused, "field 'btnRefused'");
    target.btnRefused = (Button) finder.castView(view, R.id.btn_refused, "field 'btnRefused'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = (Button) finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
  }

  /**
   * Nulling every field drops the activity's references to its views. Any field added in bind
   * needs a line here too.
   */
  @Override public void unbind(T target) {
    target.tvContractCode = null;
    target.tvPartyB = null;
    target.tvProductName = null;
    target.tvTotalPrice = null;
    target.tvCommissionPrice = null;
    target.tvCommissionStatus = null;
    target.tvCommissionTime = null;
    target.llBtn = null;
    target.btnRefused = null;
    target.btnAgree = null;
  }
}
