/*
 * Connects the remittance edit screen's layout to its activity. bind looks up each view by id in
 * the source, casts it to the type of the matching field on the target, and stores it there. Five
 * row layouts also get a click listener that forwards to the target's onViewClicked. unbind sets
 * those same fields back to null so the activity stops holding the views once it is done with
 * them. bind has to run after the layout is inflated, because every lookup is a required one.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;
import com.victor.android.oa.behavior.NestedScrollView;

/**
 * Typed on T, a RemitEditActivity or a subclass of it, so the bound fields can be written directly
 * on the target.
 */
public class RemitEditActivity$$ViewBinder<T extends RemitEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind(this) is called from RemitEditActivity.onCreate, right after
   * setContentView, so every id below must exist in activity_remit_edit.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each listener below is attached to whatever this
    // variable holds at that moment.
    View view;
    // findRequiredView fails at once with an error if the id is missing. The quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.tv_remit_code, "field 'tvRemitCode'");
    // castView checks the found view against the field's declared type, so a layout change from
    // TextView to another widget is reported here rather than crashing later.
    target.tvRemitCode = finder.castView(view, R.id.tv_remit_code, "field 'tvRemitCode'");
    view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
    target.tvMoneyType = finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
    // The description names both the field and the click method, because this row is both stored
    // and wired for clicks.
    view = finder.findRequiredView(source, R.id.rl_money_type, "field 'rlMoneyType' and method 'onViewClicked'");
    target.rlMoneyType = finder.castView(view, R.id.rl_money_type, "field 'rlMoneyType'");
    // Set right after the lookup, while the shared variable still holds rl_money_type. Moving
    // another lookup in between would put the listener on the wrong view. ButterKnife's debouncing
    // listener ignores a click that arrives before the previous one has been handed off, so a
    // double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners forward the clicked view to the same onViewClicked, which decides
        // what to do by switching on the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remit_amount, "field 'tvRemitAmount'");
    target.tvRemitAmount = finder.castView(view, R.id.tv_remit_amount, "field 'tvRemitAmount'");
    view = finder.findRequiredView(source, R.id.tv_remit_refund, "field 'tvRemitRefund'");
    target.tvRemitRefund = finder.castView(view, R.id.tv_remit_refund, "field 'tvRemitRefund'");
    view = finder.findRequiredView(source, R.id.rl_remit_refund, "field 'rlRemitRefund' and method 'onViewClicked'");
    target.rlRemitRefund = finder.castView(view, R.id.rl_remit_refund, "field 'rlRemitRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remit_refund_amount, "field 'tvRemitRefundAmount'");
    target.tvRemitRefundAmount = finder.castView(view, R.id.tv_remit_refund_amount, "field 'tvRemitRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, R.id.tv_bank_number, "field 'tvBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_remit_date, "field 'tvRemitDate'");
    target.tvRemitDate = finder.castView(view, R.id.tv_remit_date, "field 'tvRemitDate'");
    view = finder.findRequiredView(source, R.id.rl_remit_date, "field 'rlRemitDate' and method 'onViewClicked'");
    target.rlRemitDate = finder.castView(view, R.id.rl_remit_date, "field 'rlRemitDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_remark, "field 'tvSubmitRemark'");
    target.tvSubmitRemark = finder.castView(view, R.id.tv_submit_remark, "field 'tvSubmitRemark'");
    view = finder.findRequiredView(source, R.id.iv_prove_photo, "field 'ivProvePhoto'");
    target.ivProvePhoto = finder.castView(view, R.id.iv_prove_photo, "field 'ivProvePhoto'");
    view = finder.findRequiredView(source, R.id.rl_prove_photo, "field 'rlProvePhoto' and method 'onViewClicked'");
    target.rlProvePhoto = finder.castView(view, R.id.rl_prove_photo, "field 'rlProvePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_contract_code, "field 'tvContractCode'");
    target.tvContractCode = finder.castView(view, R.id.tv_contract_code, "field 'tvContractCode'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tv_ownership_team, "field 'tvOwnershipTeam'");
    target.tvOwnershipTeam = finder.castView(view, R.id.tv_ownership_team, "field 'tvOwnershipTeam'");
    // Cast to the project's own NestedScrollView class; the activity later uses it as the anchor
    // when showing its popup.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_remit_refund_amount_title, "field 'tvRemitRefundAmountTitle'");
    target.tvRemitRefundAmountTitle = finder.castView(view, R.id.tv_remit_refund_amount_title, "field 'tvRemitRefundAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_money_mode, "field 'tvMoneyMode'");
    target.tvMoneyMode = finder.castView(view, R.id.tv_money_mode, "field 'tvMoneyMode'");
    view = finder.findRequiredView(source, R.id.ly_crash, "field 'lyCrash'");
    target.lyCrash = finder.castView(view, R.id.ly_crash, "field 'lyCrash'");
    view = finder.findRequiredView(source, R.id.tv_ticks_title, "field 'tvTicksTitle'");
    target.tvTicksTitle = finder.castView(view, R.id.tv_ticks_title, "field 'tvTicksTitle'");
    view = finder.findRequiredView(source, R.id.iv_ticks, "field 'ivTicks'");
    target.ivTicks = finder.castView(view, R.id.iv_ticks, "field 'ivTicks'");
    view = finder.findRequiredView(source, R.id.rl_ticks, "field 'rlTicks' and method 'onViewClicked'");
    target.rlTicks = finder.castView(view, R.id.rl_ticks, "field 'rlTicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ticket list row and this RecyclerView are shown or hidden by the activity depending on
    // the payment method.
    view = finder.findRequiredView(source, R.id.rv_ticks, "field 'rvTicks'");
    target.rvTicks = finder.castView(view, R.id.rv_ticks, "field 'rvTicks'");
    // view1 is typed as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
  }

  /**
   * Clears exactly the 27 fields that bind assigned. Any field added to bind needs a matching null
   * here, or the activity keeps a reference to a view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvRemitCode = null;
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
    target.ivProvePhoto = null;
    target.rlProvePhoto = null;
    target.tvCustomerName = null;
    target.tvContractCode = null;
    target.tvProductName = null;
    target.tvManager = null;
    target.tvOwnershipTeam = null;
    target.sv = null;
    target.tvRemitRefundAmountTitle = null;
    target.tvMoneyMode = null;
    target.lyCrash = null;
    target.tvTicksTitle = null;
    target.ivTicks = null;
    target.rlTicks = null;
    target.rvTicks = null;
    target.view1 = null;
  }
}
