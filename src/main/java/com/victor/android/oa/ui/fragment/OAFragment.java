/*
 * Builds the OA home tab: a header with the user's name, three shortcut rows for approvals, leave
 * and business trips, and a grid of feature tiles. The tiles shown depend on the logged-in user's
 * status and pid, read from LoginUserData. Grid taps go through onItemClick, and header taps
 * through onClick, to small methods that start an activity or show a "not ready" toast. Each time
 * the tab resumes or becomes visible, updateUserInfo fetches the user again, saves it and
 * refreshes the rest-days text. whenDestroy cancels that request if one exists.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.UpdateUserInfoRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.HomePageData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.UpdateUserInfoParamsData;
import com.victor.android.oa.ui.activity.AddressBookActivity;
import com.victor.android.oa.ui.activity.OAAccountTypeActivity;
import com.victor.android.oa.ui.activity.OAApplicationActivity;
import com.victor.android.oa.ui.activity.OAApprovalActivity;
import com.victor.android.oa.ui.activity.OAApprovalForMeActivity;
import com.victor.android.oa.ui.activity.OABusinessTripTypeActivity;
import com.victor.android.oa.ui.activity.OAClockActivity;
import com.victor.android.oa.ui.activity.OALeaveTypeActivity;
import com.victor.android.oa.ui.activity.OANewsListActivity;
import com.victor.android.oa.ui.activity.OAOvertimeActivity;
import com.victor.android.oa.ui.activity.OAPerformanceActivity;
import com.victor.android.oa.ui.adapter.GridOAPageAdapter;
import com.victor.android.oa.ui.widget.OAGridView;

import java.util.ArrayList;

public class OAFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_user)
    TextView tvUser;

    @Bind(R.id.ll_approve)
    LinearLayout llApprove;             // 审批

    @Bind(R.id.ll_leave)
    LinearLayout llLeave;               // 请假

    @Bind(R.id.ll_business_travel)
    LinearLayout llBusinessTravel;      // 出差

    @Bind(R.id.gv_oa)
    OAGridView gvOa;

    @Bind(R.id.tv_overtime_days)
    TextView tvOvertimeDays;

    @Bind(R.id.tv_rest_days)
    TextView tvRestDays;

    /**
     * Backs the grid adapter; onItemClick reads tiles from it by position, so it must stay in the
     * same order as the grid.
     */
    private ArrayList<HomePageData> homePageDataArrayList;
    private GridOAPageAdapter gridOAPageAdapter;

    /**
     * Parallel arrays filled in initData: entry i of each makes tile i, so images needs at least
     * titles.length entries.
     */
    private String[] titles;
    private int[] images;

    /**
     * Held only so whenDestroy can cancel it; each updateUserInfo call replaces it with a new
     * request.
     */
    private UpdateUserInfoRequest updateUserInfoRequest;

    public static Fragment newInstance() {
        return new OAFragment();
    }

    /**
     * Views are bound here, before onViewCreate runs initData, which uses the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_oa, null);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        llApprove.setOnClickListener(this);
        llLeave.setOnClickListener(this);
        llBusinessTravel.setOnClickListener(this);

        // 设置头部用户名
        if (TextUtils.isEmpty(LoginUserData.getLoginUser().getName())) {
            // When the user has no name, the company name goes into the same greeting format.
            tvUser.setText(getString(R.string.fragment_oa_user_name, LoginUserData.getLoginUser().getCompanyName()));
        } else {
            tvUser.setText(getString(R.string.fragment_oa_user_name, LoginUserData.getLoginUser().getName()));
        }

        // 设置GridView内容
        homePageDataArrayList = new ArrayList<>();

        // Picks the tile set: super administrators get one title array with six icons, and every
        // other status falls to the pid test below.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:  // 超级管理员
                titles = ResourceUtils.getStringArray(R.array.oa_titles_boss);
                images = new int[]{
                        R.drawable.icon_my_approval_pressed,
                        R.drawable.icon_objective,
                        R.drawable.icon_oa_account,
                        R.drawable.icon_oa_address,
                        R.drawable.icon_oa_current,
                        R.drawable.icon_oa_message,
                };
                break;

            default:

                // An empty pid counts as 0, so it takes the same branch as pid 1.
                int pid = 0;

                if (!TextUtils.isEmpty(LoginUserData.getLoginUser().getPid())){
                    pid = Integer.parseInt(LoginUserData.getLoginUser().getPid());
                }

                // For example, pid "1" with status EMPLOYEE gets the rank_4_8 titles, while pid
                // "3", or any franchisee, gets rank_4_9. Both branches use the same seven icons;
                // only the title array differs. toNews repeats this test.
                if (pid <= 1 && LoginUserData.getLoginUser().userStatus() != LoginUserData.UserStatus.FRANCHISEE) {
                    titles = ResourceUtils.getStringArray(R.array.oa_titles_rank_4_8);

                    images = new int[]{
                            R.drawable.icon_my_approval_pressed,
                            R.drawable.icon_timeline_account_book_pressed,
                            R.drawable.icon_objective,
                            R.drawable.icon_oa_account,
                            R.drawable.icon_oa_address,
                            R.drawable.icon_oa_current,
                            R.drawable.icon_oa_message,
                    };
                } else {
                    titles = ResourceUtils.getStringArray(R.array.oa_titles_rank_4_9);

                    images = new int[]{
                            R.drawable.icon_my_approval_pressed,
                            R.drawable.icon_timeline_account_book_pressed,
                            R.drawable.icon_objective,
                            R.drawable.icon_oa_account,
                            R.drawable.icon_oa_address,
                            R.drawable.icon_oa_current,
                            R.drawable.icon_oa_message,
                    };
                }

                break;
        }

        // Runs after the switch, because setGridData reads titles and images, which every case
        // above sets.
        setGridData();

    }

    /**
     * Turns each title and the image at the same index into a HomePageData, in array order, and
     * then gives the finished list to a new adapter.
     */
    private void setGridData() {
        gvOa.setOnItemClickListener(this);

        // Loops over titles, not images, so surplus icons are ignored; fewer icons than titles
        // would overrun images.
        for (int i = 0; i < titles.length; i++) {
            HomePageData homePageData = new HomePageData();
            homePageData.setTitle(titles[i]);
            homePageData.setImage(images[i]);
            homePageDataArrayList.add(homePageData);
        }

        gridOAPageAdapter = new GridOAPageAdapter(getActivity(), homePageDataArrayList);
        gvOa.setAdapter(gridOAPageAdapter);
    }

    private void toApproval() {
        startActivity(new Intent(getActivity(), OAApprovalActivity.class));
    }

    private void toClock() {
        // Every listed staff status, shareholders and maintenance staff open the clock-in screen;
        // any other status, super administrators included, only gets the is_develop toast.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case EMPLOYEE:   // 员工
            case SALE:   // 销售
            case ADMIN_MANAGER:   // 店长
            case FINANCIAL:    // 财务
            case APPROVAL:   // 审批
                startActivity(new Intent(getActivity(), OAClockActivity.class));
                break;

            case USERTYPEBOSS:  // 股东
                startActivity(new Intent(getActivity(), OAClockActivity.class));
                break;

            case USERTYPEMAINTENANCE:  // 营修人员
                startActivity(new Intent(getActivity(), OAClockActivity.class));
                break;
            default:
                makeToast(getString(R.string.is_develop));
                break;
        }
    }

    private void toAccount() {
        startActivity(new Intent(getActivity(), OAAccountTypeActivity.class));
    }

    private void toApprovalForMe() {
        startActivity(new Intent(getActivity(), OAApprovalForMeActivity.class));
    }

    private void toLeave() {
        startActivity(new Intent(getActivity(), OALeaveTypeActivity.class));
    }

    private void toBusinessTrip() {
        startActivity(new Intent(getActivity(), OABusinessTripTypeActivity.class));
    }

    private void toPay() {
        makeToast(getString(R.string.is_develop));
    }

    private void toNews() {

        // Uses the same pid and franchisee test as initData, so the news list opens only for users
        // who were given the rank_4_8 titles; everyone else gets the toast.
        int pid = 0;
        if (!TextUtils.isEmpty(LoginUserData.getLoginUser().getPid())){
            pid = Integer.parseInt(LoginUserData.getLoginUser().getPid());
        }

        if (pid <= 1 && LoginUserData.getLoginUser().userStatus() != LoginUserData.UserStatus.FRANCHISEE) {
            startActivity(new Intent(this.getActivity(), OANewsListActivity.class));
        } else {
            makeToast(getString(R.string.is_develop));
        }
    }

    private void toOvertime() {
        startActivity(new Intent(getActivity(), OAOvertimeActivity.class));
    }

    /**
     * Builds the request with its callback first, then sets the JSON parameters and runs it. On a
     * successful envelope, the returned user is saved through saveUser and its days off fill
     * tvRestDays.
     */
    private void updateUserInfo() {
        updateUserInfoRequest = new UpdateUserInfoRequest(new DataCallback<Envelope<LoginUserData>>() {

            @Override
            public void onSuccess(Envelope<LoginUserData> loginUserDataEnvelope) {
                // An envelope that arrives but is not marked successful leaves the rest-days text
                // as it was.
                if (loginUserDataEnvelope.isSuccess()) {
                    LoginUserData loginUserData = loginUserDataEnvelope.data;

                    loginUserData.saveUser();
                    // An empty days-off value shows as "0.0天"; otherwise the raw string is shown
                    // with "天" appended, for example "2.5" becomes "2.5天".
                    if (TextUtils.isEmpty(loginUserData.getDaysOff())) {
                        tvRestDays.setText("0.0天");
                    } else {
                        tvRestDays.setText(loginUserData.getDaysOff() + "天");
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });

        // The only parameter is the user's id from getId(), turned into a JSON string by Gson.
        UpdateUserInfoParamsData params = new UpdateUserInfoParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        Gson parseJson = new Gson();
        String paramsJson = parseJson.toJson(params);
        updateUserInfoRequest.setParams(paramsJson);
        updateUserInfoRequest.execute(null);
    }

    /**
     * Refreshes the user data on every resume, so days off updated elsewhere show when the tab
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    /**
     * Cancels only the request held in the field, which is the one created most recently.
     */
    @Override
    public void whenDestroy() {
        if (updateUserInfoRequest != null) {
            updateUserInfoRequest.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The tapped tile's HomePageData, found by position, decides the action through types(); the
     * title array chosen in initData therefore decides which actions are reachable.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomePageData homePageData = homePageDataArrayList.get(position);

        switch (homePageData.types()) {

            case OA_APPROVAL: // 审批
                toApproval();
                break;

            case OA_NEWS: // 新闻
                toNews();
                break;

            case OA_CLOCK: // 考勤打卡
                toClock();
                break;

            case OA_REIMBURSEMENT:  // 报销
                toAccount();
                break;

            case OA_PAY: // 放款
                toPay();
                break;

            case OA_OVERTIME: // 加班
                toOvertime();
                break;

            case OA_OBJECTIVES: // 业绩
                toObjectives();
                break;


            case ADDRESS_BOOK:  // 通讯录
                toAddressBook();
                break;

            case OA_APPLICATION:
                toApplication();
                break;

            // Tile types with no case here do nothing when tapped.
            default:
                break;
        }
    }

    /**
     * Opens the shared address book screen in its plain "addressBook" mode, with the function name
     * it should call passed as an extra.
     */
    private void toAddressBook() {
        Intent intent = new Intent(getActivity(), AddressBookActivity.class);
        intent.putExtra(AddressBookActivity.ENTER_TYPE, "addressBook");
        intent.putExtra(AddressBookActivity.FUNC, "User.User.getAddressList");

        startActivity(intent);
    }

    private void toApplication() {
        startActivity(new Intent(getActivity(), OAApplicationActivity.class));
    }

    /**
     * Super administrators, shareholders and franchisees first pick a person in the address book,
     * opened in "objectives" mode with a different function name. Every other status goes straight
     * to its own performance page, with its uid and name.
     */
    private void toObjectives() {
        switch (LoginUserData.getLoginUser().userStatus()) {

            case SUPER_ADMINISTRATOR: // 超级管理员
            case USERTYPEBOSS: // 股东
            case FRANCHISEE: // 加盟商
                Intent intent = new Intent(getActivity(), AddressBookActivity.class);
                intent.putExtra(AddressBookActivity.ENTER_TYPE, "objectives");
                intent.putExtra(AddressBookActivity.FUNC, "User.User.getAddressListYeji");
                startActivity(intent);
                break;

            default:
                Intent intent2 = new Intent(getActivity(), OAPerformanceActivity.class);
                intent2.putExtra(OAPerformanceActivity.ENTER_TYPE, "sale");
                intent2.putExtra(OAPerformanceActivity.UID, LoginUserData.getLoginUser().getUid());
                intent2.putExtra(OAPerformanceActivity.NAME, LoginUserData.getLoginUser().getName());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Handles the three header rows registered in initData; clicks from any other view fall
     * through the switch unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_approve: // 审批
                toApprovalForMe();
                break;

            case R.id.ll_leave: // 请假
                toLeave();
                break;

            case R.id.ll_business_travel: // 出差
                toBusinessTrip();
                break;
        }
    }

    /**
     * Also refreshes when the fragment becomes the visible page, for example after a swipe in a
     * pager, where onResume may not fire again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateUserInfo();
        }
    }
}
