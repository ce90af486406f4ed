/*
 * Looks up every view of the remit form by its id in the source, casts it to the type of the
 * matching field and stores it on the target activity. Five rows and the submit button also get a
 * debounced click listener that forwards to onViewClicked, and that method tells them apart by
 * view id. bind has to run after the layout is inflated, and unbind clears the same fields so the
 * activity drops its views.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * Typed on T extends CreateRemitActivity so any subclass of the activity binds through the same
 * code, because each assignment only touches fields declared on CreateRemitActivity.
 */
public class CreateRemitActivity$$ViewBinder<T extends CreateRemitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; with ButterKnife.bind(this) in onCreate it is the
   * activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener call must come
    // right after its own findRequiredView, before the next lookup overwrites view.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so bind only
    // succeeds after setContentView(R.layout.create_remit); the quoted text only names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_party_a, "field 'tvPartyA'");
    // castView casts to the declared field type, here TextView; a layout view of another class
    // fails with an error naming the field.
    target.tvPartyA = finder.castView(view, R.id.tv_party_a, "field 'tvPartyA'");
    view = finder.findRequiredView(source, R.id.tv_party_b, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, R.id.tv_party_b, "field 'tvPartyB'");
    view = finder.findRequiredView(source, R.id.tv_vpName, "field 'tvVpName'");
    target.tvVpName = finder.castView(view, R.id.tv_vpName, "field 'tvVpName'");
    view = finder.findRequiredView(source, R.id.tv_moneyType, "field 'tvMoneyType'");
    target.tvMoneyType = finder.castView(view, R.id.tv_moneyType, "field 'tvMoneyType'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_moneyType, "field 'rlMoneyType' and method 'onViewClicked'");
    target.rlMoneyType = finder.castView(view, R.id.rl_moneyType, "field 'rlMoneyType'");
    // The debouncing listener ignores further clicks until a re-enable posted by the first click
    // has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Every clickable row shares onViewClicked, which switches on clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remitAmount, "field 'tvRemitAmount'");
    target.tvRemitAmount = finder.castView(view, R.id.tv_remitAmount, "field 'tvRemitAmount'");
    view = finder.findRequiredView(source, R.id.tv_remit_refund, "field 'tvRemitRefund'");
    target.tvRemitRefund = finder.castView(view, R.id.tv_remit_refund, "field 'tvRemitRefund'");
    view = finder.findRequiredView(source, R.id.rl_remit_refund, "field 'rlRemitRefund' and method 'onViewClicked'");
    target.rlRemitRefund = finder.castView(view, R.id.rl_remit_refund, "field 'rlRemitRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remit_refund_amount, "field 'tvRemitRefundAmount'");
    target.tvRemitRefundAmount = finder.castView(view, R.id.tv_remit_refund_amount, "field 'tvRemitRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_b_account, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, R.id.tv_b_account, "field 'tvBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_remit_date, "field 'tvRemitDate'");
    target.tvRemitDate = finder.castView(view, R.id.tv_remit_date, "field 'tvRemitDate'");
    view = finder.findRequiredView(source, R.id.rl_remit_date, "field 'rlRemitDate' and method 'onViewClicked'");
    target.rlRemitDate = finder.castView(view, R.id.rl_remit_date, "field 'rlRemitDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remitRemark, "field 'tvSubmitRemark'");
    target.tvSubmitRemark = finder.castView(view, R.id.tv_remitRemark, "field 'tvSubmitRemark'");
    view = finder.findRequiredView(source, R.id.gv_picture, "field 'gvPicture'");
    target.gvPicture = finder.castView(view, R.id.gv_picture, "field 'gvPicture'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_contractCode, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contractCode, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_remit_refund_amount_title, "field 'tvRemitRefundAmountTitle'");
    target.tvRemitRefundAmountTitle = finder.castView(view, R.id.tv_remit_refund_amount_title, "field 'tvRemitRefundAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_moneyMode, "field 'tvMoneyMode'");
    target.tvMoneyMode = finder.castView(view, R.id.tv_moneyMode, "field 'tvMoneyMode'");
    view = finder.findRequiredView(source, R.id.rl_moneyMode, "field 'rlMoneyMode' and method 'onViewClicked'");
    target.rlMoneyMode = finder.castView(view, R.id.rl_moneyMode, "field 'rlMoneyMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout id hidden_group is bound to the field lyCrash; the names differ, so search by id
    // when renaming either.
    view = finder.findRequiredView(source, R.id.hidden_group, "field 'lyCrash'");
    target.lyCrash = finder.castView(view, R.id.hidden_group, "field 'lyCrash'");
    view = finder.findRequiredView(source, R.id.rv_ticks, "field 'rvTicks'");
    target.rvTicks = finder.castView(view, R.id.rv_ticks, "field 'rvTicks'");
    view = finder.findRequiredView(source, R.id.rl_ticks, "field 'rlTicks' and method 'onViewClicked'");
    target.rlTicks = finder.castView(view, R.id.rl_ticks, "field 'rlTicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fields typed as plain View take the found view as is, with no castView step.
    view = finder.findRequiredView(source, R.id.view_money_mode, "field 'viewMoneyMode'");
    target.viewMoneyMode = view;
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_money_type, "field 'viewMoneyType'");
    target.viewMoneyType = view;
    view = finder.findRequiredView(source, R.id.view_remit_refund, "field 'viewRemitRefund'");
    target.viewRemitRefund = view;
    view = finder.findRequiredView(source, R.id.view_remit_date, "field 'viewRemitDate'");
    target.viewRemitDate = view;
    view = finder.findRequiredView(source, R.id.iv_ticks, "field 'ivTicks'");
    target.ivTicks = finder.castView(view, R.id.iv_ticks, "field 'ivTicks'");
  }

  /**
   * Setting every bound field to null lets the views be collected once the activity is gone; any
   * field read after this is null.
   */
  @Override public void unbind(T target) {
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvVpName = null;
    target.tvMoneyType = null;
    target.rlMoneyType = null;
    target.tvRemitAmount = null;
    target.tvRemitRefund = null;
    target.rlRemitRefund = null;
    target.tvRemitRefundAmount = null;
    target.tvBankNumber = null;
    target.tvRemitDate = null;
    target.rlRemitDate = null;
    target.tvSubmitRemark = null;
    target.gvPicture = null;
    target.btnSubmit = null;
    target.sv = null;
    target.tvContractCode = null;
    target.tvTotalPrice = null;
    target.tvRemitRefundAmountTitle = null;
    target.tvMoneyMode = null;
    target.rlMoneyMode = null;
    target.lyCrash = null;
    target.rvTicks = null;
    target.rlTicks = null;
    target.viewMoneyMode = null;
    target.view1 = null;
    target.viewMoneyType = null;
    target.viewRemitRefund = null;
    target.viewRemitDate = null;
    target.ivTicks = null;
  }
}
