/*
 * Wires OAAccountTripActivity's view fields and its click handling to the inflated layout. bind
 * looks up each layout id through the ButterKnife finder, casts the view to the field's declared
 * type and stores it directly in the activity's package-visible field. It then attaches a click
 * listener to fifteen of those views, and each listener forwards to the one onViewClicked method,
 * which tells the views apart by id. unbind undoes only the field assignments. Because every
 * lookup is required, bind must run after the activity's content view is set and before any code
 * reads the fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * The type bound T extends OAAccountTripActivity, so this binder also accepts subclasses. It
 * writes fields directly, so those fields must stay non-private and in this package.
 */
public class OAAccountTripActivity$$ViewBinder<T extends OAAccountTripActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. source is the object the finder searches, which is the activity itself
   * when it is bound with ButterKnife.bind(this). Lookups run top to bottom, so if one id is
   * missing the required lookup throws and every field after it stays unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for each lookup. It is needed only until the view is cast
    // and, for clickable views, given its listener.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field (and the method, where one is bound) in that failure message. castView then
    // fails if the view is not the field's declared type, for example a TextView field whose id
    // points at a layout container.
    view = finder.findRequiredView(source, R.id.tv_proposer_title, "field 'tvProposerTitle'");
    target.tvProposerTitle = finder.castView(view, R.id.tv_proposer_title, "field 'tvProposerTitle'");
    view = finder.findRequiredView(source, R.id.tv_proposer, "field 'tvProposer'");
    target.tvProposer = finder.castView(view, R.id.tv_proposer, "field 'tvProposer'");
    view = finder.findRequiredView(source, R.id.rl_proposer, "field 'rlProposer'");
    target.rlProposer = finder.castView(view, R.id.rl_proposer, "field 'rlProposer'");
    // viewProposer is declared as plain View, so the found view is assigned without a castView
    // step. The same holds for viewStartTime, viewEndTime and lineArticle.
    target.viewProposer = finder.findRequiredView(source, R.id.view_proposer, "field 'viewProposer'");
    view = finder.findRequiredView(source, R.id.tv_company_title, "field 'tvCompanyTitle'");
    target.tvCompanyTitle = finder.castView(view, R.id.tv_company_title, "field 'tvCompanyTitle'");
    view = finder.findRequiredView(source, R.id.iv_company_arrow, "field 'ivCompanyArrow'");
    target.ivCompanyArrow = finder.castView(view, R.id.iv_company_arrow, "field 'ivCompanyArrow'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany'");
    target.rlCompany = finder.castView(view, R.id.rl_company, "field 'rlCompany'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.iv_start_time_arrow, "field 'ivStartTimeArrow'");
    target.ivStartTimeArrow = finder.castView(view, R.id.iv_start_time_arrow, "field 'ivStartTimeArrow'");
    view = finder.findRequiredView(source, R.id.tv_start_time_title, "field 'tvStartTimeTitle'");
    target.tvStartTimeTitle = finder.castView(view, R.id.tv_start_time_title, "field 'tvStartTimeTitle'");
    // The description names the method as well because this id is both a field and a click source.
    // The same pattern repeats for every id listed in the activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // delivered, so a fast double tap on the start time row opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClicked has to switch on
        // v.getId(). A clickable id added here without a matching case in that switch does nothing
        // when clicked, because the switch has no default branch.
        target.onViewClicked(v);
      }
    });
    target.viewStartTime = finder.findRequiredView(source, R.id.view_start_time, "field 'viewStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time_title, "field 'tvEndTimeTitle'");
    target.tvEndTimeTitle = finder.castView(view, R.id.tv_end_time_title, "field 'tvEndTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewEndTime = finder.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
    view = finder.findRequiredView(source, R.id.tv_department_title, "field 'tvDepartmentTitle'");
    target.tvDepartmentTitle = finder.castView(view, R.id.tv_department_title, "field 'tvDepartmentTitle'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.rl_department, "field 'rlDepartment'");
    target.rlDepartment = finder.castView(view, R.id.rl_department, "field 'rlDepartment'");
    view = finder.findRequiredView(source, R.id.tv_site_title, "field 'tvSiteTitle'");
    target.tvSiteTitle = finder.castView(view, R.id.tv_site_title, "field 'tvSiteTitle'");
    view = finder.findRequiredView(source, R.id.iv_proposer_arrow, "field 'ivProposerArrow'");
    target.ivProposerArrow = finder.castView(view, R.id.iv_proposer_arrow, "field 'ivProposerArrow'");
    view = finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'");
    target.tvSite = finder.castView(view, R.id.tv_site, "field 'tvSite'");
    // rlSite gets a listener, while tvSite only receives text. The activity fills tvSite from the
    // region chosen in the picker that this click opens.
    view = finder.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = finder.castView(view, R.id.rl_site, "field 'rlSite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reason_title, "field 'tvReasonTitle'");
    target.tvReasonTitle = finder.castView(view, R.id.tv_reason_title, "field 'tvReasonTitle'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
    target.llReason = finder.castView(view, R.id.ll_reason, "field 'llReason'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'");
    target.rlReason = finder.castView(view, R.id.rl_reason, "field 'rlReason'");
    view = finder.findRequiredView(source, R.id.tv_payment_title, "field 'tvPaymentTitle'");
    target.tvPaymentTitle = finder.castView(view, R.id.tv_payment_title, "field 'tvPaymentTitle'");
    view = finder.findRequiredView(source, R.id.iv_payment_amount_arrow, "field 'ivPaymentAmountArrow'");
    target.ivPaymentAmountArrow = finder.castView(view, R.id.iv_payment_amount_arrow, "field 'ivPaymentAmountArrow'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    // rlPaymentAmount is the click target, and tvPayment holds the amount that the activity's
    // submit checks for emptiness. The arrow and the title beside it are bound only as fields.
    view = finder.findRequiredView(source, R.id.rl_payment_amount, "field 'rlPaymentAmount' and method 'onViewClicked'");
    target.rlPaymentAmount = finder.castView(view, R.id.rl_payment_amount, "field 'rlPaymentAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RMB row opens the same text editor screen as the other rows. The activity uses the title
    // text bound here as both the editor's title and its hint.
    view = finder.findRequiredView(source, R.id.tv_rmb_title, "field 'tvRmbTitle'");
    target.tvRmbTitle = finder.castView(view, R.id.tv_rmb_title, "field 'tvRmbTitle'");
    view = finder.findRequiredView(source, R.id.iv_rmb_arrow, "field 'ivRmbArrow'");
    target.ivRmbArrow = finder.castView(view, R.id.iv_rmb_arrow, "field 'ivRmbArrow'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.rl_rmb, "field 'rlRmb' and method 'onViewClicked'");
    target.rlRmb = finder.castView(view, R.id.rl_rmb, "field 'rlRmb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payment_detail_title, "field 'tvPaymentDetailTitle'");
    target.tvPaymentDetailTitle = finder.castView(view, R.id.tv_payment_detail_title, "field 'tvPaymentDetailTitle'");
    // The payment detail row is bound for clicks like the others, so its clicks also reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_payment_detail, "field 'rlPaymentDetail' and method 'onViewClicked'");
    target.rlPaymentDetail = finder.castView(view, R.id.rl_payment_detail, "field 'rlPaymentDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The car fare, quarterage and business reception groups that follow share one shape: a title,
    // an arrow, a value text the activity fills from the editor result, and a clickable row.
    view = finder.findRequiredView(source, R.id.tv_car_fare_title, "field 'tvCarFareTitle'");
    target.tvCarFareTitle = finder.castView(view, R.id.tv_car_fare_title, "field 'tvCarFareTitle'");
    view = finder.findRequiredView(source, R.id.iv_car_fare_arrow, "field 'ivCarFareArrow'");
    target.ivCarFareArrow = finder.castView(view, R.id.iv_car_fare_arrow, "field 'ivCarFareArrow'");
    view = finder.findRequiredView(source, R.id.tv_car_fare, "field 'tvCarFare'");
    target.tvCarFare = finder.castView(view, R.id.tv_car_fare, "field 'tvCarFare'");
    view = finder.findRequiredView(source, R.id.rl_car_fare, "field 'rlCarFare' and method 'onViewClicked'");
    target.rlCarFare = finder.castView(view, R.id.rl_car_fare, "field 'rlCarFare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quarterage_title, "field 'tvQuarterageTitle'");
    target.tvQuarterageTitle = finder.castView(view, R.id.tv_quarterage_title, "field 'tvQuarterageTitle'");
    view = finder.findRequiredView(source, R.id.iv_quarterage_arrow, "field 'ivQuarterageArrow'");
    target.ivQuarterageArrow = finder.castView(view, R.id.iv_quarterage_arrow, "field 'ivQuarterageArrow'");
    view = finder.findRequiredView(source, R.id.tv_quarterage, "field 'tvQuarterage'");
    target.tvQuarterage = finder.castView(view, R.id.tv_quarterage, "field 'tvQuarterage'");
    view = finder.findRequiredView(source, R.id.rl_quarterage, "field 'rlQuarterage' and method 'onViewClicked'");
    target.rlQuarterage = finder.castView(view, R.id.rl_quarterage, "field 'rlQuarterage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_reception_title, "field 'tvBusinessReceptionTitle'");
    target.tvBusinessReceptionTitle = finder.castView(view, R.id.tv_business_reception_title, "field 'tvBusinessReceptionTitle'");
    view = finder.findRequiredView(source, R.id.iv_business_reception_arrow, "field 'ivBusinessReceptionArrow'");
    target.ivBusinessReceptionArrow = finder.castView(view, R.id.iv_business_reception_arrow, "field 'ivBusinessReceptionArrow'");
    view = finder.findRequiredView(source, R.id.tv_business_reception, "field 'tvBusinessReception'");
    target.tvBusinessReception = finder.castView(view, R.id.tv_business_reception, "field 'tvBusinessReception'");
    view = finder.findRequiredView(source, R.id.rl_business_reception, "field 'rlBusinessReception' and method 'onViewClicked'");
    target.rlBusinessReception = finder.castView(view, R.id.rl_business_reception, "field 'rlBusinessReception'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click on rlItem opens the article picker. The rows built from that selection go into
    // lyArticle, which is bound further down.
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem' and method 'onViewClicked'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sv is the ScrollView whose position the activity adjusts from a layout listener when the
    // soft keyboard covers a focused field.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    target.tvRemarkTitle = finder.castView(view, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // lyArticle is the container that the activity clears and refills with one inflated row per
    // selected article. lineArticle is the divider it shows or hides along with those rows.
    view = finder.findRequiredView(source, R.id.ly_article, "field 'lyArticle'");
    target.lyArticle = finder.castView(view, R.id.ly_article, "field 'lyArticle'");
    target.lineArticle = finder.findRequiredView(source, R.id.line_article, "field 'lineArticle'");
    view = finder.findRequiredView(source, R.id.tv_payee_company, "field 'tvPayeeCompany'");
    target.tvPayeeCompany = finder.castView(view, R.id.tv_payee_company, "field 'tvPayeeCompany'");
    view = finder.findRequiredView(source, R.id.rl_payee_company, "field 'rlPayeeCompany' and method 'onViewClicked'");
    target.rlPayeeCompany = finder.castView(view, R.id.rl_payee_company, "field 'rlPayeeCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payee_bank, "field 'tvPayeeBank'");
    target.tvPayeeBank = finder.castView(view, R.id.tv_payee_bank, "field 'tvPayeeBank'");
    view = finder.findRequiredView(source, R.id.rl_payee_bank, "field 'rlPayeeBank' and method 'onViewClicked'");
    target.rlPayeeBank = finder.castView(view, R.id.rl_payee_bank, "field 'rlPayeeBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.payee_bank_account, "field 'payeeBankAccount'");
    target.payeeBankAccount = finder.castView(view, R.id.payee_bank_account, "field 'payeeBankAccount'");
    view = finder.findRequiredView(source, R.id.rl_payee_bank_account, "field 'rlPayeeBankAccount' and method 'onViewClicked'");
    target.rlPayeeBankAccount = finder.castView(view, R.id.rl_payee_bank_account, "field 'rlPayeeBankAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is bound both as a field, so the activity can disable it while a request
    // is pending, and as a click source routed to the same onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, after the submit button. Its row opens the text editor for the detailed site.
    view = finder.findRequiredView(source, R.id.tv_site_detail, "field 'tvSiteDetail'");
    target.tvSiteDetail = finder.castView(view, R.id.tv_site_detail, "field 'tvSiteDetail'");
    view = finder.findRequiredView(source, R.id.rl_site_detail, "field 'rlSiteDetail' and method 'onViewClicked'");
    target.rlSiteDetail = finder.castView(view, R.id.rl_site_detail, "field 'rlSiteDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Receives the same target that bind filled and releases its references to the views. The
   * listeners set in bind stay attached to the views, and nothing here changes the layout.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them. Any field added to bind needs a
    // matching line here, or the activity keeps holding that view after unbinding.
    target.tvProposerTitle = null;
    target.tvProposer = null;
    target.rlProposer = null;
    target.viewProposer = null;
    target.tvCompanyTitle = null;
    target.ivCompanyArrow = null;
    target.tvCompanyName = null;
    target.rlCompany = null;
    target.tvStartTime = null;
    target.ivStartTimeArrow = null;
    target.tvStartTimeTitle = null;
    target.rlStartTime = null;
    target.viewStartTime = null;
    target.tvEndTimeTitle = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.viewEndTime = null;
    target.tvDepartmentTitle = null;
    target.tvDepartment = null;
    target.rlDepartment = null;
    target.tvSiteTitle = null;
    target.ivProposerArrow = null;
    target.tvSite = null;
    target.rlSite = null;
    target.tvReasonTitle = null;
    target.etReason = null;
    target.llReason = null;
    target.rlReason = null;
    target.tvPaymentTitle = null;
    target.ivPaymentAmountArrow = null;
    target.tvPayment = null;
    target.rlPaymentAmount = null;
    target.tvRmbTitle = null;
    target.ivRmbArrow = null;
    target.tvRmb = null;
    target.rlRmb = null;
    target.tvPaymentDetailTitle = null;
    target.rlPaymentDetail = null;
    target.tvCarFareTitle = null;
    target.ivCarFareArrow = null;
    target.tvCarFare = null;
    target.rlCarFare = null;
    target.tvQuarterageTitle = null;
    target.ivQuarterageArrow = null;
    target.tvQuarterage = null;
    target.rlQuarterage = null;
    target.tvBusinessReceptionTitle = null;
    target.ivBusinessReceptionArrow = null;
    target.tvBusinessReception = null;
    target.rlBusinessReception = null;
    target.tvItemTitle = null;
    target.ivArrow = null;
    target.tvItem = null;
    target.rlItem = null;
    target.sv = null;
    target.tvRemarkTitle = null;
    target.etRemark = null;
    target.lyArticle = null;
    target.lineArticle = null;
    target.tvPayeeCompany = null;
    target.rlPayeeCompany = null;
    target.tvPayeeBank = null;
    target.rlPayeeBank = null;
    target.payeeBankAccount = null;
    target.rlPayeeBankAccount = null;
    target.btnSubmit = null;
    target.tvSiteDetail = null;
    // Once this runs, any code that reads these view fields on the target gets null.
    target.rlSiteDetail = null;
  }
}
