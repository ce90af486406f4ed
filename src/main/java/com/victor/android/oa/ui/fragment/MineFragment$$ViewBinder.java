/*
 * Binds MineFragment's view fields to the views of an inflated layout, and clears them again. bind
 * looks up each view by its resource id in source, casts it to the type the field declares, and
 * stores it on the target. unbind sets the same fields back to null. The fragment must call bind
 * before it touches any of these fields. After unbind each field is null, and MineFragment's reply
 * handler checks for that through rlMyself before it updates views.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Bounding T by MineFragment lets one binder serve MineFragment and any subclass, because it
 * writes only fields reachable through MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView looks the id up in source and, as ButterKnife
   * defines it, throws when the view is absent; castView then converts the found View to the
   * field's type and throws when the types disagree. One missing or mistyped id therefore aborts
   * the whole bind. Fields are filled strictly top to bottom, so after a failure the earlier
   * fields are set and the later ones are untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; its value matters only between a find and the
    // assignment right after it.
    View view;
    // The description string appears only in the error a failed lookup or cast reports. It must
    // keep naming the field so such an error can be traced back to the right declaration.
    view = finder.findRequiredView(source, 2131558523, "field 'tvName'");
    // The id passed to castView must match the one just looked up, so that a cast failure reports
    // the same field as the lookup.
    target.tvName = finder.castView(view, 2131558523, "field 'tvName'");
    view = finder.findRequiredView(source, 2131559202, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, 2131559202, "field 'tvMobile'");
    view = finder.findRequiredView(source, 2131559360, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131559360, "field 'ivHead'");
    // rlMyInformation is one of the clickable rows. MineFragment registers itself as its listener
    // right after binding, so a null here would fail in setupViews rather than here.
    view = finder.findRequiredView(source, 2131559783, "field 'rlMyInformation'");
    target.rlMyInformation = finder.castView(view, 2131559783, "field 'rlMyInformation'");
    // tvContractPrice is the text the sales branch of the info reply fills; other roles hide it.
    view = finder.findRequiredView(source, 2131559785, "field 'tvContractPrice'");
    target.tvContractPrice = finder.castView(view, 2131559785, "field 'tvContractPrice'");
    // From here the rows mostly come as a tv* value text followed by its rl* container. Each
    // lookup is independent, so the order of pairs decides only which field is reported first when
    // several are missing.
    view = finder.findRequiredView(source, 2131559790, "field 'tvAccountsReceivable'");
    target.tvAccountsReceivable = finder.castView(view, 2131559790, "field 'tvAccountsReceivable'");
    view = finder.findRequiredView(source, 2131559787, "field 'rlAccountsReceivable'");
    target.rlAccountsReceivable = finder.castView(view, 2131559787, "field 'rlAccountsReceivable'");
    view = finder.findRequiredView(source, 2131559365, "field 'tvReferenceCommission'");
    target.tvReferenceCommission = finder.castView(view, 2131559365, "field 'tvReferenceCommission'");
    view = finder.findRequiredView(source, 2131559363, "field 'rlReferenceCommission'");
    target.rlReferenceCommission = finder.castView(view, 2131559363, "field 'rlReferenceCommission'");
    view = finder.findRequiredView(source, 2131559810, "field 'tvRefundRecord'");
    target.tvRefundRecord = finder.castView(view, 2131559810, "field 'tvRefundRecord'");
    view = finder.findRequiredView(source, 2131559807, "field 'rlRefundRecord'");
    target.rlRefundRecord = finder.castView(view, 2131559807, "field 'rlRefundRecord'");
    view = finder.findRequiredView(source, 2131559828, "field 'tvApproval'");
    target.tvApproval = finder.castView(view, 2131559828, "field 'tvApproval'");
    view = finder.findRequiredView(source, 2131559826, "field 'rlApproval'");
    target.rlApproval = finder.castView(view, 2131559826, "field 'rlApproval'");
    view = finder.findRequiredView(source, 2131559833, "field 'tvAlarm'");
    target.tvAlarm = finder.castView(view, 2131559833, "field 'tvAlarm'");
    view = finder.findRequiredView(source, 2131559830, "field 'rlAlarm'");
    target.rlAlarm = finder.castView(view, 2131559830, "field 'rlAlarm'");
    view = finder.findRequiredView(source, 2131559838, "field 'tvApplyClasses'");
    target.tvApplyClasses = finder.castView(view, 2131559838, "field 'tvApplyClasses'");
    view = finder.findRequiredView(source, 2131559835, "field 'rlApplyClasses'");
    target.rlApplyClasses = finder.castView(view, 2131559835, "field 'rlApplyClasses'");
    view = finder.findRequiredView(source, 2131559843, "field 'tvTeamManagement'");
    target.tvTeamManagement = finder.castView(view, 2131559843, "field 'tvTeamManagement'");
    view = finder.findRequiredView(source, 2131559840, "field 'rlTeamManagement'");
    target.rlTeamManagement = finder.castView(view, 2131559840, "field 'rlTeamManagement'");
    view = finder.findRequiredView(source, 2131559853, "field 'tvSetCommission'");
    target.tvSetCommission = finder.castView(view, 2131559853, "field 'tvSetCommission'");
    view = finder.findRequiredView(source, 2131559850, "field 'rlSetCommission'");
    target.rlSetCommission = finder.castView(view, 2131559850, "field 'rlSetCommission'");
    view = finder.findRequiredView(source, 2131559862, "field 'tvVersionUpdate'");
    target.tvVersionUpdate = finder.castView(view, 2131559862, "field 'tvVersionUpdate'");
    view = finder.findRequiredView(source, 2131559859, "field 'rlVersionUpdate'");
    target.rlVersionUpdate = finder.castView(view, 2131559859, "field 'rlVersionUpdate'");
    view = finder.findRequiredView(source, 2131559866, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, 2131559866, "field 'tvHelp'");
    view = finder.findRequiredView(source, 2131559863, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, 2131559863, "field 'rlHelp'");
    view = finder.findRequiredView(source, 2131559848, "field 'tvUserManagement'");
    target.tvUserManagement = finder.castView(view, 2131559848, "field 'tvUserManagement'");
    view = finder.findRequiredView(source, 2131559845, "field 'rlUserManagement'");
    target.rlUserManagement = finder.castView(view, 2131559845, "field 'rlUserManagement'");
    // rlSetClass is bound without a tv* value field; its title, arrow and plain View are bound
    // further down.
    view = finder.findRequiredView(source, 2131559855, "field 'rlSetClass'");
    target.rlSetClass = finder.castView(view, 2131559855, "field 'rlSetClass'");
    view = finder.findRequiredView(source, 2131559796, "field 'tvReferenceRebates'");
    target.tvReferenceRebates = finder.castView(view, 2131559796, "field 'tvReferenceRebates'");
    view = finder.findRequiredView(source, 2131559793, "field 'rlReferenceRebates'");
    target.rlReferenceRebates = finder.castView(view, 2131559793, "field 'rlReferenceRebates'");
    // rlTransferRecord likewise has no value text field; only its title, arrow and plain View are
    // bound later.
    view = finder.findRequiredView(source, 2131559812, "field 'rlTransferRecord'");
    target.rlTransferRecord = finder.castView(view, 2131559812, "field 'rlTransferRecord'");
    view = finder.findRequiredView(source, 2131559800, "field 'tvReferenceDealBase'");
    target.tvReferenceDealBase = finder.castView(view, 2131559800, "field 'tvReferenceDealBase'");
    view = finder.findRequiredView(source, 2131559797, "field 'rlReferenceDealBase'");
    target.rlReferenceDealBase = finder.castView(view, 2131559797, "field 'rlReferenceDealBase'");
    view = finder.findRequiredView(source, 2131559805, "field 'tvConfirmCollection'");
    target.tvConfirmCollection = finder.castView(view, 2131559805, "field 'tvConfirmCollection'");
    view = finder.findRequiredView(source, 2131559802, "field 'rlConfirmCollection'");
    target.rlConfirmCollection = finder.castView(view, 2131559802, "field 'rlConfirmCollection'");
    // tvMyRank is a text view, but MineFragment also registers it as a click target. It must
    // therefore exist just like the row containers, and it is bound next to rlMyself, the block
    // the info reply shows or hides.
    view = finder.findRequiredView(source, 2131559786, "field 'tvMyRank'");
    target.tvMyRank = finder.castView(view, 2131559786, "field 'tvMyRank'");
    view = finder.findRequiredView(source, 2131559784, "field 'rlMyself'");
    target.rlMyself = finder.castView(view, 2131559784, "field 'rlMyself'");
    view = finder.findRequiredView(source, 2131559819, "field 'tvAchievement'");
    target.tvAchievement = finder.castView(view, 2131559819, "field 'tvAchievement'");
    view = finder.findRequiredView(source, 2131559816, "field 'rlAchievement'");
    target.rlAchievement = finder.castView(view, 2131559816, "field 'rlAchievement'");
    view = finder.findRequiredView(source, 2131559824, "field 'tvMyDealBase'");
    target.tvMyDealBase = finder.castView(view, 2131559824, "field 'tvMyDealBase'");
    view = finder.findRequiredView(source, 2131559821, "field 'rlMyDealBase'");
    target.rlMyDealBase = finder.castView(view, 2131559821, "field 'rlMyDealBase'");
    // From here the fields come in threes per row: a *Title text, an *Arrow image and a plain
    // view* View.
    view = finder.findRequiredView(source, 2131559788, "field 'tvAccountsReceivableTitle'");
    target.tvAccountsReceivableTitle = finder.castView(view, 2131559788, "field 'tvAccountsReceivableTitle'");
    view = finder.findRequiredView(source, 2131559789, "field 'ivAccountsReceivableArrow'");
    target.ivAccountsReceivableArrow = finder.castView(view, 2131559789, "field 'ivAccountsReceivableArrow'");
    // A plain View field needs no castView because findRequiredView already returns a View. The
    // same direct assignment is used for every view* field below.
    view = finder.findRequiredView(source, 2131559791, "field 'viewAccountsReceivable'");
    target.viewAccountsReceivable = view;
    view = finder.findRequiredView(source, 2131559364, "field 'tvReferenceCommissionTitle'");
    target.tvReferenceCommissionTitle = finder.castView(view, 2131559364, "field 'tvReferenceCommissionTitle'");
    view = finder.findRequiredView(source, 2131559792, "field 'ivReferenceCommissionArrow'");
    target.ivReferenceCommissionArrow = finder.castView(view, 2131559792, "field 'ivReferenceCommissionArrow'");
    view = finder.findRequiredView(source, 2131559383, "field 'viewReferenceCommission'");
    target.viewReferenceCommission = view;
    // Reference-rebates binds a title and an arrow but no view* field, unlike the rows around it.
    view = finder.findRequiredView(source, 2131559794, "field 'tvReferenceRebatesTitle'");
    target.tvReferenceRebatesTitle = finder.castView(view, 2131559794, "field 'tvReferenceRebatesTitle'");
    view = finder.findRequiredView(source, 2131559795, "field 'ivReferenceRebatesArrow'");
    target.ivReferenceRebatesArrow = finder.castView(view, 2131559795, "field 'ivReferenceRebatesArrow'");
    view = finder.findRequiredView(source, 2131559798, "field 'tvReferenceDealBaseTitle'");
    target.tvReferenceDealBaseTitle = finder.castView(view, 2131559798, "field 'tvReferenceDealBaseTitle'");
    view = finder.findRequiredView(source, 2131559799, "field 'ivReferenceDealBaseArrow'");
    target.ivReferenceDealBaseArrow = finder.castView(view, 2131559799, "field 'ivReferenceDealBaseArrow'");
    view = finder.findRequiredView(source, 2131559801, "field 'viewReferenceDealBase'");
    target.viewReferenceDealBase = view;
    view = finder.findRequiredView(source, 2131559803, "field 'tvConfirmCollectionTitle'");
    target.tvConfirmCollectionTitle = finder.castView(view, 2131559803, "field 'tvConfirmCollectionTitle'");
    view = finder.findRequiredView(source, 2131559804, "field 'ivConfirmCollectionArrow'");
    target.ivConfirmCollectionArrow = finder.castView(view, 2131559804, "field 'ivConfirmCollectionArrow'");
    view = finder.findRequiredView(source, 2131559806, "field 'viewConfirmCollection'");
    target.viewConfirmCollection = view;
    view = finder.findRequiredView(source, 2131559808, "field 'tvRefundRecordTitle'");
    target.tvRefundRecordTitle = finder.castView(view, 2131559808, "field 'tvRefundRecordTitle'");
    view = finder.findRequiredView(source, 2131559809, "field 'ivRefundRecordArrow'");
    target.ivRefundRecordArrow = finder.castView(view, 2131559809, "field 'ivRefundRecordArrow'");
    view = finder.findRequiredView(source, 2131559811, "field 'viewRefundRecord'");
    target.viewRefundRecord = view;
    view = finder.findRequiredView(source, 2131559813, "field 'tvTransferRecordTitle'");
    target.tvTransferRecordTitle = finder.castView(view, 2131559813, "field 'tvTransferRecordTitle'");
    view = finder.findRequiredView(source, 2131559814, "field 'ivTransferRecordArrow'");
    target.ivTransferRecordArrow = finder.castView(view, 2131559814, "field 'ivTransferRecordArrow'");
    view = finder.findRequiredView(source, 2131559815, "field 'viewTransferRecord'");
    target.viewTransferRecord = view;
    view = finder.findRequiredView(source, 2131559817, "field 'tvAchievementTitle'");
    target.tvAchievementTitle = finder.castView(view, 2131559817, "field 'tvAchievementTitle'");
    view = finder.findRequiredView(source, 2131559818, "field 'ivAchievementArrow'");
    target.ivAchievementArrow = finder.castView(view, 2131559818, "field 'ivAchievementArrow'");
    view = finder.findRequiredView(source, 2131559820, "field 'viewAchievement'");
    target.viewAchievement = view;
    view = finder.findRequiredView(source, 2131559822, "field 'tvMyDealBaseTitle'");
    target.tvMyDealBaseTitle = finder.castView(view, 2131559822, "field 'tvMyDealBaseTitle'");
    view = finder.findRequiredView(source, 2131559823, "field 'ivMyDealBaseArrow'");
    target.ivMyDealBaseArrow = finder.castView(view, 2131559823, "field 'ivMyDealBaseArrow'");
    view = finder.findRequiredView(source, 2131559825, "field 'viewMyDealBase'");
    target.viewMyDealBase = view;
    view = finder.findRequiredView(source, 2131559680, "field 'tvApprovalTitle'");
    target.tvApprovalTitle = finder.castView(view, 2131559680, "field 'tvApprovalTitle'");
    view = finder.findRequiredView(source, 2131559827, "field 'ivApprovalArrow'");
    target.ivApprovalArrow = finder.castView(view, 2131559827, "field 'ivApprovalArrow'");
    view = finder.findRequiredView(source, 2131559829, "field 'viewApproval'");
    target.viewApproval = view;
    view = finder.findRequiredView(source, 2131559831, "field 'tvAlarmTitle'");
    target.tvAlarmTitle = finder.castView(view, 2131559831, "field 'tvAlarmTitle'");
    view = finder.findRequiredView(source, 2131559832, "field 'ivAlarmArrow'");
    target.ivAlarmArrow = finder.castView(view, 2131559832, "field 'ivAlarmArrow'");
    view = finder.findRequiredView(source, 2131559834, "field 'viewAlarm'");
    target.viewAlarm = view;
    view = finder.findRequiredView(source, 2131559836, "field 'tvApplyClassesTitle'");
    target.tvApplyClassesTitle = finder.castView(view, 2131559836, "field 'tvApplyClassesTitle'");
    view = finder.findRequiredView(source, 2131559837, "field 'ivApplyClassesArrow'");
    target.ivApplyClassesArrow = finder.castView(view, 2131559837, "field 'ivApplyClassesArrow'");
    view = finder.findRequiredView(source, 2131559839, "field 'viewApplyClasses'");
    target.viewApplyClasses = view;
    view = finder.findRequiredView(source, 2131559841, "field 'tvTeamManagementTitle'");
    target.tvTeamManagementTitle = finder.castView(view, 2131559841, "field 'tvTeamManagementTitle'");
    view = finder.findRequiredView(source, 2131559842, "field 'ivTeamManagementArrow'");
    target.ivTeamManagementArrow = finder.castView(view, 2131559842, "field 'ivTeamManagementArrow'");
    view = finder.findRequiredView(source, 2131559844, "field 'viewTeamManagement'");
    target.viewTeamManagement = view;
    view = finder.findRequiredView(source, 2131559846, "field 'tvUserManagementTitle'");
    target.tvUserManagementTitle = finder.castView(view, 2131559846, "field 'tvUserManagementTitle'");
    view = finder.findRequiredView(source, 2131559847, "field 'ivUserManagementArrow'");
    target.ivUserManagementArrow = finder.castView(view, 2131559847, "field 'ivUserManagementArrow'");
    view = finder.findRequiredView(source, 2131559849, "field 'viewUserManagement'");
    target.viewUserManagement = view;
    view = finder.findRequiredView(source, 2131559851, "field 'tvSetCommissionTitle'");
    target.tvSetCommissionTitle = finder.castView(view, 2131559851, "field 'tvSetCommissionTitle'");
    view = finder.findRequiredView(source, 2131559852, "field 'ivSetCommissionArrow'");
    target.ivSetCommissionArrow = finder.castView(view, 2131559852, "field 'ivSetCommissionArrow'");
    view = finder.findRequiredView(source, 2131559854, "field 'viewSetCommission'");
    target.viewSetCommission = view;
    view = finder.findRequiredView(source, 2131559856, "field 'tvSetClassTitle'");
    target.tvSetClassTitle = finder.castView(view, 2131559856, "field 'tvSetClassTitle'");
    view = finder.findRequiredView(source, 2131559857, "field 'ivSetClassArrow'");
    target.ivSetClassArrow = finder.castView(view, 2131559857, "field 'ivSetClassArrow'");
    view = finder.findRequiredView(source, 2131559858, "field 'viewSetClass'");
    target.viewSetClass = view;
    // Version update also binds only a title and an arrow, with no view* field. Help, the last
    // row, binds all three.
    view = finder.findRequiredView(source, 2131559860, "field 'tvVersionUpdateTitle'");
    target.tvVersionUpdateTitle = finder.castView(view, 2131559860, "field 'tvVersionUpdateTitle'");
    view = finder.findRequiredView(source, 2131559861, "field 'ivVersionUpdateArrow'");
    target.ivVersionUpdateArrow = finder.castView(view, 2131559861, "field 'ivVersionUpdateArrow'");
    view = finder.findRequiredView(source, 2131559864, "field 'tvHelpTitle'");
    target.tvHelpTitle = finder.castView(view, 2131559864, "field 'tvHelpTitle'");
    view = finder.findRequiredView(source, 2131559865, "field 'ivHelpArrow'");
    target.ivHelpArrow = finder.castView(view, 2131559865, "field 'ivHelpArrow'");
    view = finder.findRequiredView(source, 2131559867, "field 'viewHelp'");
    // This is the last field. If bind reaches the end of the method, every field listed above
    // refers to a view found in source.
    target.viewHelp = view;
  }

  /**
   * Nulls each field that bind set, so the fragment stops holding the torn-down view hierarchy.
   * MineFragment reaches this through ButterKnife.unbind in onDestroyView. The list has to stay in
   * step with bind: a field that is bound but not cleared here would keep its view reachable after
   * the view is destroyed.
   */
  @Override public void unbind(T target) {
    // The order does not matter here, since every statement is a plain null assignment that cannot
    // fail.
    target.tvName = null;
    target.tvMobile = null;
    target.ivHead = null;
    target.rlMyInformation = null;
    target.tvContractPrice = null;
    target.tvAccountsReceivable = null;
    target.rlAccountsReceivable = null;
    target.tvReferenceCommission = null;
    target.rlReferenceCommission = null;
    target.tvRefundRecord = null;
    target.rlRefundRecord = null;
    target.tvApproval = null;
    target.rlApproval = null;
    target.tvAlarm = null;
    target.rlAlarm = null;
    target.tvApplyClasses = null;
    target.rlApplyClasses = null;
    target.tvTeamManagement = null;
    target.rlTeamManagement = null;
    target.tvSetCommission = null;
    target.rlSetCommission = null;
    target.tvVersionUpdate = null;
    target.rlVersionUpdate = null;
    target.tvHelp = null;
    target.rlHelp = null;
    target.tvUserManagement = null;
    target.rlUserManagement = null;
    target.rlSetClass = null;
    target.tvReferenceRebates = null;
    target.rlReferenceRebates = null;
    target.rlTransferRecord = null;
    target.tvReferenceDealBase = null;
    target.rlReferenceDealBase = null;
    target.tvConfirmCollection = null;
    target.rlConfirmCollection = null;
    target.tvMyRank = null;
    target.rlMyself = null;
    target.tvAchievement = null;
    target.rlAchievement = null;
    target.tvMyDealBase = null;
    target.rlMyDealBase = null;
    target.tvAccountsReceivableTitle = null;
    target.ivAccountsReceivableArrow = null;
    // Plain View fields are cleared in the same way as the cast ones. They need the same treatment
    // because they also point into the destroyed hierarchy.
    target.viewAccountsReceivable = null;
    target.tvReferenceCommissionTitle = null;
    target.ivReferenceCommissionArrow = null;
    target.viewReferenceCommission = null;
    target.tvReferenceRebatesTitle = null;
    target.ivReferenceRebatesArrow = null;
    target.tvReferenceDealBaseTitle = null;
    target.ivReferenceDealBaseArrow = null;
    target.viewReferenceDealBase = null;
    target.tvConfirmCollectionTitle = null;
    target.ivConfirmCollectionArrow = null;
    target.viewConfirmCollection = null;
    target.tvRefundRecordTitle = null;
    target.ivRefundRecordArrow = null;
    target.viewRefundRecord = null;
    target.tvTransferRecordTitle = null;
    target.ivTransferRecordArrow = null;
    target.viewTransferRecord = null;
    target.tvAchievementTitle = null;
    target.ivAchievementArrow = null;
    target.viewAchievement = null;
    target.tvMyDealBaseTitle = null;
    target.ivMyDealBaseArrow = null;
    target.viewMyDealBase = null;
    target.tvApprovalTitle = null;
    target.ivApprovalArrow = null;
    target.viewApproval = null;
    target.tvAlarmTitle = null;
    target.ivAlarmArrow = null;
    target.viewAlarm = null;
    target.tvApplyClassesTitle = null;
    target.ivApplyClassesArrow = null;
    target.viewApplyClasses = null;
    target.tvTeamManagementTitle = null;
    target.ivTeamManagementArrow = null;
    target.viewTeamManagement = null;
    target.tvUserManagementTitle = null;
    target.ivUserManagementArrow = null;
    target.viewUserManagement = null;
    target.tvSetCommissionTitle = null;
    target.ivSetCommissionArrow = null;
    target.viewSetCommission = null;
    target.tvSetClassTitle = null;
    target.ivSetClassArrow = null;
    target.viewSetClass = null;
    target.tvVersionUpdateTitle = null;
    target.ivVersionUpdateArrow = null;
    target.tvHelpTitle = null;
    target.ivHelpArrow = null;
    target.viewHelp = null;
  }
}
