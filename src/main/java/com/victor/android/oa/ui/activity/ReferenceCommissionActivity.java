/*
 * Lists commissions for the logged-in user with a fixed contract status, a customer-name search
 * box and a side drawer of filters hosted by CommissionScreenFragment. The drawer's product
 * choices come from one product request, whose results become ScreenData name/id pairs. The chosen
 * filters return through onScreenListener into fields that getData reads. Search edits,
 * pull-to-refresh, filter changes and load-more all call getData, which shares the page counter,
 * commissionList and filter fields with its callback and also pushes the server's commission total
 * to the adapter. Tapping a row opens CommissionDetailsActivity for that commission.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.CommissionListRequest;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.CommissionData;
import com.victor.android.oa.model.CommissionListData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.CommissionParamsData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.ReferenceCommissionAdapter;
import com.victor.android.oa.ui.fragment.CommissionScreenFragment;
import com.victor.android.oa.ui.widget.OnCommissionScreenListener;

import java.util.ArrayList;

/**
 * @Description: 参考佣金页面
 */
public class ReferenceCommissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadMoreListener, OnCommissionScreenListener {
    private static final String USER_STATUS = "1,2,3";
    /**
     * Sent unchanged as the contract-status filter on every commission request built in getData.
     */
    private static final String CONTRACT_HAVE_APPROVED = "3";

    // 产品列表
    private ArrayList<ScreenData> productScreenList;
    /**
     * Filter values chosen in the drawer. Each is null when unset, so getData leaves it out of the
     * request.
     */
    private String commissionStatus;
    private String contractType;
    private String productId;
    private String customerName;// 通过客户名称筛选
    /**
     * The amount range is sent only when both bounds are non-empty; a single bound is dropped.
     */
    private String lowAmount;
    private String highAmount;
    /**
     * Holds the latest total from the server. It is still null when handed to the adapter
     * constructor, so later totals reach the adapter through setTotalAmount instead.
     */
    private String amount;//佣金总额

    // 当前页码
    private int page = 1;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ib_screen)
    ImageButton ivScreen;
    @Bind(R.id.swife_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.layout_screen)
    DrawerLayout drawerLayout;
    @Bind(R.id.fl_drawer_content)
    FrameLayout drawerContent;
    @Bind(R.id.commission_rv)
    RecyclerView rvCommission;
    @Bind(R.id.empty_view)
    TextView tvEmpty;

    private CommissionScreenFragment commissionScreenFragment;
    private CommissionListRequest commissionListRequest;
    private ProductListRequest productListRequest;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed by reference to the adapter. A trailing null marks the load-more placeholder.
     */
    private ArrayList<CommissionData> commissionList;
    private ReferenceCommissionAdapter referenceCommissionAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_reference_commission);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        toolbarTitle.setText(getString(R.string.rebates_refrence_commission));
        // The bound toolbar becomes the action bar and shows the up arrow without the home icon.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        ivScreen.setOnClickListener(this);

        swipeRefresh.setOnRefreshListener(this);
        commissionList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCommission.setHasFixedSize(true);
        rvCommission.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rvCommission.addItemDecoration(mDivider);

        // The adapter holds commissionList itself, so the changes getData makes appear after each
        // notify call.
        referenceCommissionAdapter = new ReferenceCommissionAdapter(this, rvCommission, commissionList, amount);
        rvCommission.setAdapter(referenceCommissionAdapter);
        referenceCommissionAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        // createScreenView must run before getProduct, because it creates productScreenList and
        // the fragment that getProduct's callback fills.
        createScreenView();
        getProduct();

        referenceCommissionAdapter.setOnItemClickListener(new ReferenceCommissionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CommissionData data, int position) {
                // The details screen receives the row position, the commission id and needApproved
                // set to false.
                Intent detailsIntent = new Intent(ReferenceCommissionActivity.this, CommissionDetailsActivity.class);
                detailsIntent.putExtra("position", position);
                detailsIntent.putExtra("commissionId", data.getId());
                detailsIntent.putExtra("needApproved", false);
                startActivity(detailsIntent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts at page 1 and replaces the list. Drawer filters stay applied,
                // because getData reads them from fields.
                customerName = editable.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * 初始化筛选框
     */
    private void createScreenView() {
        //设置布局宽度
        ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
        // The drawer is four fifths of the screen width, using integer division (for example, 1080
        // px gives 864 px), and full height.
        layoutParams.width = PhoneUtils.getScreenWidth() * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(layoutParams);

        productScreenList = new ArrayList<>();

        commissionScreenFragment = new CommissionScreenFragment();
        // The fragment is added to the drawer container, given isApproval as false, and takes this
        // activity as its listener, so applied filters come back through onScreenListener.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_drawer_content, commissionScreenFragment).commit();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isApproval", false);
        commissionScreenFragment.setArguments(bundle);
        commissionScreenFragment.setListener(this);
    }

    /**
     * 获取产品列表
     */
    private void getProduct() {
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> result) {
                // Each product becomes a ScreenData holding its name, with its id as the status,
                // and the whole list then goes to the fragment. A failed response or onError adds
                // nothing, which leaves the drawer's product list empty.
                if (result.isSuccess()) {
                    ArrayList<ProductData> productDatas = result.data;
                    for (int i = 0; i < productDatas.size(); i++) {
                        ScreenData screenData = new ScreenData();
                        screenData.setName(productDatas.get(i).getProductName());
                        screenData.setStatus(productDatas.get(i).getId());
                        productScreenList.add(screenData);
                    }
                    commissionScreenFragment.setProducts(productScreenList);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {

            }
        });
        // Only page 1, with offset 200, is requested; no further product pages are fetched.
        ProductListParamsData productListParamsData = new ProductListParamsData();
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);
        Gson gson = new Gson();
        String productListStr = gson.toJson(productListParamsData);
        productListRequest.setPayload(productListStr);
        productListRequest.execute(null);
    }

    /**
     * 获取佣金列表
     */
    private void getData(final boolean isLoadMore, String customerName) {
        commissionListRequest = new CommissionListRequest(new DataCallback<Envelope<CommissionListData>>() {
            @Override
            public void onSuccess(Envelope<CommissionListData> result) {
                // The spinner is stopped on every outcome, including the failure branches and
                // onError.
                swipeRefresh.setRefreshing(false);
                if (result.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<CommissionData> items = result.data.getCommissionDataArrayList();
                    // A load-more response drops the trailing placeholder added by onLoadMore. Any
                    // other response replaces all rows.
                    if (isLoadMore)
                        commissionList.remove(commissionList.size() - 1);
                    else
                        commissionList.clear();

                    // The total is replaced from every successful response, load-more pages
                    // included, and shown with a yuan sign added by MoneyUtils.
                    amount = result.data.getSumCommissionPrice();
                    referenceCommissionAdapter.setTotalAmount(MoneyUtils.addYuanSign(amount));
                    commissionList.addAll(items);
                    referenceCommissionAdapter.notifyDataSetChanged();

                    // The next page is the server's reported page plus one, so a response for page
                    // 1 sets page to 2. Load-more stays on only while hasMore is true.
                    page = result.page.pagination + 1;
                    referenceCommissionAdapter.setHasMore(result.page.hasMore);
                    referenceCommissionAdapter.finishLoading();
                } else {
                    // This status code counts as an empty result: rows are cleared, the empty view
                    // is shown, paging resets and load-more is switched off.
                    if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        commissionList.clear();
                        referenceCommissionAdapter.notifyDataSetChanged();

                        page = 1;
                        referenceCommissionAdapter.setHasMore(false);
                        referenceCommissionAdapter.finishLoading();
                    } else {
                        // Only a load-more has a placeholder to remove. Other failures keep the
                        // rows already shown.
                        if (isLoadMore)
                            removeLoadingPlaceholder();
                        makeToast(result.getMesage());
                    }

                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                swipeRefresh.setRefreshing(false);
                if (isLoadMore)
                    removeLoadingPlaceholder();
                makeToast(errMessage);
            }
        });

        CommissionParamsData paramsData = new CommissionParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());

        // The user's level is sent for every user status except "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7"))
            paramsData.setLevel(LoginUserData.getLoginUser().getLevel());

        // Offset is fixed at 10, while pagination carries the page counter.
        paramsData.setOffset(10);
        paramsData.setPagination(page);
        paramsData.setContractStatus(CONTRACT_HAVE_APPROVED);
        // The drawer's contractType is sent in the userStatus field. With no choice made, the
        // field stays unset.
        if (!TextUtils.isEmpty(contractType))
            paramsData.setUserStatus(contractType);
        if (!TextUtils.isEmpty(customerName))
            paramsData.setCustomerName(customerName);
        if (!TextUtils.isEmpty(commissionStatus))
            paramsData.setCommissionStatus(commissionStatus);
        if (!TextUtils.isEmpty(productId))
            paramsData.setProductId(productId);
        if (!TextUtils.isEmpty(lowAmount) && !TextUtils.isEmpty(highAmount)) {
            paramsData.setLowAmount(lowAmount);
            paramsData.setHighAmount(highAmount);
        }
        Gson gson = new Gson();
        String str = gson.toJson(paramsData);
        commissionListRequest.setParams(str);
        commissionListRequest.execute(null);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and finishes the activity only when the drawer is
        // already closed.
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public void whenDestroy() {
        // Both the commission and product requests may still be pending at teardown, so each one
        // that was created is cancelled.
        if (commissionListRequest != null)
            commissionListRequest.cancel();
        if (productListRequest != null)
            productListRequest.cancel();
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the search text and drawer filters and reloads from page 1.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // A null row is appended as the loading placeholder. It must remain the last item until
        // getData removes it when the request completes.
        commissionList.add(null);
        referenceCommissionAdapter.notifyItemInserted(commissionList.size() - 1);

        // Scrolls to the end so the placeholder is visible, then loads with isLoadMore set to
        // true.
        rvCommission.smoothScrollToPosition(commissionList.size());

        getData(true, customerName);
    }

    private void removeLoadingPlaceholder() {
        // Removes a trailing null only. For example, 10 rows plus the placeholder make 11 items;
        // after removal the size is 10 and adapter position 11 is notified. finishLoading runs
        // even when no placeholder was found.
        if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
            commissionList.remove(commissionList.size() - 1);
            referenceCommissionAdapter.notifyItemRemoved(commissionList.size() + 1); // +1: head row
        }
        referenceCommissionAdapter.finishLoading();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_screen:
                // The filter button opens the drawer.
                drawerLayout.openDrawer(drawerContent);
                break;
        }
    }

    @Override
    public void onScreenListener(String contractType, String commissionStatus, String productId, String lowAmount, String highAmount) {
        // Empty selections become null so that getData skips them. The first page is then reloaded
        // with the current search text.
        this.page = 1;
        this.contractType = TextUtils.isEmpty(contractType) ? null : contractType;
        this.commissionStatus = TextUtils.isEmpty(commissionStatus) ? null : commissionStatus;
        this.productId = TextUtils.isEmpty(productId) ? null : productId;
        this.lowAmount = TextUtils.isEmpty(lowAmount) ? null : lowAmount;
        this.highAmount = TextUtils.isEmpty(lowAmount) ? null : highAmount;
        getData(false, customerName);
    }

}
