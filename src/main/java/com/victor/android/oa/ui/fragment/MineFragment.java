/*
 * Builds the signed-in user's personal page: a header with name and mobile, rows that open feature
 * screens, and a summary block filled from a server reply. setupViews runs once the views are
 * bound. It uses the role from LoginUserData to hide the rows that role does not get and to choose
 * which name to show. onClick routes each row to an open* method that checks the role again and
 * either starts an activity or shows a no-privilege toast. requestMyInfo runs on resume and when
 * the fragment becomes visible, and its callback fills the summary by the same role.
 */
package com.victor.android.oa.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.SystemUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.MyInfoRequest;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.MyInfoData;
import com.victor.android.oa.model.params.MyInfoParamsData;
import com.victor.android.oa.ui.activity.ClassListActivity;
import com.victor.android.oa.ui.activity.ConfirmCollectionActivity;
import com.victor.android.oa.ui.activity.DealBaseReferenceActivity;
import com.victor.android.oa.ui.activity.MyApprovalActivity;
import com.victor.android.oa.ui.activity.MyDealBaseActivity;
import com.victor.android.oa.ui.activity.MyRankingActivity;
import com.victor.android.oa.ui.activity.RebatesReferenceActivity;
import com.victor.android.oa.ui.activity.ReferenceCommissionActivity;
import com.victor.android.oa.ui.activity.RefundCustomerActivity;
import com.victor.android.oa.ui.activity.RemitAchievementActivity;
import com.victor.android.oa.ui.activity.TeamManagementActivity;
import com.victor.android.oa.ui.activity.TransferListActivity;
import com.victor.android.oa.ui.activity.UserInfoActivity;
import com.victor.android.oa.ui.activity.UserListActivity;
import com.victor.android.oa.ui.activity.WebViewActivity;
import com.victor.android.oa.update.UpdateUtils;

/**
 * The fragment itself is the one click listener for all its rows; onClick tells them apart by view
 * id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.iv_head) ImageView ivHead;

    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_mobile) TextView tvMobile;
    @Bind(R.id.rl_my_information) RelativeLayout rlMyInformation;

    /**
     * Each rl* row is a click target handled in onClick, and the tv* beside it holds its text. Of
     * these, only tvContractPrice, tvReferenceCommission, tvReferenceRebates, tvReferenceDealBase,
     * tvConfirmCollection and tvMyRank get text from the info reply, and tvVersionUpdate gets its
     * text from setupViews.
     */
    @Bind(R.id.tv_contract_price) TextView tvContractPrice;
    @Bind(R.id.tv_accounts_receivable) TextView tvAccountsReceivable;
    @Bind(R.id.rl_accounts_receivable) RelativeLayout rlAccountsReceivable;
    @Bind(R.id.tv_reference_commission) TextView tvReferenceCommission;
    @Bind(R.id.rl_reference_commission) RelativeLayout rlReferenceCommission;
    @Bind(R.id.tv_refund_record) TextView tvRefundRecord;
    @Bind(R.id.rl_refund_record) RelativeLayout rlRefundRecord;
    @Bind(R.id.tv_approval) TextView tvApproval;
    @Bind(R.id.rl_approval) RelativeLayout rlApproval;
    @Bind(R.id.tv_alarm) TextView tvAlarm;
    @Bind(R.id.rl_alarm) RelativeLayout rlAlarm;
    @Bind(R.id.tv_apply_classes) TextView tvApplyClasses;
    @Bind(R.id.rl_apply_classes) RelativeLayout rlApplyClasses;
    @Bind(R.id.tv_team_management) TextView tvTeamManagement;
    @Bind(R.id.rl_team_management) RelativeLayout rlTeamManagement;
    @Bind(R.id.tv_set_commission) TextView tvSetCommission;
    @Bind(R.id.rl_set_commission) RelativeLayout rlSetCommission;
    @Bind(R.id.tv_version_update) TextView tvVersionUpdate;
    @Bind(R.id.rl_version_update) RelativeLayout rlVersionUpdate;
    @Bind(R.id.tv_help) TextView tvHelp;
    @Bind(R.id.rl_help) RelativeLayout rlHelp;
    @Bind(R.id.tv_user_management) TextView tvUserManagement;
    @Bind(R.id.rl_user_management) RelativeLayout rlUserManagement;
    @Bind(R.id.rl_set_class) RelativeLayout rlSetClass;

    @Bind(R.id.tv_reference_rebates) TextView tvReferenceRebates;
    @Bind(R.id.rl_reference_rebates) RelativeLayout rlReferenceRebates;
    @Bind(R.id.rl_transfer_record) RelativeLayout rlTransferRecord;

    @Bind(R.id.tv_reference_dealBase) TextView tvReferenceDealBase;
    @Bind(R.id.rl_reference_dealBase) RelativeLayout rlReferenceDealBase;

    @Bind(R.id.tv_confirm_collection) TextView tvConfirmCollection;
    @Bind(R.id.rl_confirm_collection) RelativeLayout rlConfirmCollection;

    /**
     * tvMyRank is the click target for the ranking screen. rlMyself is the summary block that the
     * reply makes visible for SALE and hides for roles without a case.
     */
    @Bind(R.id.tv_my_rank) TextView tvMyRank;
    @Bind(R.id.rl_myself) RelativeLayout rlMyself;
    @Bind(R.id.tv_my_dealBase) TextView tvMyDealBase;
    @Bind(R.id.rl_my_dealBase) RelativeLayout rlMyDealBase;
    @Bind(R.id.tv_achievement) TextView tvAchievement;
    @Bind(R.id.rl_achievement) RelativeLayout rlAchievement;

    /**
     * Of these title/arrow/View triples, this class uses only some view* fields, hiding each
     * together with its row in setupViews. The titles and arrows are bound but never read here.
     */
    @Bind(R.id.tv_accounts_receivable_title) TextView tvAccountsReceivableTitle;
    @Bind(R.id.iv_accounts_receivable_arrow) ImageView ivAccountsReceivableArrow;
    @Bind(R.id.view_accounts_receivable) View viewAccountsReceivable;
    @Bind(R.id.tv_reference_commission_title) TextView tvReferenceCommissionTitle;
    @Bind(R.id.iv_reference_commission_arrow) ImageView ivReferenceCommissionArrow;
    @Bind(R.id.view_reference_commission) View viewReferenceCommission;
    @Bind(R.id.tv_reference_rebates_title) TextView tvReferenceRebatesTitle;
    @Bind(R.id.iv_reference_rebates_arrow) ImageView ivReferenceRebatesArrow;

    @Bind(R.id.tv_reference_dealBase_title) TextView tvReferenceDealBaseTitle;
    @Bind(R.id.iv_reference_dealBase_arrow) ImageView ivReferenceDealBaseArrow;

    @Bind(R.id.view_reference_dealBase) View viewReferenceDealBase;
    @Bind(R.id.tv_confirm_collection_title) TextView tvConfirmCollectionTitle;
    @Bind(R.id.iv_confirm_collection_arrow) ImageView ivConfirmCollectionArrow;
    @Bind(R.id.view_confirm_collection) View viewConfirmCollection;
    @Bind(R.id.tv_refund_record_title) TextView tvRefundRecordTitle;
    @Bind(R.id.iv_refund_record_arrow) ImageView ivRefundRecordArrow;
    @Bind(R.id.view_refund_record) View viewRefundRecord;
    @Bind(R.id.tv_transfer_record_title) TextView tvTransferRecordTitle;
    @Bind(R.id.iv_transfer_record_arrow) ImageView ivTransferRecordArrow;
    @Bind(R.id.view_transfer_record) View viewTransferRecord;
    @Bind(R.id.tv_achievement_title) TextView tvAchievementTitle;
    @Bind(R.id.iv_achievement_arrow) ImageView ivAchievementArrow;
    @Bind(R.id.view_achievement) View viewAchievement;
    @Bind(R.id.tv_my_dealBase_title) TextView tvMyDealBaseTitle;
    @Bind(R.id.iv_my_dealBase_arrow) ImageView ivMyDealBaseArrow;
    @Bind(R.id.view_my_dealBase) View viewMyDealBase;

    @Bind(R.id.tv_approval_title) TextView tvApprovalTitle;
    @Bind(R.id.iv_approval_arrow) ImageView ivApprovalArrow;
    @Bind(R.id.view_approval) View viewApproval;
    @Bind(R.id.tv_alarm_title) TextView tvAlarmTitle;
    @Bind(R.id.iv_alarm_arrow) ImageView ivAlarmArrow;
    @Bind(R.id.view_alarm) View viewAlarm;
    @Bind(R.id.tv_apply_classes_title) TextView tvApplyClassesTitle;
    @Bind(R.id.iv_apply_classes_arrow) ImageView ivApplyClassesArrow;
    @Bind(R.id.view_apply_classes) View viewApplyClasses;
    @Bind(R.id.tv_team_management_title) TextView tvTeamManagementTitle;
    @Bind(R.id.iv_team_management_arrow) ImageView ivTeamManagementArrow;
    @Bind(R.id.view_team_management) View viewTeamManagement;
    @Bind(R.id.tv_user_management_title) TextView tvUserManagementTitle;
    @Bind(R.id.iv_user_management_arrow) ImageView ivUserManagementArrow;
    @Bind(R.id.view_user_management) View viewUserManagement;
    @Bind(R.id.tv_set_commission_title) TextView tvSetCommissionTitle;
    @Bind(R.id.iv_set_commission_arrow) ImageView ivSetCommissionArrow;
    @Bind(R.id.view_set_commission) View viewSetCommission;
    @Bind(R.id.tv_set_class_title) TextView tvSetClassTitle;
    @Bind(R.id.iv_set_class_arrow) ImageView ivSetClassArrow;
    @Bind(R.id.view_set_class) View viewSetClass;
    @Bind(R.id.tv_version_update_title) TextView tvVersionUpdateTitle;
    @Bind(R.id.iv_version_update_arrow) ImageView ivVersionUpdateArrow;
    @Bind(R.id.tv_help_title) TextView tvHelpTitle;
    @Bind(R.id.iv_help_arrow) ImageView ivHelpArrow;
    @Bind(R.id.view_help) View viewHelp;

    /**
     * Holds the most recent info request. Each requestMyInfo call replaces it, so whenDestroy
     * cancels only the last one started.
     */
    private MyInfoRequest myInfoRequest;

    /**
     * Binding has to happen here, before onViewCreate, because setupViews dereferences the bound
     * fields straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        setupViews();
    }

    /**
     * Registers the click listener, trims the rows for the current role, and fills the header. It
     * must run after ButterKnife.bind, or every field dereference throws.
     */
    private void setupViews() {
        rlMyInformation.setOnClickListener(this);
        rlAccountsReceivable.setOnClickListener(this);
        rlReferenceCommission.setOnClickListener(this);
        rlRefundRecord.setOnClickListener(this);
        rlApproval.setOnClickListener(this);
        rlAlarm.setOnClickListener(this);
        rlApplyClasses.setOnClickListener(this);
        rlTeamManagement.setOnClickListener(this);
        rlSetCommission.setOnClickListener(this);
        rlVersionUpdate.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
        rlUserManagement.setOnClickListener(this);
        rlSetClass.setOnClickListener(this);
        rlReferenceRebates.setOnClickListener(this);
        rlTransferRecord.setOnClickListener(this);
        rlReferenceDealBase.setOnClickListener(this);
        rlConfirmCollection.setOnClickListener(this);

        // The ranking entry is the tvMyRank text itself, not the rlMyself block that contains it.
        tvMyRank.setOnClickListener(this);
        rlAchievement.setOnClickListener(this);
        rlMyDealBase.setOnClickListener(this);

        // Each case only hides rows, always hiding an rl* row together with its view* partner; a
        // row a case does not name keeps the visibility the layout gives it. Nothing here makes a
        // row visible again, so a fresh view gets a fresh setup. EMPLOYEE hides nothing.
        // FRANCHISEE and SUPER_ADMINISTRATOR show the company name, a role without a case shows
        // getUserName, and every other listed role shows getName.
        switch (LoginUserData.getLoginUser().userStatus()) {

            case EMPLOYEE:
                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case FRANCHISEE: //加盟商
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);

                tvName.setText(LoginUserData.getLoginUser().getCompanyName());
                break;
            // SALE keeps the commission, rebates and refund rows and hides the management,
            // approval, collection and deal-base rows. For example, rlSetClass is gone, so
            // openClassList, which would toast for SALE anyway, cannot be reached from the UI.
            case SALE: //销售
                rlConfirmCollection.setVisibility(View.GONE);
                viewConfirmCollection.setVisibility(View.GONE);
                rlTransferRecord.setVisibility(View.GONE);
                viewTransferRecord.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);
                rlMyDealBase.setVisibility(View.GONE);
                viewMyDealBase.setVisibility(View.GONE);

                rlApproval.setVisibility(View.GONE);
                viewApproval.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);

                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case SUPER_ADMINISTRATOR: //超级管理员
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlConfirmCollection.setVisibility(View.GONE);
                viewConfirmCollection.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);
                rlMyDealBase.setVisibility(View.GONE);
                viewMyDealBase.setVisibility(View.GONE);

                tvName.setText(LoginUserData.getLoginUser().getCompanyName());
                break;
            // ADMIN_MANAGER and FINANCIAL fall through to one shared branch and get identical
            // rows.
            case ADMIN_MANAGER: //行政经理
            case FINANCIAL: //财务经理
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);
                rlConfirmCollection.setVisibility(View.GONE);
                viewConfirmCollection.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);
                rlMyDealBase.setVisibility(View.GONE);
                viewMyDealBase.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);

                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            // USERTYPEMAINTENANCE hides the same rows as the branch above except rlSetClass, which
            // it keeps and which openClassList allows it to open.
            case USERTYPEMAINTENANCE: //人员维护
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);
                rlConfirmCollection.setVisibility(View.GONE);
                viewConfirmCollection.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);
                rlMyDealBase.setVisibility(View.GONE);
                viewMyDealBase.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);

                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case APPROVAL://审批人
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);
                rlConfirmCollection.setVisibility(View.GONE);
                viewConfirmCollection.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);
                rlMyDealBase.setVisibility(View.GONE);
                viewMyDealBase.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                rlTransferRecord.setVisibility(View.GONE);
                viewTransferRecord.setVisibility(View.GONE);

                tvName.setText(LoginUserData.getLoginUser().getName());
                break;

            // USERTYPEBOSS hides the fewest rows of any listed role besides EMPLOYEE, keeping the
            // reference, transfer, deal-base and management rows.
            case USERTYPEBOSS://大老板
                rlConfirmCollection.setVisibility(View.GONE);
                viewConfirmCollection.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlApproval.setVisibility(View.GONE);
                viewApproval.setVisibility(View.GONE);
                rlAchievement.setVisibility(View.GONE);
                viewAchievement.setVisibility(View.GONE);


                tvName.setText(LoginUserData.getLoginUser().getName());
                break;

            default:
                tvName.setText(LoginUserData.getLoginUser().getUserName());
                break;
        }

        // Applied for every role after the switch. The version row shows the installed version
        // name formatted into the version_name string.
        tvMobile.setText(LoginUserData.getLoginUser().getMobile());
        tvVersionUpdate.setText(getString(R.string.version_name, SystemUtils.getVersionName(getActivity())));
    }

    /**
     * Started for a result so that onActivityResult can react to UserInfoActivity.REQUEST_CODE.
     */
    private void openUserInfo() {
        startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), UserInfoActivity.REQUEST_CODE);
    }

    /**
     * Each open* method checks the role again instead of trusting the row visibility, since
     * EMPLOYEE sees every row. Here both branches start MyApprovalActivity, and EMPLOYEE, SALE and
     * USERTYPEBOSS get the no-privilege toast.
     */
    private void openMyApproval() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEMAINTENANCE://人员维护
            case APPROVAL://审批人
                startActivity(new Intent(getActivity(), MyApprovalActivity.class));
                break;
            case SUPER_ADMINISTRATOR: //超级管理员
            case FRANCHISEE: //加盟商
            case ADMIN_MANAGER: //行政经理
            case FINANCIAL: //财务经理
                startActivity(new Intent(getActivity(), MyApprovalActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * The class list opens with enterType "1" for these four roles; every other role gets the
     * no-privilege toast.
     */
    private void openClassList() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR: //超级管理员
            case FRANCHISEE: //加盟商
            case USERTYPEMAINTENANCE://人员维护
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), ClassListActivity.class).putExtra("enterType", "1"));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * Only SUPER_ADMINISTRATOR, FRANCHISEE and USERTYPEBOSS reach the team screen.
     */
    private void openTeamManagement() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR: //超级管理员
            case FRANCHISEE: //加盟商
                startActivity(new Intent(getActivity(), TeamManagementActivity.class));
                break;
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), TeamManagementActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * The same screen opens with status "0" for SUPER_ADMINISTRATOR and FRANCHISEE and "1" for
     * USERTYPEBOSS; other roles get the toast.
     */
    private void openUserList() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR: //超级管理员
            case FRANCHISEE: //加盟商
                Intent intent1 = new Intent(getActivity(), UserListActivity.class);
                intent1.putExtra("status", "0");
                startActivity(intent1);
                break;
            case USERTYPEBOSS://老板
                Intent intent = new Intent(getActivity(), UserListActivity.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * Only SALE and USERTYPEBOSS open the commission screen.
     */
    private void openReferenceCommission() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE: //销售
                startActivity(new Intent(getActivity(), ReferenceCommissionActivity.class));
                break;
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), ReferenceCommissionActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * USERTYPEMAINTENANCE, SALE and USERTYPEBOSS open the rebates screen; their three branches do
     * the same thing.
     */
    private void openRebatesReference() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEMAINTENANCE: //人员维护
                startActivity(new Intent(getActivity(), RebatesReferenceActivity.class));
                break;
            case SALE//销售
                    :
                startActivity(new Intent(getActivity(), RebatesReferenceActivity.class));
                break;
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), RebatesReferenceActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * SALE is the only role that opens the refund screen.
     */
    private void openRefundCustomer() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE: //销售
                startActivity(new Intent(getActivity(), RefundCustomerActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * Each allowed role gets the transfer list with needApproved false. EMPLOYEE, SALE and
     * APPROVAL get the toast.
     */
    private void openTransferList() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR: //超级管理员
            case FRANCHISEE: //加盟商
            case ADMIN_MANAGER: //行政经理
            case FINANCIAL: //财务经理
                Intent intent = new Intent(getActivity(), TransferListActivity.class);
                intent.putExtra("needApproved", false);
                startActivity(intent);
                break;
            case USERTYPEBOSS://老板
                Intent intent1 = new Intent(getActivity(), TransferListActivity.class);
                intent1.putExtra("needApproved", false);
                startActivity(intent1);
                break;
            case USERTYPEMAINTENANCE: //人员维护
                Intent intent2 = new Intent(getActivity(), TransferListActivity.class);
                intent2.putExtra("needApproved", false);
                startActivity(intent2);
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * Every listed role opens the ranking screen. Only roles without a case here, EMPLOYEE among
     * them, get the toast.
     */
    private void openMyRanking() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEMAINTENANCE://人员维护
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            case SALE://销售
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            case APPROVAL://审批人
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            case SUPER_ADMINISTRATOR: //超级管理员
            case FRANCHISEE: //加盟商
            case ADMIN_MANAGER: //行政经理
            case FINANCIAL: //财务经理
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * Only USERTYPEBOSS and SUPER_ADMINISTRATOR open the deal-base reference screen.
     */
    private void openDealBaseReference() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), DealBaseReferenceActivity.class));
                break;
            case SUPER_ADMINISTRATOR: //超级管理员
                startActivity(new Intent(getActivity(), DealBaseReferenceActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * FRANCHISEE alone opens the collection screen, matching the reply, which fills
     * tvConfirmCollection only for that role.
     */
    private void openConfirmCollection() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case FRANCHISEE: //加盟商
                startActivity(new Intent(getActivity(), ConfirmCollectionActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * FRANCHISEE and USERTYPEBOSS open the achievement screen. Both also hide its row in
     * setupViews, so only EMPLOYEE can click it, and EMPLOYEE is refused.
     */
    private void openRemitAchievement() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case FRANCHISEE: //加盟商
                startActivity(new Intent(getActivity(), RemitAchievementActivity.class));
                break;
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), RemitAchievementActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * FRANCHISEE and USERTYPEBOSS open the deal-base screen.
     */
    private void openMyDealBase() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case FRANCHISEE: //加盟商
                startActivity(new Intent(getActivity(), MyDealBaseActivity.class));
                break;
            case USERTYPEBOSS://老板
                startActivity(new Intent(getActivity(), MyDealBaseActivity.class));
                break;
            default:
                makeToast(getString(R.string.noPrivilege));
                break;
        }
    }

    /**
     * Only a RESULT_OK from UserInfoActivity acts: it closes the whole host activity. Other
     * results and request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UserInfoActivity.REQUEST_CODE:
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Refreshes the summary on every resume, so values changed on another screen show up when the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestMyInfo();
    }

    /**
     * Cancels the request held in myInfoRequest, if one has started.
     */
    @Override
    public void whenDestroy() {
        if (null != myInfoRequest) {
            myInfoRequest.cancel();
        }
    }

    /**
     * After unbind every bound field is null, which is the condition the reply callback tests
     * through rlMyself.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds a new request and callback, sends the user id as JSON, and fires the request. It
     * touches no view itself, so calling it before the view exists is harmless.
     */
    private void requestMyInfo() {
        // The callback reads the role again when the reply arrives rather than capturing it at
        // request time.
        myInfoRequest = new MyInfoRequest(new DataCallback<Envelope<MyInfoData>>() {
            @Override public void onSuccess(Envelope<MyInfoData> envelope) {
                // A non-success envelope, and onError, change no view, so the previously shown
                // values remain. A reply after onDestroyView finds the views unbound and is dropped.
                if (envelope.isSuccess() && rlMyself != null) {
                    MyInfoData data = envelope.data;
                    // Every listed role except SALE hides the contract total and shows the
                    // moreRanking text in place of a personal rank.
                    switch (LoginUserData.getLoginUser().userStatus()) {

                        case USERTYPEMAINTENANCE://人员维护
                            tvContractPrice.setVisibility(View.GONE);
                            tvMyRank.setText(getString(R.string.moreRanking));
                            break;
                        case USERTYPEBOSS://老板
                            tvContractPrice.setVisibility(View.GONE);
                            tvMyRank.setText(getString(R.string.moreRanking));
                            break;
                        case SALE://销售
                            // For SALE, the total is the its_contract_total text followed by
                            // MoneyUtils.formatYuan of the total price. rlMyself is explicitly
                            // made visible, and the rank text is myRank formatted with the rank
                            // number from the reply.
                            String contractPrice = getString(R.string.its_contract_total) + MoneyUtils.formatYuan(data.getTotalPrice());
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText(contractPrice);

                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(data.getCommissionPrice()));
                            tvReferenceRebates.setText(MoneyUtils.addYuanSign(data.getRebatesPrice()));

                            tvMyRank.setText(getString(R.string.myRank, data.getMyRank().getRank()));
                            break;
                        case SUPER_ADMINISTRATOR: //超级管理员
                            // A sum that is the string "0" leaves tvReferenceDealBase with
                            // whatever text it already has. Any other value, such as "1500", is
                            // shown through MoneyUtils.addYuanSign.
                            if (!data.getSumRebate().equals("0")) {
                                tvReferenceDealBase.setText(MoneyUtils.addYuanSign(data.getSumRebate()));
                            }
                            tvContractPrice.setVisibility(View.GONE);
                            tvMyRank.setText(getString(R.string.moreRanking));
                            break;
                        case FRANCHISEE: //加盟商
                            // Same rule for FRANCHISEE, but the sum goes to tvConfirmCollection.
                            if (!data.getSumRebate().equals("0")) {
                                tvConfirmCollection.setText(MoneyUtils.addYuanSign(data.getSumRebate()));
                            }
                            tvContractPrice.setVisibility(View.GONE);
                            tvMyRank.setText(getString(R.string.moreRanking));
                            break;
                        case ADMIN_MANAGER: //行政经理
                        case FINANCIAL: //财务经理
                        case APPROVAL://审批人
                            tvContractPrice.setVisibility(View.GONE);
                            tvMyRank.setText(getString(R.string.moreRanking));
                            break;
                        // A role with no case here, EMPLOYEE among them, gets the whole summary
                        // block hidden.
                        default:
                            rlMyself.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override public void onError(int errCode, String message) {

            }
        });

        // The request body always carries the user id.
        MyInfoParamsData data = new MyInfoParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());

        // The level is added unless the role's status value is the string "7", in which case the
        // field stays unset in the JSON.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            data.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        // Gson serialises MyInfoParamsData into the string that setParams attaches to the request.
        Gson gson = new Gson();
        String params = gson.toJson(data);
        myInfoRequest.setParams(params);
        // Started with a null argument; the result arrives only through the callback built above.
        myInfoRequest.execute(null);
    }

    /**
     * This can be called before onCreateView, and on a resume while visible it adds a second
     * request alongside onResume's. Each reply is applied independently, and the rlMyself check
     * drops a reply that has no views to update.
     */
    @Override public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);

        if (userVisible) {
            requestMyInfo();
        }
    }



    /**
     * Dispatches on the clicked view's id. An id with no case falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_information:
                openUserInfo();
                break;
            // The accounts-receivable, apply-classes, alarm and set-commission rows always show
            // the no-privilege toast, whatever the role.
            case R.id.rl_accounts_receivable:
                makeToast(getString(R.string.noPrivilege));
                break;
            case R.id.rl_reference_commission:
                openReferenceCommission();
                break;
            case R.id.rl_refund_record:
                openRefundCustomer();
                break;
            case R.id.rl_approval:
                openMyApproval();
                break;
            case R.id.rl_apply_classes:
                makeToast(getString(R.string.noPrivilege));
                break;
            case R.id.rl_alarm:
                makeToast(getString(R.string.noPrivilege));
                break;
            case R.id.rl_team_management:
                openTeamManagement();
                break;
            case R.id.rl_user_management:
                openUserList();
                break;
            case R.id.rl_set_commission:
                makeToast(getString(R.string.noPrivilege));
                break;
            case R.id.rl_set_class:
                openClassList();
                break;
            // Opens the web view with the help title and a fixed help URL, with no role check.
            case R.id.rl_help:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.help));
                intent.putExtra("url", "http://help.oa.example");
                startActivity(intent);
                break;
            // The update flow starts only when a local config exists and says an update is needed.
            // A missing config counts the same as no update and shows a toast saying the app is
            // already current.
            case R.id.rl_version_update:
                Config config = Config.getLocalConfig();
                if (config != null && config.isNeedUpdate()) {
                    UpdateUtils.checkUpdate(getActivity());
                } else {
                    makeToast("已是最新版本");
                }
                break;
            case R.id.rl_reference_rebates:
                openRebatesReference();
                break;
            case R.id.rl_transfer_record:
                openTransferList();
                break;
            case R.id.rl_reference_dealBase:
                openDealBaseReference();
                break;

            case R.id.rl_confirm_collection:
                openConfirmCollection();
                break;
            // The ranking entry is matched by the text view's id, because tvMyRank, not rlMyself,
            // is the registered click target.
            case R.id.tv_my_rank:
                openMyRanking();
                break;
            case R.id.rl_achievement:
                openRemitAchievement();
                break;
            case R.id.rl_my_dealBase:
                openMyDealBase();
                break;
        }
    }
}
