/*
 * Shows a paged list of deal-base contracts for the logged-in user, with a total amount, a search
 * box, pull-to-refresh, load-more and a side drawer of filters. initView creates dealBaseList and
 * hands that same instance to the adapter, so getData's callbacks change the list in place and
 * then notify the adapter. Refresh, search and filter changes reset page to 1 and replace the
 * list, while load-more appends a null placeholder row that the next response removes. The product
 * list is fetched once to fill the drawer's product filter, and both requests are cancelled in
 * whenDestroy.
 */
package com.victor.android.oa.ui.activity;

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
import android.view.Menu;
import android.view.MenuItem;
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
import com.victor.android.oa.httprequest.MyDealBaseRequest;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.DealBaseContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.MyDealBaseData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.DealBaseContractParamsData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.MyDealBaseAdapter;
import com.victor.android.oa.ui.fragment.RemitAchievementScreenFragment;
import com.victor.android.oa.ui.widget.OnRemitAchievementListener;

import java.util.ArrayList;

/**
 * 业绩管理—我的交底列表
 */

public class MyDealBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRemitAchievementListener {

    /**
     * Sent as the return data type in every list request built by getData.
     */
    private static final String RETURN_DATA_TYPE = "1";

    private static final String UN_SELECT_STATUS = "1";

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Bind(R.id.rv_deal_base)
    RecyclerView rvDealBase;

    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Bind(R.id.fl_drawer_view)
    FrameLayout drawerContent;

    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * 列表adapter
     */
    private MyDealBaseAdapter myDealBaseAdapter;

    /**
     * 布局管理
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Filter panel hosted in the drawer; it reports choices back through onScreenListener.
     */
    private RemitAchievementScreenFragment remitAchievementScreenFragment;

    /**
     * 交底列表数据
     */
    private ArrayList<DealBaseContractData> dealBaseList;

    /**
     * 筛选数据源
     */
    private ArrayList<ScreenData> productScreenList;

    /**
     * 获取交底列表
     */
    private MyDealBaseRequest myDealBaseRequest;

    /**
     * 获取产品列表
     */
    private ProductListRequest productListRequest;

    /**
     * 总金额
     */
    private String amount;

    /**
     * 产品id
     */
    private String productId;

    /**
     * 年
     */
    private String year;

    /**
     * 月
     */
    private String month;

    /**
     * 客户名字
     */
    private String customerName;

    /**
     * Next page to request. It starts at 1 and is reset to 1 by refresh, search, filter changes
     * and an empty-query result. A successful response sets it to the server's page number plus
     * one.
     */
    private int page = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_my_deal_base);
        // Views are bound here so that initView, run from onPostCreate, can use them.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {
        if (null != productListRequest) {
            productListRequest.cancel();
        }

        if (null != myDealBaseRequest) {
            myDealBaseRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remit_achievement_screen, menu);
        MenuItem menuItem = menu.findItem(R.id.action_screen);
        menuItem.setActionView(R.layout.menu_home_add_customer);
        ((ImageButton) menuItem.getActionView().findViewById(R.id.iv_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(drawerContent);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow goes through onBackPressed, so an open drawer is closed instead of
                // leaving the screen.
                onBackPressed();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // A null entry acts as the loading row; getData removes the last element on success, or
        // any trailing null on failure. For example, with 10 items the null sits at index 10 and
        // is announced with notifyItemInserted(10).
        dealBaseList.add(null);
        myDealBaseAdapter.notifyItemInserted(dealBaseList.size() - 1);
        rvDealBase.smoothScrollToPosition(dealBaseList.size());
        getData(true, customerName);
    }

    @Override
    public void onScreenListener(String year, String month, String productId) {
        this.page = 1;
        this.year = TextUtils.isEmpty(year) ? null : year;
        this.month = TextUtils.isEmpty(month) ? null : month;
        this.productId = TextUtils.isEmpty(productId) ? null : productId;
        getData(false, customerName);
    }

    private void initView() {
        toolbarTitle.setText(getString(R.string.my_deal_based));

        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        swipeRefresh.setOnRefreshListener(this);
        dealBaseList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvDealBase.setHasFixedSize(true);
        rvDealBase.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
        rvDealBase.addItemDecoration(dividerItemDecoration);
        // The adapter shares dealBaseList; amount has not been assigned yet at this point and is
        // later pushed through setTotalAmount.
        myDealBaseAdapter = new MyDealBaseAdapter(this, rvDealBase, dealBaseList, amount);
        rvDealBase.setAdapter(myDealBaseAdapter);
        myDealBaseAdapter.setLoadMoreListener(this);
        RefreshUtils.setupRefreshLayout(swipeRefresh, this);
        // Must run before getProduct, whose callback writes into productScreenList and the filter
        // fragment that createScreenView creates.
        createScreenView();
        getProduct();

        //搜索框文字变化监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new first-page query; getData cancels any request still
                // pending first.
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * 创建筛选视图
     */
    private void createScreenView() {

        final ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
        // Drawer width is four fifths of the screen, multiplied before dividing; a width of 1080
        // gives 4320 / 5 = 864.
        layoutParams.width = PhoneUtils.getScreenWidth() * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(layoutParams);

        productScreenList = new ArrayList<>();

        remitAchievementScreenFragment = new RemitAchievementScreenFragment();
        // The listener is set right after the add transaction is committed, so filter choices from
        // the fragment reach onScreenListener.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_drawer_view, remitAchievementScreenFragment).commit();
        remitAchievementScreenFragment.setListener(this);
    }

    /**
     * 获取产品列表
     */
    private void getProduct() {
        // Each product becomes a ScreenData holding the product name and, as status, the product
        // id. A failed envelope or network error is ignored, leaving the filter without products.
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> productEnvelope) {
                if (productEnvelope.isSuccess()) {
                    ArrayList<ProductData> productList = productEnvelope.data;
                    for (int i = 0; i < productList.size(); i++) {
                        ScreenData screenData = new ScreenData();
                        screenData.setName(productList.get(i).getProductName());
                        screenData.setStatus(productList.get(i).getId());
                        productScreenList.add(screenData);
                    }
                    remitAchievementScreenFragment.setProductItems(productScreenList);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        ProductListParamsData productListParamsData = new ProductListParamsData();
        // Page 1 with offset 200 is requested once; no further product pages are fetched.
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);
        String payload = new Gson().toJson(productListParamsData);
        productListRequest.setPayload(payload);
        productListRequest.execute(null);
    }

    /**
     * 获取交底列表
     */
    private void getData(final boolean isLoadMore, String name) {
        if (null != myDealBaseRequest) {
            // Only one list request is kept, so a newer query cancels the previous one.
            myDealBaseRequest.cancel();
        }
        myDealBaseRequest = new MyDealBaseRequest(new DataCallback<Envelope<MyDealBaseData>>() {
            @Override
            public void onSuccess(Envelope<MyDealBaseData> myDealBaseDataEnvelope) {
                // The refresh spinner stops on every server response, successful or not.
                swipeRefresh.setRefreshing(false);
                if (myDealBaseDataEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    MyDealBaseData myDealBaseData = myDealBaseDataEnvelope.data;
                    ArrayList<DealBaseContractData> pageData = myDealBaseData.getDealBaseList();
                    if (isLoadMore) {
                        // On load-more the last element is the null placeholder, so it is removed
                        // before the new page is appended.
                        dealBaseList.remove(dealBaseList.size() - 1);
                    } else {
                        dealBaseList.clear();
                    }

                    amount = myDealBaseDataEnvelope.data.getReturnAmount();
                    myDealBaseAdapter.setTotalAmount(MoneyUtils.addYuanSign(amount));
                    dealBaseList.addAll(pageData);
                    myDealBaseAdapter.notifyDataSetChanged();
                    // The next request continues after the page the server reports; if the server
                    // returned page 2, the next load-more asks for page 3. hasMore switches
                    // load-more on or off.
                    page = myDealBaseDataEnvelope.page.pagination + 1;
                    myDealBaseAdapter.setLoadMoreEnabled(myDealBaseDataEnvelope.page.hasMore);
                    myDealBaseAdapter.finishLoading();
                } else {
                    // This code is treated as an empty result. The list is cleared, the empty text
                    // is shown, the total is set to 0.00, page goes back to 1 and load-more is
                    // disabled. The return skips the message toast.
                    if (myDealBaseDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        dealBaseList.clear();
                        amount = "0.00";
                        myDealBaseAdapter.setTotalAmount(MoneyUtils.addYuanSign(amount));
                        myDealBaseAdapter.notifyDataSetChanged();
                        page = 1;
                        myDealBaseAdapter.setLoadMoreEnabled(false);
                        myDealBaseAdapter.finishLoading();
                        return;
                    }
                    // Other failures keep the current list, drop a load-more placeholder and show
                    // the server message.
                    if (!dealBaseList.isEmpty() && dealBaseList.get(dealBaseList.size() - 1) == null) {
                        dealBaseList.remove(dealBaseList.size() - 1);
                        myDealBaseAdapter.notifyDataSetChanged();
                    }
                    myDealBaseAdapter.finishLoading();
                    makeToast(myDealBaseDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On a network error the list and page stay as they were; a loading placeholder is
                // removed.
                swipeRefresh.setRefreshing(false);
                if (!dealBaseList.isEmpty() && dealBaseList.get(dealBaseList.size() - 1) == null) {
                    dealBaseList.remove(dealBaseList.size() - 1);
                    myDealBaseAdapter.notifyDataSetChanged();
                }
                myDealBaseAdapter.finishLoading();
                makeToast(msg);
            }
        });
        DealBaseContractParamsData dealBaseContractParamsData = new DealBaseContractParamsData();
        // The user id, return data type, page and an offset of 10 are always sent. Name, product,
        // year and month are set only when non-empty.
        dealBaseContractParamsData.setUid(LoginUserData.getLoginUser().getId());
        dealBaseContractParamsData.setReturnDataType(RETURN_DATA_TYPE);
        dealBaseContractParamsData.setPagination(page);
        dealBaseContractParamsData.setOffset(10);
        if (!TextUtils.isEmpty(name)) {
            dealBaseContractParamsData.setName(name);
        }
        if (!TextUtils.isEmpty(productId)) {
            dealBaseContractParamsData.setProductId(productId);
        }
        if (!TextUtils.isEmpty(year)) {
            dealBaseContractParamsData.setYear(year);
        }
        if (!TextUtils.isEmpty(month)) {
            dealBaseContractParamsData.setMonth(month);
        }
        String payload = new Gson().toJson(dealBaseContractParamsData);
        // The JSON string is passed through setParams, while the product request uses setPayload.
        myDealBaseRequest.setParams(payload);
        myDealBaseRequest.execute(null);
    }

}
