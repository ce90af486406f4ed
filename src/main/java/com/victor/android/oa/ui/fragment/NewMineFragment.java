/*
 * Builds the personal page: a profile header, a summary of contract total and rank, shortcuts to
 * the customer, contract and remittance lists, and a menu of rows that open other screens. After
 * the view is inflated and bound, the visible rows and the header name are chosen once from the
 * logged-in user's status, and the portrait is fetched. The summary is fetched on every resume and
 * each time the page becomes visible. Each request type keeps one live instance in a field and
 * cancels it before replacing it. All taps arrive in onViewClicked, and two screens report back
 * through onActivityResult.
 */
package com.victor.android.oa.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.SystemUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.httprequest.MyInfoRequest;
import com.victor.android.oa.httprequest.UpdateUserInfoRequest;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.MyInfoData;
import com.victor.android.oa.model.UpdateUserInfoParamsData;
import com.victor.android.oa.model.params.MyInfoParamsData;
import com.victor.android.oa.ui.activity.ClassListActivity;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.DealBaseReferenceActivity;
import com.victor.android.oa.ui.activity.MyApprovalActivity;
import com.victor.android.oa.ui.activity.MyRankingActivity;
import com.victor.android.oa.ui.activity.NewCustomerListActivity;
import com.victor.android.oa.ui.activity.PersonalActivity;
import com.victor.android.oa.ui.activity.ReferenceCommissionActivity;
import com.victor.android.oa.ui.activity.RefundCustomerActivity;
import com.victor.android.oa.ui.activity.RemitRecordListActivity;
import com.victor.android.oa.ui.activity.TeamManagementActivity;
import com.victor.android.oa.ui.activity.TransferListActivity;
import com.victor.android.oa.ui.activity.UserInfoActivity;
import com.victor.android.oa.ui.activity.UserListActivity;
import com.victor.android.oa.ui.activity.WebViewActivity;
import com.victor.android.oa.update.UpdateUtils;

/**
 * The bound fields are package-private because the binder assigns them directly. Each is usable
 * only between onCreateView, where they are bound, and onDestroyView, where they are cleared.
 */
public class NewMineFragment extends Fragment {

    /**
     * Header views. ivHead is written from the portrait callback, and tvName and tvPhoneNumber
     * from the cached login user.
     */
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_personnel)
    TextView tvPersonnel;
    @Bind(R.id.rl_my_information)
    RelativeLayout rlMyInformation;
    /**
     * tvContractPrice, tvMyRank and rlMyself form the summary block that requestMyInfo fills or
     * hides depending on status.
     */
    @Bind(R.id.tv_contract_price)
    TextView tvContractPrice;
    @Bind(R.id.tv_my_rank)
    TextView tvMyRank;
    @Bind(R.id.rl_myself)
    RelativeLayout rlMyself;
    @Bind(R.id.tv_customer_list)
    TextView tvCustomerList;
    @Bind(R.id.tv_contract_list)
    TextView tvContractList;
    @Bind(R.id.tv_remit_list)
    TextView tvRemitList;
    /**
     * Each menu row has a title, an arrow, an optional value text, the clickable RelativeLayout
     * and a divider View. updateRoleViews hides a row and its divider together so no stray
     * separator is left.
     */
    @Bind(R.id.tv_reference_deal_base_title)
    TextView tvReferenceDealBaseTitle;
    @Bind(R.id.iv_reference_deal_base_arrow)
    ImageView ivReferenceDealBaseArrow;
    @Bind(R.id.tv_reference_deal_base)
    TextView tvReferenceDealBase;
    @Bind(R.id.rl_reference_deal_base)
    RelativeLayout rlReferenceDealBase;
    @Bind(R.id.view_reference_deal_base)
    View viewReferenceDealBase;
    @Bind(R.id.tv_transfer_record_title)
    TextView tvTransferRecordTitle;
    @Bind(R.id.iv_transfer_record_arrow)
    ImageView ivTransferRecordArrow;
    @Bind(R.id.rl_transfer_record)
    RelativeLayout rlTransferRecord;
    @Bind(R.id.view_transfer_record)
    View viewTransferRecord;
    @Bind(R.id.tv_approval_title)
    TextView tvApprovalTitle;
    @Bind(R.id.iv_approval_arrow)
    ImageView ivApprovalArrow;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.rl_approval)
    RelativeLayout rlApproval;
    @Bind(R.id.view_approval)
    View viewApproval;
    @Bind(R.id.tv_reference_commission_title)
    TextView tvReferenceCommissionTitle;
    @Bind(R.id.iv_reference_commission_arrow)
    ImageView ivReferenceCommissionArrow;
    @Bind(R.id.tv_reference_commission)
    TextView tvReferenceCommission;
    @Bind(R.id.rl_reference_commission)
    RelativeLayout rlReferenceCommission;
    @Bind(R.id.view_reference_commission)
    View viewReferenceCommission;
    @Bind(R.id.tv_refund_record_title)
    TextView tvRefundRecordTitle;
    @Bind(R.id.iv_refund_record_arrow)
    ImageView ivRefundRecordArrow;
    @Bind(R.id.tv_refund_record)
    TextView tvRefundRecord;
    @Bind(R.id.rl_refund_record)
    RelativeLayout rlRefundRecord;
    @Bind(R.id.view_refund_record)
    View viewRefundRecord;
    @Bind(R.id.tv_team_management_title)
    TextView tvTeamManagementTitle;
    @Bind(R.id.iv_team_management_arrow)
    ImageView ivTeamManagementArrow;
    @Bind(R.id.tv_team_management)
    TextView tvTeamManagement;
    @Bind(R.id.rl_team_management)
    RelativeLayout rlTeamManagement;
    @Bind(R.id.view_team_management)
    View viewTeamManagement;
    @Bind(R.id.tv_user_management_title)
    TextView tvUserManagementTitle;
    @Bind(R.id.iv_user_management_arrow)
    ImageView ivUserManagementArrow;
    @Bind(R.id.tv_user_management)
    TextView tvUserManagement;
    @Bind(R.id.rl_user_management)
    RelativeLayout rlUserManagement;
    @Bind(R.id.view_user_management)
    View viewUserManagement;
    @Bind(R.id.tv_set_class_title)
    TextView tvSetClassTitle;
    @Bind(R.id.iv_set_class_arrow)
    ImageView ivSetClassArrow;
    @Bind(R.id.rl_set_class)
    RelativeLayout rlSetClass;
    @Bind(R.id.view_set_class)
    View viewSetClass;
    @Bind(R.id.tv_help_title)
    TextView tvHelpTitle;
    @Bind(R.id.iv_help_arrow)
    ImageView ivHelpArrow;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.rl_help)
    RelativeLayout rlHelp;
    @Bind(R.id.view_help)
    View viewHelp;
    @Bind(R.id.tv_setting_title)
    TextView tvSettingTitle;
    @Bind(R.id.iv_setting_arrow)
    ImageView ivSettingArrow;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.view_setting)
    View viewSetting;
    @Bind(R.id.tv_version_update_title)
    TextView tvVersionUpdateTitle;
    @Bind(R.id.iv_version_update_arrow)
    ImageView ivVersionUpdateArrow;
    @Bind(R.id.tv_version_update)
    TextView tvVersionUpdate;
    @Bind(R.id.rl_version_update)
    RelativeLayout rlVersionUpdate;

    /**
     * Held so that a new call can cancel the previous request and so that the lifecycle methods
     * can cancel whatever is still in flight.
     */
    private MyInfoRequest myInfoRequest;
    private UpdateUserInfoRequest updateUserInfoRequest;

    /**
     * Set only by a successful portrait request and passed on to PersonalActivity; it stays null
     * until that request succeeds.
     */
    private String portraitUrl;

    /**
     * Takes no arguments. The fragment reads everything it needs from the logged-in user rather
     * than from a Bundle.
     */
    public static Fragment newInstance() {
        return new NewMineFragment();
    }

    /**
     * Inflating with a null parent means layout_ attributes on the layout's root are not resolved
     * against container. Binding right after inflation makes every bound field usable before
     * onViewCreated runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_new, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Role views are set once per created view, before the portrait request. The summary is not
     * requested here, because onResume does that.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateRoleViews();

        requestUserPortrait();
    }

    /**
     * Works only from the cached login user, with no network call. Rows are only ever moved to
     * GONE here and never back to VISIBLE, so a row hidden once stays hidden for this view.
     */
    private void updateRoleViews() {
        tvPhoneNumber.setText(LoginUserData.getLoginUser().getMobile());
        // The name line shows the company name for USERTYPEBOSS, SUPER_ADMINISTRATOR and
        // FRANCHISEE, getName for the other listed statuses, and getUserName for any status not
        // listed. EMPLOYEE hides nothing. For example, SALE removes the deal base, transfer,
        // approval, team, user and class rows, leaving commission, refund, help, setting and
        // version update.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
            case SUPER_ADMINISTRATOR:
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                tvName.setText(LoginUserData.getLoginUser().getCompanyName());
                break;
            // FRANCHISEE removes the most rows: everything except deal base, help, setting and
            // version update.
            case FRANCHISEE:
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlTransferRecord.setVisibility(View.GONE);
                viewTransferRecord.setVisibility(View.GONE);
                rlApproval.setVisibility(View.GONE);
                viewApproval.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                tvName.setText(LoginUserData.getLoginUser().getCompanyName());
                break;
            case USERTYPEMAINTENANCE:
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case SALE:
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);
                rlTransferRecord.setVisibility(View.GONE);
                viewTransferRecord.setVisibility(View.GONE);
                rlApproval.setVisibility(View.GONE);
                viewApproval.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case ADMIN_MANAGER:
            case FINANCIAL:
                rlReferenceDealBase.setVisibility(View.GONE);
                viewReferenceDealBase.setVisibility(View.GONE);
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case APPROVAL:
                rlReferenceCommission.setVisibility(View.GONE);
                viewReferenceCommission.setVisibility(View.GONE);
                rlRefundRecord.setVisibility(View.GONE);
                viewRefundRecord.setVisibility(View.GONE);
                rlTeamManagement.setVisibility(View.GONE);
                viewTeamManagement.setVisibility(View.GONE);
                rlUserManagement.setVisibility(View.GONE);
                viewUserManagement.setVisibility(View.GONE);
                rlSetClass.setVisibility(View.GONE);
                viewSetClass.setVisibility(View.GONE);
                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            case EMPLOYEE:
                tvName.setText(LoginUserData.getLoginUser().getName());
                break;
            default:
                tvName.setText(LoginUserData.getLoginUser().getUserName());
                break;
        }
        // Runs for every status, after the switch. The version name from SystemUtils fills the
        // format argument of the version_update string.
        tvVersionUpdate.setText(getString(R.string.version_update, SystemUtils.getVersionName(getActivity())));
    }

    /**
     * Started for a result. An OK result under this request code makes onActivityResult finish the
     * host activity.
     */
    private void openUserInfo() {
        startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), UserInfoActivity.REQUEST_CODE);
    }

    private void openMyApproval() {
        startActivity(new Intent(getActivity(), MyApprovalActivity.class));
    }

    /**
     * enterType is a string extra with value "1", not an int.
     */
    private void openClassList() {
        startActivity(new Intent(getActivity(), ClassListActivity.class).putExtra("enterType", "1"));
    }

    private void openTeamManagement() {
        startActivity(new Intent(getActivity(), TeamManagementActivity.class));
    }

    /**
     * Only USERTYPEBOSS sends status "1". SUPER_ADMINISTRATOR, FRANCHISEE and every other status
     * send "0", so the last two branches produce the same intent.
     */
    private void openUserList() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                Intent intent = new Intent(getActivity(), UserListActivity.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                break;
            case SUPER_ADMINISTRATOR:
            case FRANCHISEE:
                Intent franchiseeIntent = new Intent(getActivity(), UserListActivity.class);
                franchiseeIntent.putExtra("status", "0");
                startActivity(franchiseeIntent);
                break;
            default:
                Intent defaultIntent = new Intent(getActivity(), UserListActivity.class);
                defaultIntent.putExtra("status", "0");
                startActivity(defaultIntent);
                break;
        }
    }

    private void openReferenceCommission() {
        startActivity(new Intent(getActivity(), ReferenceCommissionActivity.class));
    }

    private void openRefundCustomer() {
        startActivity(new Intent(getActivity(), RefundCustomerActivity.class));
    }

    /**
     * needApproved is sent as a boolean false.
     */
    private void openTransferList() {
        Intent intent = new Intent(getActivity(), TransferListActivity.class);
        intent.putExtra("needApproved", false);
        startActivity(intent);
    }

    /**
     * Every listed status opens the same ranking screen. A status not named here, such as
     * EMPLOYEE, matches no case, so the rank tap opens nothing for it.
     */
    private void openMyRanking() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            case SUPER_ADMINISTRATOR:
            case FRANCHISEE:
            case SALE:
            case ADMIN_MANAGER:
            case FINANCIAL:
            case APPROVAL:
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), MyRankingActivity.class));
                break;
        }
    }

    private void openDealBaseReference() {
        startActivity(new Intent(getActivity(), DealBaseReferenceActivity.class));
    }

    /**
     * Cancels any request still held before creating a new one, so overlapping calls from onResume
     * and setUserVisibleHint leave a single request in the field. The callback reads the login
     * user's status again when it arrives, not the status at send time.
     */
    private void requestMyInfo() {
        if (myInfoRequest != null) {
            myInfoRequest.cancel();
        }
        myInfoRequest = new MyInfoRequest(new DataCallback<Envelope<MyInfoData>>() {
            @Override
            public void onSuccess(Envelope<MyInfoData> data) {
                // Views change only when the envelope reports success and the views are bound.
                // onError is empty, so on failure the previous summary stays on screen.
                if (data.isSuccess() && rlMyself != null) {
                    MyInfoData myInfoData = data.data;
                    // Per-status summary. SALE is the only status shown its real total price and
                    // rank. USERTYPEBOSS, FRANCHISEE, ADMIN_MANAGER, FINANCIAL, APPROVAL and
                    // USERTYPEMAINTENANCE see the contract label followed by a formatted "0" and
                    // the no-rank text. SUPER_ADMINISTRATOR gets an empty price line. Every shown
                    // case sets the commission text; any other status hides the whole block.
                    switch (LoginUserData.getLoginUser().userStatus()) {
                        case USERTYPEBOSS:
                            String totalPrice = getString(R.string.contract_price) + MoneyUtils.formatYuan("0");
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText(totalPrice);
                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(myInfoData.getCommissionPrice()));
                            tvMyRank.setText(getString(R.string.my_rank_none));
                            break;
                        case SUPER_ADMINISTRATOR:
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText("");
                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(myInfoData.getCommissionPrice()));
                            tvMyRank.setText(getString(R.string.my_rank_none));
                            break;
                        case FRANCHISEE:
                            String totalPriceInfo = getString(R.string.contract_price) + MoneyUtils.formatYuan("0");
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText(totalPriceInfo);
                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(myInfoData.getCommissionPrice()));
                            tvMyRank.setText(getString(R.string.my_rank_none));
                            break;
                        case SALE:
                            // For SALE, getTotalPrice is formatted by MoneyUtils.formatYuan and
                            // appended to the contract_price label. getMyRank().getRank() fills
                            // the my_rank format argument, so a rank of 3 is inserted into that
                            // string as its argument.
                            String totalPriceBoss = getString(R.string.contract_price) + MoneyUtils.formatYuan(myInfoData.getTotalPrice());
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText(totalPriceBoss);
                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(myInfoData.getCommissionPrice()));
                            tvMyRank.setText(getString(R.string.my_rank, myInfoData.getMyRank().getRank()));
                            break;
                        case ADMIN_MANAGER:
                        case FINANCIAL:
                        case APPROVAL:
                            String totalPriceAdmin = getString(R.string.contract_price) + MoneyUtils.formatYuan("0");
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText(totalPriceAdmin);
                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(myInfoData.getCommissionPrice()));
                            tvMyRank.setText(getString(R.string.my_rank_none));
                            break;
                        case USERTYPEMAINTENANCE:
                            String totalPriceCz = getString(R.string.contract_price) + MoneyUtils.formatYuan("0");
                            rlMyself.setVisibility(View.VISIBLE);
                            tvContractPrice.setText(totalPriceCz);
                            tvReferenceCommission.setText(MoneyUtils.addYuanSign(myInfoData.getCommissionPrice()));
                            tvMyRank.setText(getString(R.string.my_rank_none));
                            break;
                        default:
                            rlMyself.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        // uid comes from getId here, while requestUserPortrait sends getUid. level is set for
        // every status whose value is not "7"; for that one status the params object leaves level
        // unset.
        MyInfoParamsData paramsData = new MyInfoParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            paramsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Gson turns the params object into a JSON string, which is handed to the request before
        // execute starts it.
        String params = new Gson().toJson(paramsData);
        myInfoRequest.setParams(params);
        myInfoRequest.execute(null);
    }

    /**
     * Sends only the user's uid and reads the portrait URL from the returned user data. It runs
     * once when the view is created and again after PersonalActivity returns OK, so a changed
     * photo shows.
     */
    private void requestUserPortrait() {
        if (updateUserInfoRequest != null) {
            updateUserInfoRequest.cancel();
        }
        updateUserInfoRequest = new UpdateUserInfoRequest(new DataCallback<Envelope<LoginUserData>>() {
            @Override
            public void onSuccess(Envelope<LoginUserData> data) {
                if (data.isSuccess()) {
                    LoginUserData userData = data.data;
                    portraitUrl = userData.getPortrait();
                    // Shows the image cropped to a circle, with the same default head drawable
                    // passed in both drawable slots. ivHead is used without a null check, and
                    // onDestroyView cancels this request before it unbinds the views.
                    ImageUtils.getInstance().displayWithStyle(getActivity(),portraitUrl, ivHead, ImageUtils.DisplayType.CIRCLE, R.drawable.default_user_head_portrait_icon, R.drawable.default_user_head_portrait_icon);
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        UpdateUserInfoParamsData paramsData = new UpdateUserInfoParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getUid());
        String params = new Gson().toJson(paramsData);
        updateUserInfoRequest.setParams(params);
        updateUserInfoRequest.execute(null);
    }

    /**
     * Only RESULT_OK is acted on. An OK from the user-info screen closes the host activity, an OK
     * from PersonalActivity re-fetches the portrait, and any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UserInfoActivity.REQUEST_CODE:
                    getActivity().finish();
                    break;
                case PersonalActivity.REQUEST_CODE:
                    requestUserPortrait();
                    break;
            }
        }
    }

    /**
     * Runs the summary request on every resume, so returning from any screen opened here refreshes
     * the totals.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestMyInfo();
    }

    /**
     * The info request is cancelled here, not in onDestroyView. Between the two calls its callback
     * may still arrive, and the rlMyself check in onSuccess keeps it from touching unbound views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myInfoRequest != null) {
            myInfoRequest.cancel();
        }
    }

    /**
     * The portrait request is cancelled before ButterKnife.unbind, after which every bound field
     * is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updateUserInfoRequest != null) {
            updateUserInfoRequest.cancel();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Also refreshes the summary when the fragment becomes the visible page. This can be called
     * before the view exists, which the rlMyself check covers. Together with onResume it can
     * trigger two calls, where the second cancels the first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestMyInfo();
        }
    }

    /**
     * The listed ids must match the listeners set in the binder. Each branch below handles one id,
     * except that ly_personnel and tv_personnel share a branch; a click from an id with no case
     * falls out of the switch without effect.
     */
    @OnClick({R.id.tv_customer_list, R.id.tv_contract_list, R.id.tv_remit_list, R.id.rl_reference_deal_base, R.id.rl_transfer_record, R.id.rl_approval, R.id.rl_reference_commission, R.id.rl_refund_record, R.id.rl_team_management, R.id.rl_user_management, R.id.rl_set_class, R.id.rl_help, R.id.rl_setting, R.id.rl_version_update, R.id.ly_personnel, R.id.tv_personnel, R.id.tv_my_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_list:
                openCustomerList();
                break;
            case R.id.tv_contract_list:
                openContractList();
                break;
            case R.id.tv_remit_list:
                openRemitRecordList();
                break;
            case R.id.rl_reference_deal_base:
                openDealBaseReference();
                break;
            case R.id.rl_transfer_record:
                openTransferList();
                break;
            case R.id.rl_approval:
                openMyApproval();
                break;
            case R.id.rl_reference_commission:
                openReferenceCommission();
                break;
            case R.id.rl_refund_record:
                openRefundCustomer();
                break;
            case R.id.rl_team_management:
                openTeamManagement();
                break;
            case R.id.rl_user_management:
                openUserList();
                break;
            case R.id.rl_set_class:
                openClassList();
                break;
            case R.id.rl_help:
                // Help opens the web view with the help string as its title and a fixed URL.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.help));
                intent.putExtra("url", "http://help.example");
                startActivity(intent);
                break;
            case R.id.rl_setting:
                openUserInfo();
                break;
            case R.id.rl_version_update:
                // Reads the locally stored Config. When it is absent or does not flag an update, a
                // toast saying the app is already the latest version is shown instead of starting
                // the update check.
                Config config = Config.getLocalConfig();
                if (config != null && config.isNeedUpdate()) {
                    UpdateUtils.checkUpdate(getActivity());
                } else {
                    ToastUtils.showToast("已是最新版本");
                }
                break;
            case R.id.ly_personnel:
            case R.id.tv_personnel:
                // portraitUrl is sent as the photo extra and is null if the portrait request has
                // not yet succeeded. The result comes back under PersonalActivity.REQUEST_CODE and
                // triggers a portrait refresh.
                startActivityForResult(new Intent(getActivity(), PersonalActivity.class).putExtra("photo", portraitUrl), PersonalActivity.REQUEST_CODE);
                break;
            case R.id.tv_my_rank:
                openMyRanking();
                break;
        }
    }

    /**
     * Sends empty strings as the status and time-range filters, with enterType "service".
     */
    private void openCustomerList() {
        Intent intent = new Intent(getActivity(), NewCustomerListActivity.class);
        intent.putExtra("customer_status", "");
        intent.putExtra("start_time", "");
        intent.putExtra("end_time", "");
        intent.putExtra("enterType", "service");
        startActivity(intent);
    }

    /**
     * Empty customerId, contractStatus and enterType extras are passed.
     */
    private void openContractList() {
        startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class).putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
    }

    /**
     * Uses the same empty customerId and contractStatus extras as the contract list, but without
     * enterType.
     */
    private void openRemitRecordList() {
        startActivity(new Intent(getActivity(), RemitRecordListActivity.class).putExtra("customerId", "").putExtra("contractStatus", ""));
    }
}
