/*
 * Wires NewMineFragment's annotated fields and its click handler to the views of an inflated
 * layout, and clears those fields again. bind takes the root passed in as source and looks up each
 * resource id through the Finder. It casts each result to the field's declared type and stores it
 * on the target. Tappable views also get a debouncing listener that forwards to the target's
 * single onViewClicked, which dispatches on the clicked view's id. unbind is meant to follow bind
 * and nulls the fields, so code still holding the target afterwards sees null views.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets the same binder serve NewMineFragment or a subclass. It reaches the fields
 * and onViewClicked directly, so those members must stay non-private and in this package for the
 * assignments below to compile.
 */
public class NewMineFragment$$ViewBinder<T extends com.victor.android.oa.ui.fragment.NewMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking one of these ids makes binding
   * fail with an error naming the quoted field rather than leaving that field null. Fields
   * assigned before the failing lookup stay assigned, because nothing here rolls them back.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView or setOnClickListener call acts on
    // whatever the preceding findRequiredView stored in it, so a lookup and its uses must stay
    // next to each other when lines are moved or added.
    View view;
    // Header group: head image, name text and phone text. These are display-only and get no
    // listener; the fragment fills them from the logged-in user and from the portrait request.
    view = finder.findRequiredView(source, 2131559360, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131559360, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558751, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, 2131558751, "field 'tvPhoneNumber'");
    // The description names both the field and the click method because this one view serves both.
    // The field is cast first, and then the same view object receives the listener.
    view = finder.findRequiredView(source, 2131558669, "field 'tvPersonnel' and method 'onViewClicked'");
    target.tvPersonnel = finder.castView(view, 2131558669, "field 'tvPersonnel'");
    // DebouncingOnClickListener ignores a click that arrives in quick succession after another, so
    // a double tap opens one screen rather than two. Each listener here forwards the tapped view
    // itself so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlMyInformation and rlMyself are plain containers with no listener. rlMyself is the block
    // whose visibility the fragment changes after the summary request returns.
    view = finder.findRequiredView(source, 2131559783, "field 'rlMyInformation'");
    target.rlMyInformation = finder.castView(view, 2131559783, "field 'rlMyInformation'");
    // tvContractPrice only displays the contract total. tvMyRank, bound next, is both the rank
    // label and the rank shortcut, which is why it alone in this block gets a listener.
    view = finder.findRequiredView(source, 2131559785, "field 'tvContractPrice'");
    target.tvContractPrice = finder.castView(view, 2131559785, "field 'tvContractPrice'");
    view = finder.findRequiredView(source, 2131559786, "field 'tvMyRank' and method 'onViewClicked'");
    target.tvMyRank = finder.castView(view, 2131559786, "field 'tvMyRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559784, "field 'rlMyself'");
    target.rlMyself = finder.castView(view, 2131559784, "field 'rlMyself'");
    // The three list shortcuts each get their own listener instance, but all of them end in the
    // same onViewClicked call.
    view = finder.findRequiredView(source, 2131559869, "field 'tvCustomerList' and method 'onViewClicked'");
    target.tvCustomerList = finder.castView(view, 2131559869, "field 'tvCustomerList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559870, "field 'tvContractList' and method 'onViewClicked'");
    target.tvContractList = finder.castView(view, 2131559870, "field 'tvContractList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559871, "field 'tvRemitList' and method 'onViewClicked'");
    target.tvRemitList = finder.castView(view, 2131559871, "field 'tvRemitList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here each menu row follows one pattern: title text, arrow image, optional value text,
    // the row layout that takes the click, and a divider View. The listener goes on the row
    // layout, so a tap anywhere in the row, including on its title or arrow, reaches onViewClicked
    // with the row's id.
    view = finder.findRequiredView(source, 2131559798, "field 'tvReferenceDealBaseTitle'");
    target.tvReferenceDealBaseTitle = finder.castView(view, 2131559798, "field 'tvReferenceDealBaseTitle'");
    view = finder.findRequiredView(source, 2131559799, "field 'ivReferenceDealBaseArrow'");
    target.ivReferenceDealBaseArrow = finder.castView(view, 2131559799, "field 'ivReferenceDealBaseArrow'");
    view = finder.findRequiredView(source, 2131559800, "field 'tvReferenceDealBase'");
    target.tvReferenceDealBase = finder.castView(view, 2131559800, "field 'tvReferenceDealBase'");
    view = finder.findRequiredView(source, 2131559797, "field 'rlReferenceDealBase' and method 'onViewClicked'");
    target.rlReferenceDealBase = finder.castView(view, 2131559797, "field 'rlReferenceDealBase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Divider fields are typed View, so they are stored without castView. The fragment keeps them
    // so it can hide a row and its separator as a pair.
    view = finder.findRequiredView(source, 2131559801, "field 'viewReferenceDealBase'");
    target.viewReferenceDealBase = view;
    // The transfer-record row has no value text, so only its title, arrow, row and divider are
    // looked up.
    view = finder.findRequiredView(source, 2131559813, "field 'tvTransferRecordTitle'");
    target.tvTransferRecordTitle = finder.castView(view, 2131559813, "field 'tvTransferRecordTitle'");
    view = finder.findRequiredView(source, 2131559814, "field 'ivTransferRecordArrow'");
    target.ivTransferRecordArrow = finder.castView(view, 2131559814, "field 'ivTransferRecordArrow'");
    view = finder.findRequiredView(source, 2131559812, "field 'rlTransferRecord' and method 'onViewClicked'");
    target.rlTransferRecord = finder.castView(view, 2131559812, "field 'rlTransferRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559815, "field 'viewTransferRecord'");
    target.viewTransferRecord = view;
    // The approval row has all five parts. Among the rows, only transfer record and set class lack
    // value text, and only version update lacks a divider.
    view = finder.findRequiredView(source, 2131559680, "field 'tvApprovalTitle'");
    target.tvApprovalTitle = finder.castView(view, 2131559680, "field 'tvApprovalTitle'");
    view = finder.findRequiredView(source, 2131559827, "field 'ivApprovalArrow'");
    target.ivApprovalArrow = finder.castView(view, 2131559827, "field 'ivApprovalArrow'");
    view = finder.findRequiredView(source, 2131559828, "field 'tvApproval'");
    target.tvApproval = finder.castView(view, 2131559828, "field 'tvApproval'");
    view = finder.findRequiredView(source, 2131559826, "field 'rlApproval' and method 'onViewClicked'");
    target.rlApproval = finder.castView(view, 2131559826, "field 'rlApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559829, "field 'viewApproval'");
    target.viewApproval = view;
    // tvReferenceCommission is the value text that the summary request fills with the commission
    // amount for every status that shows the summary.
    view = finder.findRequiredView(source, 2131559364, "field 'tvReferenceCommissionTitle'");
    target.tvReferenceCommissionTitle = finder.castView(view, 2131559364, "field 'tvReferenceCommissionTitle'");
    view = finder.findRequiredView(source, 2131559792, "field 'ivReferenceCommissionArrow'");
    target.ivReferenceCommissionArrow = finder.castView(view, 2131559792, "field 'ivReferenceCommissionArrow'");
    view = finder.findRequiredView(source, 2131559365, "field 'tvReferenceCommission'");
    target.tvReferenceCommission = finder.castView(view, 2131559365, "field 'tvReferenceCommission'");
    view = finder.findRequiredView(source, 2131559363, "field 'rlReferenceCommission' and method 'onViewClicked'");
    target.rlReferenceCommission = finder.castView(view, 2131559363, "field 'rlReferenceCommission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559383, "field 'viewReferenceCommission'");
    target.viewReferenceCommission = view;
    // Refund-record row, full five-part pattern; the fragment hides it for several statuses
    // together with its divider.
    view = finder.findRequiredView(source, 2131559808, "field 'tvRefundRecordTitle'");
    target.tvRefundRecordTitle = finder.castView(view, 2131559808, "field 'tvRefundRecordTitle'");
    view = finder.findRequiredView(source, 2131559809, "field 'ivRefundRecordArrow'");
    target.ivRefundRecordArrow = finder.castView(view, 2131559809, "field 'ivRefundRecordArrow'");
    view = finder.findRequiredView(source, 2131559810, "field 'tvRefundRecord'");
    target.tvRefundRecord = finder.castView(view, 2131559810, "field 'tvRefundRecord'");
    view = finder.findRequiredView(source, 2131559807, "field 'rlRefundRecord' and method 'onViewClicked'");
    target.rlRefundRecord = finder.castView(view, 2131559807, "field 'rlRefundRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559811, "field 'viewRefundRecord'");
    target.viewRefundRecord = view;
    // Team and user management rows follow; both are hidden for most statuses, so their dividers
    // are bound to go with them.
    view = finder.findRequiredView(source, 2131559841, "field 'tvTeamManagementTitle'");
    target.tvTeamManagementTitle = finder.castView(view, 2131559841, "field 'tvTeamManagementTitle'");
    view = finder.findRequiredView(source, 2131559842, "field 'ivTeamManagementArrow'");
    target.ivTeamManagementArrow = finder.castView(view, 2131559842, "field 'ivTeamManagementArrow'");
    view = finder.findRequiredView(source, 2131559843, "field 'tvTeamManagement'");
    target.tvTeamManagement = finder.castView(view, 2131559843, "field 'tvTeamManagement'");
    view = finder.findRequiredView(source, 2131559840, "field 'rlTeamManagement' and method 'onViewClicked'");
    target.rlTeamManagement = finder.castView(view, 2131559840, "field 'rlTeamManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559844, "field 'viewTeamManagement'");
    target.viewTeamManagement = view;
    view = finder.findRequiredView(source, 2131559846, "field 'tvUserManagementTitle'");
    target.tvUserManagementTitle = finder.castView(view, 2131559846, "field 'tvUserManagementTitle'");
    view = finder.findRequiredView(source, 2131559847, "field 'ivUserManagementArrow'");
    target.ivUserManagementArrow = finder.castView(view, 2131559847, "field 'ivUserManagementArrow'");
    view = finder.findRequiredView(source, 2131559848, "field 'tvUserManagement'");
    target.tvUserManagement = finder.castView(view, 2131559848, "field 'tvUserManagement'");
    view = finder.findRequiredView(source, 2131559845, "field 'rlUserManagement' and method 'onViewClicked'");
    target.rlUserManagement = finder.castView(view, 2131559845, "field 'rlUserManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559849, "field 'viewUserManagement'");
    target.viewUserManagement = view;
    // Set-class row: title, arrow, row and divider only, with no value text.
    view = finder.findRequiredView(source, 2131559856, "field 'tvSetClassTitle'");
    target.tvSetClassTitle = finder.castView(view, 2131559856, "field 'tvSetClassTitle'");
    view = finder.findRequiredView(source, 2131559857, "field 'ivSetClassArrow'");
    target.ivSetClassArrow = finder.castView(view, 2131559857, "field 'ivSetClassArrow'");
    view = finder.findRequiredView(source, 2131559855, "field 'rlSetClass' and method 'onViewClicked'");
    target.rlSetClass = finder.castView(view, 2131559855, "field 'rlSetClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559858, "field 'viewSetClass'");
    target.viewSetClass = view;
    // Help row; its click opens a web page rather than a native screen.
    view = finder.findRequiredView(source, 2131559864, "field 'tvHelpTitle'");
    target.tvHelpTitle = finder.castView(view, 2131559864, "field 'tvHelpTitle'");
    view = finder.findRequiredView(source, 2131559865, "field 'ivHelpArrow'");
    target.ivHelpArrow = finder.castView(view, 2131559865, "field 'ivHelpArrow'");
    view = finder.findRequiredView(source, 2131559866, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, 2131559866, "field 'tvHelp'");
    view = finder.findRequiredView(source, 2131559863, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = finder.castView(view, 2131559863, "field 'rlHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559867, "field 'viewHelp'");
    target.viewHelp = view;
    // Setting row; its click opens the user-info screen for a result, and an OK result there
    // finishes the host activity.
    view = finder.findRequiredView(source, 2131559873, "field 'tvSettingTitle'");
    target.tvSettingTitle = finder.castView(view, 2131559873, "field 'tvSettingTitle'");
    view = finder.findRequiredView(source, 2131559874, "field 'ivSettingArrow'");
    target.ivSettingArrow = finder.castView(view, 2131559874, "field 'ivSettingArrow'");
    view = finder.findRequiredView(source, 2131559875, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, 2131559875, "field 'tvSetting'");
    view = finder.findRequiredView(source, 2131559872, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = finder.castView(view, 2131559872, "field 'rlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131559876, "field 'viewSetting'");
    target.viewSetting = view;
    // The version-update group ends the list and has no divider view, so it binds four fields.
    view = finder.findRequiredView(source, 2131559860, "field 'tvVersionUpdateTitle'");
    target.tvVersionUpdateTitle = finder.castView(view, 2131559860, "field 'tvVersionUpdateTitle'");
    view = finder.findRequiredView(source, 2131559861, "field 'ivVersionUpdateArrow'");
    target.ivVersionUpdateArrow = finder.castView(view, 2131559861, "field 'ivVersionUpdateArrow'");
    view = finder.findRequiredView(source, 2131559862, "field 'tvVersionUpdate'");
    target.tvVersionUpdate = finder.castView(view, 2131559862, "field 'tvVersionUpdate'");
    view = finder.findRequiredView(source, 2131559859, "field 'rlVersionUpdate' and method 'onViewClicked'");
    target.rlVersionUpdate = finder.castView(view, 2131559859, "field 'rlVersionUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is bound only for its click: no field receives it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131558681, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears fields only. Listeners set in bind stay on their views. After this every field read by
   * the fragment returns null, so any callback that can outlive the view must check before
   * touching one.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvPersonnel = null;
    target.rlMyInformation = null;
    target.tvContractPrice = null;
    target.tvMyRank = null;
    target.rlMyself = null;
    target.tvCustomerList = null;
    target.tvContractList = null;
    target.tvRemitList = null;
    target.tvReferenceDealBaseTitle = null;
    target.ivReferenceDealBaseArrow = null;
    target.tvReferenceDealBase = null;
    target.rlReferenceDealBase = null;
    target.viewReferenceDealBase = null;
    target.tvTransferRecordTitle = null;
    target.ivTransferRecordArrow = null;
    target.rlTransferRecord = null;
    target.viewTransferRecord = null;
    target.tvApprovalTitle = null;
    target.ivApprovalArrow = null;
    target.tvApproval = null;
    target.rlApproval = null;
    target.viewApproval = null;
    target.tvReferenceCommissionTitle = null;
    target.ivReferenceCommissionArrow = null;
    target.tvReferenceCommission = null;
    target.rlReferenceCommission = null;
    target.viewReferenceCommission = null;
    target.tvRefundRecordTitle = null;
    target.ivRefundRecordArrow = null;
    target.tvRefundRecord = null;
    target.rlRefundRecord = null;
    target.viewRefundRecord = null;
    target.tvTeamManagementTitle = null;
    target.ivTeamManagementArrow = null;
    target.tvTeamManagement = null;
    target.rlTeamManagement = null;
    target.viewTeamManagement = null;
    target.tvUserManagementTitle = null;
    target.ivUserManagementArrow = null;
    target.tvUserManagement = null;
    target.rlUserManagement = null;
    target.viewUserManagement = null;
    target.tvSetClassTitle = null;
    target.ivSetClassArrow = null;
    target.rlSetClass = null;
    target.viewSetClass = null;
    target.tvHelpTitle = null;
    target.ivHelpArrow = null;
    target.tvHelp = null;
    target.rlHelp = null;
    target.viewHelp = null;
    target.tvSettingTitle = null;
    target.ivSettingArrow = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.viewSetting = null;
    target.tvVersionUpdateTitle = null;
    target.ivVersionUpdateArrow = null;
    target.tvVersionUpdate = null;
    target.rlVersionUpdate = null;
  }
}
