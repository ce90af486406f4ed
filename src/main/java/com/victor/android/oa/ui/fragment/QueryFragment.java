/*
 * Builds a grid of query tiles whose titles and icons depend on the logged-in user's level and
 * role, and sends each tap to a screen or to a no-permission toast. onCreateView inflates the
 * layout and binds gvQuery, then onViewCreate calls initData, which picks a string array and a
 * matching drawable array before setGridData pairs them index by index into HomePageData items for
 * GridHomePageAdapter. onItemClick reads the tapped item's type and calls one of the query
 * methods. Most of those switch on the user's role again, so the tiles shown and the screens
 * allowed are chosen separately. The bound view is released in onDestroyView.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.model.HomePageData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.activity.CallbackListActivity;
import com.victor.android.oa.ui.activity.CommissionListActivity;
import com.victor.android.oa.ui.activity.ComplaintListTypeActivity;
import com.victor.android.oa.ui.activity.ConsumptionRecordActivity;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.CustomerListActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.activity.LifeQueryActivity;
import com.victor.android.oa.ui.activity.ProductActivity;
import com.victor.android.oa.ui.activity.RebatesListActivity;
import com.victor.android.oa.ui.activity.RefundListActivity;
import com.victor.android.oa.ui.activity.RemitRecordListActivity;
import com.victor.android.oa.ui.activity.ServiceOfMeActivity;
import com.victor.android.oa.ui.activity.SignTypeActivity;
import com.victor.android.oa.ui.activity.VisitListActivity;
import com.victor.android.oa.ui.adapter.GridHomePageAdapter;

import java.util.ArrayList;

public class QueryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Items backing the grid, in the same order as titles; onItemClick indexes this list by grid
     * position, so its order must match what the adapter displays.
     */
    private ArrayList<HomePageData> homePageDataArrayList;

    /**
     * Created in setGridData over homePageDataArrayList, so the adapter and onItemClick read the
     * same list.
     */
    private GridHomePageAdapter gridHomePageAdapter;

    /**
     * Set by ButterKnife in onCreateView and nulled by the unbind in onDestroyView, so it is only
     * usable while the view exists.
     */
    @Bind(R.id.gv_query)
    GridView gvQuery;

    /**
     * Tile labels from a string-array resource chosen in initData by level and role; setGridData
     * reads images at the same index as each title.
     */
    private String[] titles;
    /**
     * Drawable ids parallel to titles; it needs at least titles.length entries or setGridData runs
     * past its end.
     */
    private int[] images;

    /**
     * Creates the fragment without arguments; all setup comes from the logged-in user when the
     * view is built.
     */
    public static Fragment newInstance() {
        return new QueryFragment();
    }

    /**
     * Inflates with no parent and binds at once, because initData uses gvQuery and must not run
     * before this binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_query, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        // The grid is rebuilt each time the view is created, reading the current login user then.
        initData();
    }

    /**
     * Chooses titles and images from the user's level first and, only at level "0", from the role.
     * For example, level "1" gets query1 with 13 icons whatever the role, while level "0" with
     * FINANCIAL gets query2 with 8 icons.
     */
    private void initData() {
        homePageDataArrayList = new ArrayList<>();
        // getLoginUser() and its level must be non-null here, or equals throws a
        // NullPointerException; any level other than "0" takes the general list.
        if (!LoginUserData.getLoginUser().getLevel().equals("0")) {
            titles = ResourceUtils.getStringArray(R.array.query1);

            images = new int[]{R.drawable.pain_query_product2, R.drawable.pain_query_customer2,
                    R.drawable.pain_query_consumption2, R.drawable.pain_query_commission2,
                    R.drawable.pain_query_contract2, R.drawable.pain_query_enroll2,
                    R.drawable.pain_query_callback2, R.drawable.pain_query_visit2,
                    R.drawable.pain_query_rebates2, R.drawable.pain_query_refund2,
                    R.drawable.pain_query_signin2, R.drawable.pain_query_complaint2, R.drawable.pain_query_life2};
        } else {
            // Roles not named below fall to the default list, which is the same one used for a
            // non-"0" level.
            switch (LoginUserData.getLoginUser().userStatus()) {
                // 13 icons: a meeting tile replaces the rebates tile.
                case SALE:
                    titles = ResourceUtils.getStringArray(R.array.query4);

                    images = new int[]{R.drawable.pain_query_product2, R.drawable.pain_query_customer2,
                            R.drawable.pain_query_consumption2, R.drawable.pain_query_commission2,
                            R.drawable.pain_query_contract2, R.drawable.pain_query_enroll2,
                            R.drawable.pain_query_callback2, R.drawable.pain_query_visit2,
                            R.drawable.pain_query_refund2, R.drawable.pain_query_meeting2,
                            R.drawable.pain_query_signin2, R.drawable.pain_query_complaint2, R.drawable.pain_query_life2};
                    break;
                // The shortest list, 8 icons, with no commission, contract, enroll, callback or
                // visit tiles.
                case FINANCIAL:
                    titles = ResourceUtils.getStringArray(R.array.query2);

                    images = new int[]{R.drawable.pain_query_product2, R.drawable.pain_query_customer2,
                            R.drawable.pain_query_consumption2, R.drawable.pain_query_rebates2,
                            R.drawable.pain_query_refund2, R.drawable.pain_query_signin2,
                            R.drawable.pain_query_complaint2, R.drawable.pain_query_life2};
                    break;
                // Falls through, so both roles share query3 and its 14 icons, which include both
                // rebates and meeting.
                case USERTYPEMAINTENANCE:
                case USERTYPEBOSS:
                    titles = ResourceUtils.getStringArray(R.array.query3);

                    images = new int[]{R.drawable.pain_query_product2, R.drawable.pain_query_customer2,
                            R.drawable.pain_query_consumption2, R.drawable.pain_query_commission2,
                            R.drawable.pain_query_contract2, R.drawable.pain_query_enroll2,
                            R.drawable.pain_query_callback2, R.drawable.pain_query_visit2,
                            R.drawable.pain_query_rebates2, R.drawable.pain_query_refund2, R.drawable.pain_query_meeting2,
                            R.drawable.pain_query_signin2, R.drawable.pain_query_complaint2, R.drawable.pain_query_life2};
                    break;
                default:
                    titles = ResourceUtils.getStringArray(R.array.query1);

                    images = new int[]{R.drawable.pain_query_product2, R.drawable.pain_query_customer2,
                            R.drawable.pain_query_consumption2, R.drawable.pain_query_commission2,
                            R.drawable.pain_query_contract2, R.drawable.pain_query_enroll2,
                            R.drawable.pain_query_callback2, R.drawable.pain_query_visit2,
                            R.drawable.pain_query_rebates2, R.drawable.pain_query_refund2,
                            R.drawable.pain_query_signin2, R.drawable.pain_query_complaint2, R.drawable.pain_query_life2};
                    break;
            }
        }
        // Runs only after both arrays are set, since setGridData reads them by index.
        setGridData();
    }

    /**
     * Registers this fragment as the click listener, then appends one HomePageData per title. It
     * relies on initData having just replaced the list; otherwise the items would be added twice.
     */
    private void setGridData() {
        // 设置数据
        gvQuery.setOnItemClickListener(this);
        // The count comes from titles alone: if images is shorter this throws
        // ArrayIndexOutOfBoundsException, and any extra images are ignored. With query2, the
        // string array must hold 8 entries to match the FINANCIAL icons.
        for (int i = 0; i < titles.length; i++) {
            HomePageData pageData = new HomePageData();
            pageData.setTitle(titles[i]);
            pageData.setImage(images[i]);
            homePageDataArrayList.add(pageData);
        }

        // getActivity() must be non-null, so this only works while the fragment is attached.
        gridHomePageAdapter = new GridHomePageAdapter(getActivity(), homePageDataArrayList);
        gvQuery.setAdapter(gridHomePageAdapter);
    }

    /**
     * 客户资料
     */
    private void queryCustomer() {
        // No role check: every user who reaches this tile opens the screen.
        startActivity(new Intent(getActivity(), ServiceOfMeActivity.class));
    }

    /**
     * 合同
     */
    private void queryContract() {
        // Every named role opens the same screen with three empty-string extras, so the receiver
        // gets "" rather than a missing value; only roles not listed get the toast.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            case FINANCIAL:
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", "").putExtra("enterType", ""));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 回款
     */
    private void queryPayment() {
        // Same pattern as queryContract with two empty extras: each named role is allowed and any
        // other role is refused.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            case FINANCIAL:
                startActivity(new Intent(getActivity(), RemitRecordListActivity.class)
                        .putExtra("customerId", "").putExtra("contractStatus", ""));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 课程
     */
    private void queryProduct() {
        // FINANCIAL is refused explicitly even though its tile list includes product, so tapping
        // that tile shows the toast.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            case FINANCIAL:
                makeToast(getString(R.string.no_permit));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), ProductActivity.class));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 提成
     */
    private void queryCommission() {
        // SALE is refused; the other named roles open the list with needApproved set to false as a
        // boolean extra.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                makeToast(getString(R.string.no_permit));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            case FINANCIAL://财务
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), CommissionListActivity.class).putExtra("needApproved", false));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 返点
     */
    private void queryRebates() {
        // Both SALE and USERTYPEBOSS are refused here, although the USERTYPEBOSS tile list
        // includes rebates.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                makeToast(getString(R.string.no_permit));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), RebatesListActivity.class).putExtra("needApproved", false));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), RebatesListActivity.class).putExtra("needApproved", false));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), RebatesListActivity.class).putExtra("needApproved", false));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), RebatesListActivity.class).putExtra("needApproved", false));
                break;
            case FINANCIAL://财务
                startActivity(new Intent(getActivity(), RebatesListActivity.class).putExtra("needApproved", false));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), RebatesListActivity.class).putExtra("needApproved", false));
                break;
            case USERTYPEBOSS:
                makeToast(getString(R.string.no_permit));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 退费
     */
    private void queryRefund() {
        // Every named role, FINANCIAL included, opens the refund list with needApproved false;
        // only unlisted roles are refused.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case FINANCIAL://财务
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), RefundListActivity.class).putExtra("needApproved", false));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 消课
     */
    private void queryConsumption() {
        // FINANCIAL is refused although its tile list includes consumption; the other named roles
        // open the record screen.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));

                break;
            case FINANCIAL://财务
                makeToast(getString(R.string.no_permit));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));

                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), ConsumptionRecordActivity.class));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 报名
     */
    private void queryEnroll() {
        // FINANCIAL is refused; its tile list has no enroll tile, so that case is reached only if
        // the lists change.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), EnrollListActivity.class));
                break;
            case FINANCIAL:
                makeToast(getString(R.string.no_permit));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 回访
     */
    private void queryVisit() {
        // Same rule as queryEnroll: all named roles except FINANCIAL may open the visit list.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case FINANCIAL:
                makeToast(getString(R.string.no_permit));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 到访和沟通
     */
    private void queryCallback() {
        // Same rule as queryEnroll and queryVisit: FINANCIAL and unlisted roles get the toast.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SALE:
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case SUPER_ADMINISTRATOR://总监
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case ADMIN_MANAGER://总经理
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case FRANCHISEE://副总
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case APPROVAL://市场部
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), CallbackListActivity.class));
                break;
            case FINANCIAL:
                makeToast(getString(R.string.no_permit));
                break;
            default:
                makeToast(getString(R.string.no_permit));
                break;
        }
    }

    /**
     * 生活服务
     */
    private void queryLife() {
        // Unlike the other checks, this uses the level and the raw status string, not the role
        // enum. Level "0" with status "7" opens the screen; level "1" with any status gets the
        // toast. getUserStatus() must be non-null.
        if (LoginUserData.getLoginUser().getLevel().equals("0")) {
            if (LoginUserData.getLoginUser().getUserStatus().equals("3") ||
                    LoginUserData.getLoginUser().getUserStatus().equals("7") ||
                    LoginUserData.getLoginUser().getUserStatus().equals("8")) {
                startActivity(new Intent(getActivity(), LifeQueryActivity.class));
            } else {
                makeToast(getString(R.string.no_permit));
            }
        } else {
            makeToast(getString(R.string.no_permit));
        }
    }

    /**
     * 投诉
     */
    private void queryComplaint() {
        // No role check; each user who taps the complaint tile opens the type list.
        startActivity(new Intent(getActivity(), ComplaintListTypeActivity.class));
    }

    /**
     * 签到
     */
    private void querySignIn() {
        // No role check; each user who taps the sign-in tile opens the sign-in type screen.
        startActivity(new Intent(getActivity(), SignTypeActivity.class));
    }

    /**
     * Nothing extra to release here; the view binding is cleared in onDestroyView.
     */
    @Override
    public void whenDestroy() {

    }

    @Override
    public void onDestroyView() {
        // After this unbind gvQuery is null, so no view work may follow until onCreateView binds
        // it again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the same list the adapter was built from, so it always falls inside
        // it.
        HomePageData pageData = homePageDataArrayList.get(i);
        // The switch has no default, so a type not listed below does nothing when tapped.
        switch (pageData.types()) {
            case QUERY_REGISTER://报名
                queryEnroll();
                break;
            case QUERY_CUSTOMER://客户资料
                queryCustomer();
                break;
            case QUERY_CLASSES://课程
                queryProduct();
                break;
            case QUERY_CONTRACT://合同
                queryContract();
                break;
            case QUERY_VISIT://回访
                queryVisit();
                break;
            // The meeting and user-query tiles always show the no-permission toast, whatever the
            // role.
            case QUERY_MEETING://会议
                makeToast(getString(R.string.no_permit));
                break;
            case QUERY_PAYMENT://回款
                queryPayment();
                break;
            case QUERY_CALLBACK://到访和沟通
                queryCallback();
                break;
            case QUERY_USER://人员查询
                makeToast(getString(R.string.no_permit));
                break;
            case QUERY_CONSUMPTION://消课
                queryConsumption();
                break;
            case QUERY_COMMISSION://提成
                queryCommission();
                break;
            case QUERY_REBATES://返点
                queryRebates();
                break;
            case QUERY_REFUND://退费
                queryRefund();
                break;
            case QUERY_LIFE://生活服务
                queryLife();
                break;
            case QUERY_COMPLAINT://投诉
                queryComplaint();
                break;
            case SIGN_IN://签到
                querySignIn();
                break;
            case RELATION_SHIP://客户关系
                queryRelationship();
                break;
        }
    }

    /**
     * 客户关系
     */
    private void queryRelationship() {
        // No role check. The customer list opens with empty status and time filters, an enterType
        // of "queryRelationship" and a firstEnter marker, so that screen can tell this entry point
        // apart.
        startActivity(new Intent(getActivity(), CustomerListActivity.class).putExtra("customer_status", "").
                putExtra("start_time", "").putExtra("end_time", "").putExtra("enterType", "queryRelationship")
                .putExtra("firstEnter", "firstEnter"));
    }
}
